/*
 * Handles full-screen events for one interstitial and is attached by
 * InterstitialManager.showCurrentAd just before show. Dismissal and show failure both clear the
 * stored ad, run the caller's continuation and start preloading the next one. Showing and clicking
 * are logged through AdEventLogger under the unit "interAd" and counted in AdCounter.
 */
package ads2;

import android.app.Activity;

import ads.AdCounter;
import ads.AdManager;
import ads.MultiClickConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialCallback extends FullScreenContentCallback {
    private final Activity activity;

    private final InterstitialAd ad;

    private final Function0 callback;

    public InterstitialCallback(InterstitialAd interstitialAd, Function0 actionCallback, Activity activity) {
        this.ad = interstitialAd;
        this.callback = actionCallback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // loadInterstitial skips loading while currentAd is set, so it must be cleared before the
        // preload below.
        InterstitialManager.setCurrentAd(null);
        Function0 actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
        // Mask 2 forces a null continuation, so this preload runs in the background and still
        // obeys AdCounter's limit.
        InterstitialManager.loadInterstitial$default(InterstitialManager.instance, this.activity, null, 2, null);
        // Stored in milliseconds, while InterstitialManager.lastShownTime is kept in seconds.
        AdManager.INSTANCE.setLastShowTime(System.currentTimeMillis());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        InterstitialManager.setCurrentAd(null);
        Function0 actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
        // Failure preloads like dismissal but does not update AdManager's last show time.
        InterstitialManager.loadInterstitial$default(InterstitialManager.instance, this.activity, null, 2, null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        ResponseInfo responseInfo = null;
        InterstitialAd interstitialAd = this.ad;
        if (interstitialAd != null) {
            responseInfo = interstitialAd.getResponseInfo();
        }
        AdEventLogger.INSTANCE.logAdShow(responseInfo, "interAd", this.activity);
        AdCounter.getInstance().onAdDisplayed();
        // Seconds since the epoch, from currentTimeMillis divided by 1000.
        InterstitialManager.setLastShownTime(System.currentTimeMillis() / 1000);
    }

    @Override
    public void onAdClicked() {
        ResponseInfo responseInfo = null;
        InterstitialAd interstitialAd = this.ad;
        if (interstitialAd != null) {
            responseInfo = interstitialAd.getResponseInfo();
        }
        AdEventLogger.INSTANCE.logAdClick(responseInfo, "interAd");
        AdCounter.getInstance().onAdClicked();
        MultiClickConfig.INSTANCE.observe(this.ad);
    }
}
