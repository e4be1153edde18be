/*
 * Keeps daily counts of ad displays, clicks and failed ad requests, and checks them against caps,
 * all stored in the "ad_prefs" SharedPreferences file. Each daily counter is stored under a key
 * ending in the current yyyy-MM-dd date, so a new day reads and writes fresh keys. The constructor
 * loads today's counters and the stored caps. The event methods bump a counter and save it.
 * fetchRemoteConfig copies caps from PreferenceStore strings into the fields and the prefs file.
 * canShowAd combines the four limit checks and reports each one that fails.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.util.EventTracker;
import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.MyApplication;

import com.facebook.appevents.AppEventsLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCounter {

    /**
     * Created lazily by the synchronized getInstance; the event and save methods are not
     * synchronized, so they rely on being called from one thread.
     */
    public static AdCounter instance;
    public String tag = "AdDisplayUtils";
    public int requestCount = 0;
    public int requestFailCount = 0;
    public int displayCount = 0;
    public int clickCount = 0;
    public int maxRequestCount = 0;
    /**
     * The day, as a yyyy-MM-dd string in the default locale, that suffixes every daily key; it is
     * set at construction and moved forward when an event method sees that the date has changed.
     */
    public String currentDate;
    /**
     * When nothing is stored yet, the caps default to 45 displays, 10 clicks, 20 failed requests
     * and 100 requests.
     */
    public int maxDisplayCount;
    public int maxClickCount;
    public int maxRequestFailCount;

    public AdCounter() {
        currentDate = formatCurrentDate();
        // MyApplication.context must already be set before the first getInstance call, or this
        // call throws a NullPointerException.
        SharedPreferences sharedPreferences = MyApplication.context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
        maxDisplayCount = sharedPreferences.getInt("max_ad_display_count", 45);
        maxClickCount = sharedPreferences.getInt("max_ad_click_count", 10);
        maxRequestFailCount = sharedPreferences.getInt("max_ad_request_fail_count", 20);
        // The daily keys are built from currentDate, so the assignment in the first line of the
        // constructor must run before these reads.
        displayCount = sharedPreferences.getInt(displayCountKey(), 0);
        clickCount = sharedPreferences.getInt(clickCountKey(), 0);
        requestFailCount = sharedPreferences.getInt(requestFailCountKey(), 0);
        requestCount = sharedPreferences.getInt(requestCountKey(), 0);
        maxRequestCount = sharedPreferences.getInt("max_ad_request_count", 100);
    }

    public static synchronized AdCounter getInstance() {
        if (instance == null) {
            instance = new AdCounter();
        }
        return instance;
    }

    public final String clickCountKey() {
        return "ad_click_count_" + currentDate;
    }

    public final String displayCountKey() {
        return "ad_display_count_" + currentDate;
    }

    public final String requestCountKey() {
        return "ad_request_count_" + currentDate;
    }

    public final String requestFailCountKey() {
        return "ad_request_fail_count_" + currentDate;
    }

    /**
     * Builds a new formatter on each call; the event methods compare its result with currentDate
     * to detect that the day has rolled over.
     */
    public String formatCurrentDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public int getMaxClickCount() {
        return maxClickCount;
    }

    public final int getMaxDisplayCount() {
        return maxDisplayCount;
    }

    public int getMaxRequestCount() {
        return maxRequestCount;
    }

    public int getMaxRequestFailCount() {
        return maxRequestFailCount;
    }

    public void onAdClicked() {
        // On the first click of a new day, the date moves forward and the count restarts at zero,
        // so the value saved under the new day's key is 1.
        if (!currentDate.equals(formatCurrentDate())) {
            currentDate = formatCurrentDate();
            clickCount = 0;
        }
        clickCount++;
        saveClickCount();
    }

    public void onAdDisplayed() {
        if (!currentDate.equals(formatCurrentDate())) {
            currentDate = formatCurrentDate();
            displayCount = 0;
        }
        displayCount++;

        // -1 marks the "ad_show" event as already reported
        int showEventCount = Integer.parseInt(PreferenceStore.getDefault().getString("facebookAdShowEventCount", "3"));
        // With the default stored value "3", displays 1 and 2 do nothing; on display 3 "ad_show"
        // is logged once and the flag is set to -1, so later displays skip it. A non-numeric
        // stored value makes parseInt throw before the count is saved.
        if (displayCount >= showEventCount && showEventCount != -1) {
            AppEventsLogger.newLogger(MyApplication.context).logEvent("ad_show");
            PreferenceStore.getDefault().putString("facebookAdShowEventCount", "-1");
        }

        saveDisplayCount();
    }

    public void onAdRequestFailed() {
        if (!currentDate.equals(formatCurrentDate())) {
            currentDate = formatCurrentDate();
            requestFailCount = 0;
        }
        requestFailCount++;
        saveRequestFailCount();
        Log.d("glc", "广告请求失败：" + requestFailCount);
    }

    /**
     * Each save rewrites a single key with apply(), which writes in the background; the field
     * already holds the new value, so the limit checks never wait for the disk.
     */
    public final void saveClickCount() {
        SharedPreferences.Editor editor = MyApplication.context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit();
        editor.putInt(clickCountKey(), clickCount);
        editor.apply();
    }

    public final void saveDisplayCount() {
        SharedPreferences.Editor editor = MyApplication.context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit();
        editor.putInt(displayCountKey(), displayCount);
        editor.apply();
    }

    public final void saveRequestFailCount() {
        SharedPreferences.Editor editor = MyApplication.context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit();
        editor.putInt(requestFailCountKey(), requestFailCount);
        editor.apply();
    }

    public final void saveMaxClickCount() {
        SharedPreferences.Editor editor = MyApplication.context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit();
        editor.putInt("max_ad_click_count", maxClickCount);
        editor.apply();
    }

    public final void saveMaxDisplayCount() {
        SharedPreferences.Editor editor = MyApplication.context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit();
        editor.putInt("max_ad_display_count", maxDisplayCount);
        editor.apply();
    }

    public final void saveMaxRequestCount() {
        SharedPreferences.Editor editor = MyApplication.context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit();
        editor.putInt("max_ad_request_count", maxRequestCount);
        editor.apply();
    }

    public final void saveMaxRequestFailCount() {
        SharedPreferences.Editor editor = MyApplication.context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit();
        editor.putInt("max_ad_request_fail_count", maxRequestFailCount);
        editor.apply();
    }

    /**
     * Reads the four caps as strings, using the same defaults as the constructor, and saves each
     * one so that a later construction loads it. If one string is not numeric, parseInt throws,
     * and the caps handled before it stay updated.
     */
    public void fetchRemoteConfig() {
        maxRequestCount = Integer.parseInt(PreferenceStore.getDefault().getString("adMaxRequestCount", String.valueOf(100)));
        saveMaxRequestCount();
        maxRequestFailCount = Integer.parseInt(PreferenceStore.getDefault().getString("adRequestFailCount", String.valueOf(20)));
        saveMaxRequestFailCount();
        maxDisplayCount = Integer.parseInt(PreferenceStore.getDefault().getString("adShowCount", String.valueOf(45)));
        saveMaxDisplayCount();
        maxClickCount = Integer.parseInt(PreferenceStore.getDefault().getString("adClickCount", String.valueOf(10)));
        saveMaxClickCount();
    }

    /**
     * The check is a strict less-than: with a cap of 45, counts 0 to 44 allow an ad, and once the
     * 45th display is recorded ads are blocked.
     */
    public boolean shouldDisplayAd() {
        return displayCount < getMaxDisplayCount();
    }

    public boolean canIncrementClickCount() {
        return clickCount < getMaxClickCount();
    }

    public boolean canRetryRequest() {
        return requestFailCount < getMaxRequestFailCount();
    }

    public boolean canSendAdRequest() {
        return requestCount < getMaxRequestCount();
    }

    /**
     * Runs all four checks first, then sends one "ad_show_error" event for each failed check,
     * naming the check and the ad unit. If two checks fail, two events go out for a single call.
     */
    public boolean canShowAd(String adUnit) {

        boolean shouldDisplayAd = shouldDisplayAd();
        boolean shouldIncrementClickCount = canIncrementClickCount();
        boolean shouldRetryRequest = canRetryRequest();
        boolean shouldSendAdRequest = canSendAdRequest();

        if (!shouldDisplayAd) {
            JSONObject json = new JSONObject();
            try {
                json.put("reason", "shouldDisplayAd");
                json.put("ad_unit", adUnit);
                EventTracker.INSTANCE.sendEvent("ad_show_error", "", json, false);
            } catch (JSONException ignored) {
            }
        }
        if (!shouldIncrementClickCount) {
            JSONObject json = new JSONObject();
            try {
                json.put("reason", "shouldIncrementClickCount");
                json.put("ad_unit", adUnit);
                EventTracker.INSTANCE.sendEvent("ad_show_error", "", json, false);
            } catch (JSONException ignored) {
            }
        }
        if (!shouldRetryRequest) {
            JSONObject json = new JSONObject();
            try {
                json.put("reason", "shouldRetryRequest");
                json.put("ad_unit", adUnit);
                EventTracker.INSTANCE.sendEvent("ad_show_error", "", json, false);
            } catch (JSONException ignored) {
            }
        }
        if (!shouldSendAdRequest) {
            JSONObject json = new JSONObject();
            try {
                json.put("reason", "shouldSendAdRequest");
                json.put("ad_unit", adUnit);
                EventTracker.INSTANCE.sendEvent("ad_show_error", "", json, false);
            } catch (JSONException ignored) {
            }
        }

        // Evaluates the checks again instead of reusing the locals; the result is the same,
        // because nothing above changes the counters or the caps.
        return shouldDisplayAd()
                && canIncrementClickCount()
                && canRetryRequest()
                && canSendAdRequest();
    }

}
