/*
 * Decides whether an ad may be shown, using a global disable flag and switches read from
 * PreferenceStore, then passes the work to the interstitial, native and app-open managers. Mobile
 * Ads initialization is started from initAds, and its completion callback sets initialized.
 * showInterstitialAd applies its gates in a fixed order: the disable flag, then the loading
 * switch, then the minimum interval since lastShowTime. A blocked path logs an event and still
 * runs the caller's callback, so the caller's flow continues without an ad. lastShowTime is set
 * only through setLastShowTime.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.util.EventTracker;
import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ads2.InterstitialManager;
import ads2.NativeAdManager;
import ads2.OpenAdManager;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();
    public static final String LOG_TAG = "MXL";
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicBoolean loading = new AtomicBoolean(false);
    public static long lastShowTime;
    public static boolean adsDisabled;

    // Default-argument bridge: bits of the mask select the defaulted parameters
    public static void showInterstitialAd$default(AdManager adManager, Activity activity, boolean useLoadingSwitch, Function0 actionCallback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            useLoadingSwitch = true;
        }
        if ((mask & 4) != 0) {
            actionCallback = null;
        }
        adManager.showInterstitialAd(activity, useLoadingSwitch, actionCallback);
    }

    // Default-argument bridge: bits of the mask select the defaulted parameters
    public static void showBanner$default(AdManager adManager, Activity activity, ViewGroup viewGroup, int index, int mask, Object marker) {
        if ((mask & 4) != 0) {
            index = 0;
        }
        adManager.showBanner(activity, viewGroup, index);
    }

    public static void initAds() {
        if (adsDisabled) {
            return;
        }
        // initialized becomes true only in the completion callback, so a second call made before
        // initialization finishes starts MobileAds.initialize again.
        if (!initialized.get()) {
            MobileAds.initialize(MyApplication.Companion.getContext(), initializationStatus -> onMobileAdsInitialized(initializationStatus));
        }
    }

    public static final void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        initialized.set(true);
    }

    public static void showInterstitialAd(Activity activity, boolean useLoadingSwitch, Function0 actionCallback) {
        if (adsDisabled) {
            EventTracker.INSTANCE.sendEvent("ad_black", null, null, false);
            if (actionCallback != null) {
                actionCallback.invoke();
                return;
            }
            return;
        }
        // A value of "0" blocks the ad only for callers that pass useLoadingSwitch true; any other
        // number lets the call go on, and a non-numeric value makes parseInt throw.
        String loadingSwitch = PreferenceStore.getDefault().getString("isShowLoadingAd", "1");
        if (Integer.parseInt(loadingSwitch) == 0 && useLoadingSwitch) {
            EventTracker.INSTANCE.sendEvent("ad_switch_close", null, null, false);
            if (actionCallback != null) {
                actionCallback.invoke();
                return;
            }
            return;
        }
        String intervalSeconds = PreferenceStore.getDefault().getString("adInterval", "0");
        // adInterval is stored in seconds; for example "30" becomes 30000 ms, and the default "0"
        // turns the wait off.
        int intervalMillis = Integer.parseInt(intervalSeconds) * 1000;
        long currentTimeMillis = System.currentTimeMillis();
        // A lastShowTime of 0 means no show has been recorded yet, so the first ad is never held
        // back by the interval.
        if (currentTimeMillis - lastShowTime < intervalMillis && lastShowTime != 0) {
            EventTracker.INSTANCE.sendEvent("ad_interval", null, null, false);
            if (actionCallback != null) {
                actionCallback.invoke();
                return;
            }
            return;
        }
        // The wrapper turns the nullable actionCallback into a non-null function for the
        // interstitial manager, and calls actionCallback only when it is present.
        InterstitialManager.showOrLoad$default(InterstitialManager.instance, activity, false, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                return Unit.INSTANCE;
            }
        }, 6, null);
    }

    public static void showBanner(Activity activity, ViewGroup viewGroup, int index) {
        NativeAdManager.showAd$default(NativeAdManager.INSTANCE, activity, viewGroup, 0, 4, null);
    }

    /**
     * Only the disable flag is checked here; the Integer passed to the completion wrapper is
     * ignored, and the caller's callback runs when it is present.
     */
    public static void showAppOpenAd(Activity activity, Function1 showBeforeAction, Function0 actionCallback) {
        if (adsDisabled) {
            EventTracker.INSTANCE.sendEvent("ad_black", "openAd", null, false);
            if (actionCallback != null) {
                actionCallback.invoke();
                return;
            }
            return;
        }
        OpenAdManager.showAd$default(OpenAdManager.INSTANCE, activity, false, showBeforeAction, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer result) {
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * Like the two checks below, this returns true only when the stored string parses to 1; a
     * missing key falls back to "0", and a non-numeric value throws.
     */
    public static boolean isBackIntAdEnabled() {
        String flag = PreferenceStore.getDefault().getString("isShowBackIntAd", "0");
        if (Integer.parseInt(flag) == 1) {
            return true;
        }
        return false;
    }

    public static boolean isDeleteInterAdEnabled() {
        String flag = PreferenceStore.getDefault().getString("isDeleteInterAd", "0");
        if (Integer.parseInt(flag) == 1) {
            return true;
        }
        return false;
    }

    public static boolean isGotItplayAdEnabled() {
        String flag = PreferenceStore.getDefault().getString("isGotItplayAd", "0");
        if (Integer.parseInt(flag) == 1) {
            return true;
        }
        return false;
    }

    public static void setAdsDisabled(boolean disabled) {
        adsDisabled = disabled;
    }

    public static void setLastShowTime(long time) {
        lastShowTime = time;
    }
}
