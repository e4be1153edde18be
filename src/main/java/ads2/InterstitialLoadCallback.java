/*
 * Receives the result of one load started by InterstitialManager.loadInterstitial and carries that
 * request's continuation and request id. Both outcomes run the continuation, so a caller waiting
 * on the load always proceeds. Both also log "ad_pull" with the req_id already sent in
 * "ad_pull_start".
 */
package ads2;

import ads.AdCounter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final Function0 callback;

    private final String requestId;

    public InterstitialLoadCallback(Function0 actionCallback, String requestId) {
        this.callback = actionCallback;
        this.requestId = requestId;
    }

    /**
     * On failure the stored ad is cleared and AdCounter records the failed request; the error
     * message makes the pull status "2".
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        AdCounter.getInstance().onAdRequestFailed();
        InterstitialManager.setCurrentAd(null);
        Function0 actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
        AdEventLogger.INSTANCE.logAdPull(loadAdError.getResponseInfo(), "interAd", loadAdError.getMessage(), this.requestId);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "ad");
        // The ad and its load time are stored before the callback runs, because that callback may
        // try to show it at once.
        InterstitialManager.setCurrentAd(interstitialAd);
        InterstitialManager.setLastLoadTime(System.currentTimeMillis());
        Function0 actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
        // Mask 4 drops errMsg, giving status "1", and keeps the request id.
        AdEventLogger.logAdPull$default(AdEventLogger.INSTANCE, interstitialAd.getResponseInfo(), "interAd", null, this.requestId, 4, null);
        // Each paid event of this ad now reaches AdRevenueListener.onPaidEvent.
        interstitialAd.setOnPaidEventListener(new AdEventLogger.AdRevenueListener(interstitialAd));
    }
}
