/*
 * Completes one OpenAdManager.loadAd request. The result is stored in OpenAdManager, passed to the
 * request's optional callback as 3 on success or 4 on failure, and logged with the request id.
 */
package ads2;

import ads.AdCounter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Function1 loadCallback;
    public final String requestId;

    public OpenAdLoadCallback(Function1 loadCallback, String requestId) {
        this.loadCallback = loadCallback;
        this.requestId = requestId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The failure is reported and the cache cleared before the callback runs, so a callback
        // that checks getOpenAd finds no ad.
        AdCounter.getInstance().onAdRequestFailed();
        OpenAdManager.setOpenAd(null);
        Function1 callback = this.loadCallback;
        if (callback != null) {
            callback.invoke(4);
        }
        AdEventLogger.INSTANCE.logAdPull(adError.getResponseInfo(), "openAd", adError.getMessage(), this.requestId);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // The load time and the ad are stored before the callback runs, so a show retried from it
        // passes the one-hour expiry check.
        OpenAdManager.setLoadTime(System.currentTimeMillis());
        OpenAdManager.setOpenAd(ad);
        Function1 callback = this.loadCallback;
        if (callback != null) {
            callback.invoke(3);
        }
        AdEventLogger.logAdPull$default(AdEventLogger.INSTANCE, ad.getResponseInfo(), "openAd", null, this.requestId, 4, null);
        ad.setOnPaidEventListener(new AdEventLogger.AdRevenueListener(ad));
    }
}
