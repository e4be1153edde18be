// Stand-in only (no counterpart in Google Mobile Ads): what the full-screen ad stand-ins
// (appopen.AppOpenAd, interstitial.InterstitialAd) share. load fills or fails by AdStandIn.fill;
// show() reports shown, the paid event, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;

import java.util.function.Function;

public abstract class FullScreenAdStandIn {
    private final String adUnitId;
    private final ResponseInfo responseInfo = AdStandIn.responseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Hands the callback, on the main thread, a new ad for this unit or no fill. */
    protected static <AdT> void load(String adUnitId, Function<String, AdT> newAd, AdLoadCallback<AdT> loadCallback) {
        AdStandIn.post(() -> {
            if (AdStandIn.fill) {
                loadCallback.onAdLoaded(newAd.apply(adUnitId));
            } else {
                loadCallback.onAdFailedToLoad(AdStandIn.noFill());
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        AdStandIn.paid(onPaidEventListener);
        // The user closes the ad later, from the main thread.
        AdStandIn.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
