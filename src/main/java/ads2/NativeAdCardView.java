package ads2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import res.ResourceIds;

/**
 * The native ad card ("banner"). It inflates layoutId, whose root is a NativeAdView holding the
 * headline, body and call-to-action texts, and fills it from an ad.
 */
public final class NativeAdCardView extends FrameLayout {
    public NativeAdCardView(Context context, int layoutId, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    public NativeAdCardView(Context context, int layoutId, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        // Bit 4 drops attrs.
        this(context, layoutId, (mask & 4) != 0 ? null : attrs);
    }

    public final void setNativeAd(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) getChildAt(0);
        ((TextView) adView.findViewById(ResourceIds.adHeadline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(ResourceIds.adBody)).setText(nativeAd.getBody());
        ((TextView) adView.findViewById(ResourceIds.adCallToAction)).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }
}
