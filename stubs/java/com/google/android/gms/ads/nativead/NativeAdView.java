// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK): a
// FrameLayout; setNativeAd counts as the impression and fires the ad's paid event.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdStandIn;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        AdStandIn.paid(nativeAd.onPaidEventListener);
    }
}
