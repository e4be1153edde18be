/*
 * Function0 that NativeAdManager runs to draw its cached native ad into a stored container, using
 * a NativeAdCardView built with the given layout id, and logs the show for the given activity.
 * Whether or not the ad is drawn, it then clears the manager's ad and pending render and requests
 * a replacement.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdRender extends Lambda implements Function0 {
    public final ViewGroup parent;
    public final int layoutId;
    public final Activity activity;

    public NativeAdRender(ViewGroup parent, int layoutId, Activity activity) {
        super(0);
        this.parent = parent;
        this.layoutId = layoutId;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        showNativeAdInView();
        return Unit.INSTANCE;
    }

    public final void showNativeAdInView() {
        // Example: an ad loaded at 1,000 ms and rendered at 3,601,000 ms has an age of 3,600,000
        // and is still shown; one millisecond later it is skipped.
        long adAge = System.currentTimeMillis() - NativeAdManager.getLoadTime();
        // a loaded ad is only shown within one hour
        if (adAge <= 3600000) {
            NativeAd nativeAd = NativeAdManager.getNativeAd();
            if (nativeAd != null) {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                NativeAdCardView nativeAdView = new NativeAdCardView(context, layoutId, null, 4, null);
                // Emptying the container first means it holds only one ad view across repeated
                // renders.
                parent.removeAllViews();
                nativeAdView.setNativeAd(nativeAd);
                parent.addView(nativeAdView);
                this.parent.setVisibility(View.VISIBLE);
                NativeAd shownAd = NativeAdManager.getNativeAd();
                AdEventLogger.INSTANCE.logAdShow(shownAd != null ? shownAd.getResponseInfo() : null, "nativeAd", activity);
            }
        }
        // Runs on every path, so an expired ad is dropped and a new one requested instead of being
        // kept.
        NativeAdManager.setNativeAd(null);
        NativeAdManager.setOnShown(null);
        NativeAdManager.INSTANCE.loadAd();
    }
}
