/*
 * Receives the full-screen events of one app open ad shown by OpenAdManager.showAd, and carries
 * that call's activity and its onShown and onFinished callbacks. Clicks and shows are logged.
 * Dismissal and show failure both clear the manager's cached ad, pass a code to onFinished (3
 * after dismissal, 4 after failure) and start a fresh load so that the next show has an ad ready.
 */
package ads2;

import android.app.Activity;

import app.util.EventTracker;

import ads.MultiClickConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class OpenAdFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAd ad;
    public final Function1 onFinished;
    public final Function1 onShown;
    public final Activity activity;

    public OpenAdFullScreenCallback(AppOpenAd ad, Function1 onFinished, Function1 onShown, Activity activity) {
        this.ad = ad;
        this.onFinished = onFinished;
        this.onShown = onShown;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        AppOpenAd openAd = this.ad;
        AdEventLogger.INSTANCE.logAdClick(openAd != null ? openAd.getResponseInfo() : null, "openAd");
        MultiClickConfig.INSTANCE.observe(this.ad);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        OpenAdManager.setOpenAd(null);
        Function1 callback = this.onFinished;
        if (callback != null) {
            callback.invoke(3);
        }
        // Mask 3 applies both defaults, so the reload runs with skipLoad false and no callback.
        OpenAdManager.loadAd$default(OpenAdManager.INSTANCE, false, null, 3, null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        try {
            Intrinsics.checkNotNullParameter(adError, "adError");
            OpenAdManager.setOpenAd(null);
            Function1 callback = this.onFinished;
            if (callback != null) {
                callback.invoke(4);
            }
            OpenAdManager.loadAd$default(OpenAdManager.INSTANCE, false, null, 3, null);
            JSONObject json = new JSONObject();
            // The SDK's error message becomes the event's reason, in place of the fixed "no_ad"
            // reason sent elsewhere.
            json.put("reason", adError.getMessage());
            json.put("ad_unit", "openAd");
            EventTracker.INSTANCE.sendEvent("ad_show_error", null, json, false);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Function1 callback = this.onShown;
        if (callback != null) {
            // onShown receives true once the ad is on screen; in this class onFinished is called
            // later, on dismissal or on failure.
            callback.invoke(true);
        }
        AppOpenAd openAd = this.ad;
        AdEventLogger.INSTANCE.logAdShow(openAd != null ? openAd.getResponseInfo() : null, "openAd", this.activity);
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
