/*
 * Keeps at most one preloaded interstitial in static fields and decides, for each show request,
 * whether to show it, load one behind a loading dialog, or just continue. showOrLoad is the entry
 * point: it discards ads older than an hour, asks AdCounter whether an interstitial may be shown,
 * then shows the stored ad or loads with a dialog. Loading runs through loadInterstitial and
 * InterstitialLoadCallback, which store the ad and its load time. Showing runs through
 * showCurrentAd and InterstitialCallback, which clear the ad and preload the next.
 */
package ads2;

import android.app.Activity;
import android.app.Dialog;

import ads.AdCounter;

import app.util.EventTracker;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dialog.CenterDialog;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

import res.LayoutIds;

public final class InterstitialManager {
    public static final InterstitialManager instance = new InterstitialManager();

    /**
     * The single stored ad, or null. It is set on load and cleared when shown, when showing fails,
     * or when found expired.
     */
    public static InterstitialAd currentAd;

    /**
     * Milliseconds. Starting at Long.MAX_VALUE makes the computed age negative before any load.
     */
    public static long lastLoadTime = Long.MAX_VALUE;

    public static long lastShownTime;

    public static final AdRequest adRequest;

    static {
        adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
    }

    public static final void setLastShownTime(long time) {
        lastShownTime = time;
    }

    public static final void setCurrentAd(InterstitialAd ad) {
        currentAd = ad;
    }

    public static final void setLastLoadTime(long time) {
        lastLoadTime = time;
    }

    /**
     * Takes the stored ad out before showing it, so a second call does not show it again. The
     * callback is attached before show so that dismissal or failure reaches InterstitialCallback.
     * With no stored ad nothing happens, and actionCallback is not run here.
     */
    public final void showCurrentAd(Activity activity, Function0 actionCallback) {
        InterstitialAd interstitialAd = currentAd;
        currentAd = null;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(interstitialAd, actionCallback, activity));
        }
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    // A loaded ad older than one hour is treated as expired
    public final boolean isAdExpired() {
        // 3,600,000 ms is one hour: an ad loaded at 10,000 ms counts as expired from 3,610,001 ms
        // on.
        return currentAd != null && System.currentTimeMillis() - lastLoadTime > 3600000;
    }

    public static void loadInterstitial$default(InterstitialManager interstitialManager, Activity activity, Function0 actionCallback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            actionCallback = null;
        }
        interstitialManager.loadInterstitial(activity, actionCallback);
    }

    /**
     * Starts a load only when no ad is stored and AdCounter allows one. In both other cases the
     * continuation runs synchronously, before this method returns.
     */
    public final void loadInterstitial(Activity activity, Function0 actionCallback) {
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (currentAd != null) {
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
            } else if (!AdCounter.getInstance().canShowAd("interAd")) {
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
            } else {
                // A fresh UUID ties the "ad_pull_start" event to the "ad_pull" event that
                // InterstitialLoadCallback logs later.
                String requestId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
                JSONObject json = new JSONObject();
                json.put("req_id", requestId);
                json.put("ad_type", "interAd");
                json.put("from", activity.getClass().getSimpleName());
                EventTracker.INSTANCE.sendEvent("ad_pull_start", null, json, false);
                InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(actionCallback, requestId));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Continues when loadIfMissing is false. The dialog is only created for a live activity, so
     * dialogRef may stay null and every dismiss checks for that.
     */
    public final void showWithLoadingDialog(Activity activity, boolean isRetry, boolean loadIfMissing, Function0 actionCallback) {
        Dialog dialog;
        if (loadIfMissing) {
            // The dialog is held in a Ref so LoadingDialogCallback dismisses the same instance
            // once the load reports back.
            Ref.ObjectRef dialogRef = new Ref.ObjectRef();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog loadingDialog = new CenterDialog(activity, Integer.valueOf(LayoutIds.loadingLayout), null, 4, null);
                dialogRef.element = loadingDialog;
                loadingDialog.show();
            }
            // When loadInterstitial continues synchronously, LoadingDialogCallback runs before
            // this call returns; otherwise it runs from InterstitialLoadCallback.
            loadInterstitial(activity, new LoadingDialogCallback(dialogRef, isRetry, activity, actionCallback));
            // On a retry the caller does not wait: the dialog closes right after the load starts
            // and the continuation runs now, while the load may still fill currentAd.
            if (isRetry) {
                dialog = (Dialog) dialogRef.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
            }
        } else if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    /**
     * Default-argument bridge: bit 2 makes isRetry false, bit 4 makes loadIfMissing true and bit 8
     * makes actionCallback null.
     */
    public static void showOrLoad$default(InterstitialManager interstitialManager, Activity activity, boolean isRetry, boolean loadIfMissing, Function0 actionCallback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isRetry = false;
        }
        if ((mask & 4) != 0) {
            loadIfMissing = true;
        }
        if ((mask & 8) != 0) {
            actionCallback = null;
        }
        interstitialManager.showOrLoad(activity, isRetry, loadIfMissing, actionCallback);
    }

    /**
     * Nothing happens, not even actionCallback, when the activity is finishing or destroyed.
     * Otherwise expiry is checked first, so an old ad is dropped even when AdCounter would refuse.
     */
    public final void showOrLoad(Activity activity, boolean isRetry, boolean loadIfMissing, Function0 actionCallback) {
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                JSONObject json = new JSONObject();
                json.put("ad_unit", "interAd");
                EventTracker.INSTANCE.sendEvent("ad_prepare_show", null, json, false);
                MyApplication.Companion.setAppReady(false);
                if (isAdExpired()) {
                    JSONObject expireJson = new JSONObject();
                    expireJson.put("ad_unit", "interAd");
                    EventTracker.INSTANCE.sendEvent("ad_expire", null, expireJson, false);
                    // The expired ad is discarded and a fresh load begins in the background, but
                    // this request continues without showing anything.
                    currentAd = null;
                    loadInterstitial$default(this, activity, null, 2, null);
                    if (actionCallback != null) {
                        actionCallback.invoke();
                    }
                } else if (!AdCounter.getInstance().canShowAd("interAd")) {
                    if (actionCallback != null) {
                        actionCallback.invoke();
                    }
                } else if (currentAd != null) {
                    showCachedAd(activity, loadIfMissing, actionCallback, 2);
                } else {
                    showWithLoadingDialog(activity, isRetry, loadIfMissing, actionCallback);
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final void showCachedAd(Activity activity, boolean loadIfMissing, Function0 actionCallback, int flags) {
        showCurrentAd(activity, actionCallback);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
