// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): fixed texts;
// its paid event fires when a NativeAdView shows it.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Fires no event itself; NativeAdView.setNativeAd reads the package-visible listener field to
 * report the paid event.
 */
public class NativeAd {
    private final ResponseInfo responseInfo = AdStandIn.responseInfo();
    OnPaidEventListener onPaidEventListener;

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "A stand-in native ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
