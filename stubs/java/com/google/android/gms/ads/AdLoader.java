// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK): a native load fills or
// fails by AdStandIn.fill, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Unlike the real SDK, loadAd ignores its request and the builder's context and ad unit id, and
 * answers on the main thread by AdStandIn.fill alone.
 */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdStandIn.post(() -> {
            if (AdStandIn.fill) {
                nativeAdListener.onNativeAdLoaded(new NativeAd());
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(AdStandIn.noFill());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
