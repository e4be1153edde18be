/*
 * Caches one app open ad in static fields and shows it on demand. loadAd sends a request only when
 * no ad is cached and skipLoad is false, and OpenAdLoadCallback stores the result. showAd checks
 * the activity, AdCounter and the ad's age. It then either shows the cached ad with an
 * OpenAdFullScreenCallback or starts a load whose callback, an OpenAdShowAction, retries showAd
 * once an ad exists. Each show uses up the cached ad, and the full-screen callback reloads after
 * dismissal or failure.
 */
package ads2;

import android.app.Activity;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.util.EventTracker;

import ads.AdCounter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import org.json.JSONObject;

public final class OpenAdManager {
    public static final OpenAdManager INSTANCE = new OpenAdManager();
    public static final String TAG = "AdmobOpenUtils";
    public static final AdRequest adRequest;
    public static AppOpenAd openAd = null;
    /**
     * Long.MAX_VALUE makes now minus loadTime negative, so the expiry check cannot fire before the
     * first successful load.
     */
    public static long loadTime = Long.MAX_VALUE;

    private OpenAdManager() {
    }

    static {
        adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
    }

    public static final AppOpenAd getOpenAd() {
        return openAd;
    }

    public static final void setOpenAd(AppOpenAd ad) {
        openAd = ad;
    }

    public static final void setLoadTime(long time) {
        loadTime = time;
    }

    public static void loadAd$default(OpenAdManager openAdManager, boolean skipLoad, Function1 callback, int mask, Object marker) {
        // Bit 1 resets skipLoad to false and bit 2 drops the callback, so mask 3 means a plain
        // load with no callback.
        if ((mask & 1) != 0) {
            skipLoad = false;
        }
        if ((mask & 2) != 0) {
            callback = null;
        }
        openAdManager.loadAd(skipLoad, callback);
    }

    // the callback receives a status code: 1 skipped, 2 not allowed, 3 loaded, 4 failed
    public final void loadAd(boolean skipLoad, Function1 callback) {
        try {
            // If an ad is already cached or skipLoad is true, nothing is requested and the
            // callback gets status 1.
            if (openAd == null && !skipLoad) {
                if (!AdCounter.getInstance().canShowAd("openAd")) {
                    if (callback != null) {
                        callback.invoke(2);
                        return;
                    }
                    return;
                }
                String requestId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
                JSONObject json = new JSONObject();
                json.put("req_id", requestId);
                json.put("ad_type", "openAd");
                EventTracker.INSTANCE.sendEvent("ad_pull_start", null, json, false);
                AppOpenAd.load(MyApplication.Companion.getContext(), "YOUR_OPEN_AD_UNIT_ID", adRequest, new OpenAdLoadCallback(callback, requestId));
                return;
            }
            if (callback != null) {
                callback.invoke(1);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void showAd$default(OpenAdManager openAdManager, Activity activity, boolean isRetry, Function1 onShown, Function1 onFinished, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isRetry = false;
        }
        if ((mask & 4) != 0) {
            onShown = null;
        }
        if ((mask & 8) != 0) {
            onFinished = null;
        }
        openAdManager.showAd(activity, isRetry, onShown, onFinished);
    }

    public final void showAd(Activity activity, boolean isRetry, Function1 onShown, Function1 onFinished) {
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Showing over a finishing or destroyed activity is skipped without calling
            // onFinished.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (!AdCounter.getInstance().canShowAd("openAd")) {
                // onFinished codes set here are 1 for not allowed and 2 for expired;
                // OpenAdFullScreenCallback adds 3 and 4, and OpenAdShowAction adds 5.
                if (onFinished != null) {
                    onFinished.invoke(1);
                    return;
                }
                return;
            }
            // a loaded ad expires after one hour
            if (openAd != null && System.currentTimeMillis() - loadTime > 3600000) {
                openAd = null;
                loadAd$default(this, false, null, 3, null);
                if (onFinished != null) {
                    onFinished.invoke(2);
                }
                JSONObject json = new JSONObject();
                json.put("ad_unit", "openAd");
                EventTracker.INSTANCE.sendEvent("ad_expire", null, json, false);
                return;
            }
            // Retries from OpenAdShowAction pass isRetry true, so ad_prepare_show is sent only
            // once per first call.
            if (!isRetry) {
                JSONObject prepareJson = new JSONObject();
                prepareJson.put("ad_unit", "openAd");
                EventTracker.INSTANCE.sendEvent("ad_prepare_show", null, prepareJson, false);
            }
            AppOpenAd ad = openAd;
            if (ad != null) {
                // The field is cleared before showing so the same ad cannot be shown twice; the
                // full-screen callback loads the next one.
                openAd = null;
                ad.setFullScreenContentCallback(new OpenAdFullScreenCallback(ad, onFinished, onShown, activity));
                ad.show(activity);
            } else {
                // Mask 1 only resets skipLoad and keeps the OpenAdShowAction callback, which runs
                // after the load result, or at once with 2 if AdCounter refuses.
                loadAd$default(this, false, new OpenAdShowAction(activity, onShown, onFinished), 1, null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
