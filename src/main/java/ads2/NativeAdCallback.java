/*
 * Listens to one native ad load that NativeAdManager.loadAd starts, and tags its logs with that
 * request's id. Clicks are logged and passed to MultiClickConfig. A load failure is reported to
 * AdCounter, the manager's cached ad and in-flight flag are cleared, and the failed pull is
 * logged.
 */
package ads2;

import ads.AdCounter;

import ads.MultiClickConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdCallback extends AdListener {
    public final String reqId;

    public NativeAdCallback(String reqId) {
        this.reqId = reqId;
    }

    @Override
    public void onAdClicked() {
        NativeAd nativeAd = NativeAdManager.getNativeAd();
        AdEventLogger.INSTANCE.logAdClick(nativeAd != null ? nativeAd.getResponseInfo() : null, "nativeAd");
        MultiClickConfig.INSTANCE.observe(NativeAdManager.getNativeAd());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AdCounter.getInstance().onAdRequestFailed();
        NativeAdManager.setNativeAd(null);
        // Clearing the flag lets the next loadAd call send a new request instead of returning
        // early.
        NativeAdManager.setLoading(false);
        AdEventLogger.INSTANCE.logAdPull(loadAdError.getResponseInfo(), "nativeAd", loadAdError.getMessage(), this.reqId);
    }
}
