/*
 * Holds at most one loaded native ad in static fields and draws it into a caller's container.
 * loadAd sends a request only when no ad is cached, no request is in flight and AdCounter allows
 * it. Success arrives in onNativeAdLoaded and failure in NativeAdCallback, and both clear
 * `loading`. showAd stores a NativeAdRender in onShown and runs it at once if an ad is cached;
 * otherwise it requests one, and onNativeAdLoaded runs the render when the ad arrives. The render
 * uses up the cached ad and starts the next load.
 */
package ads2;

import android.app.Activity;
import android.view.ViewGroup;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdCounter;

import app.util.EventTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import res.LayoutIds;

import java.util.UUID;

import org.json.JSONObject;

public final class NativeAdManager {

    public static final NativeAdManager INSTANCE = new NativeAdManager();
    public static final String TAG = "AdmobNativeUtils";
    public static final AdRequest adRequest;
    public static NativeAd nativeAd = null;
    public static boolean loading = false;
    /**
     * Long.MAX_VALUE makes now minus loadTime negative, so NativeAdRender's age check passes
     * before any load has finished.
     */
    public static long loadTime = Long.MAX_VALUE;
    public static Function0 onShown = null;

    static {
        adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
    }

    private NativeAdManager() {}

    public static final NativeAd getNativeAd() {
        return nativeAd;
    }

    public static final long getLoadTime() {
        return loadTime;
    }

    public static final void setLoading(boolean loading) {
        NativeAdManager.loading = loading;
    }

    public static final void setOnShown(Function0 onShown) {
        NativeAdManager.onShown = onShown;
    }

    public static final void setNativeAd(NativeAd nativeAd) {
        NativeAdManager.nativeAd = nativeAd;
    }

    public final void loadAd() {
        try {
            // A cached ad or a load in flight means no new request is sent, which prevents
            // duplicate requests.
            if (nativeAd != null) {
                return;
            }
            if (loading) {
                return;
            }
            if (!AdCounter.getInstance().canShowAd("nativeAd")) {
                return;
            }
            // Set before the request so that a second call during loading returns early; it is
            // cleared on load or on failure.
            loading = true;
            String requestId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
            // the request payload is built but not sent
            JSONObject json = new JSONObject();
            json.put("req_id", requestId);
            json.put("ad_type", "nativeAd");
            AdLoader adLoader = new AdLoader.Builder(MyApplication.Companion.getContext(), "YOUR_NATIVE_AD_UNIT_ID").forNativeAd(loadedAd -> { onNativeAdLoaded(requestId, loadedAd); }).withAdListener(new NativeAdCallback(requestId)).build();
            Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
            adLoader.loadAd(adRequest);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void showAd(Activity activity, ViewGroup parent, int layoutId) {
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");
            if (!AdCounter.getInstance().canShowAd("nativeAd")) {
                return;
            }
            // Stored before the null check so that, when no ad is cached, the load started below
            // can still draw into this container once the ad arrives.
            onShown = new NativeAdRender(parent, layoutId, activity);
            if (nativeAd == null) {
                loadAd();
                JSONObject json = new JSONObject();
                json.put("reason", "no_ad");
                json.put("ad_unit", "nativeAd");
                EventTracker.INSTANCE.sendEvent("ad_show_error", null, json, false);
                return;
            }
            Function0 pendingRender = onShown;
            pendingRender.invoke();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final void onNativeAdLoaded(String reqId, NativeAd ad) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        Intrinsics.checkNotNullParameter(ad, "ad");
        // loadTime is set before the render runs, so NativeAdRender's age check treats this ad as
        // fresh.
        loadTime = System.currentTimeMillis();
        nativeAd = ad;
        loading = false;
        Function0 pendingRender = onShown;
        if (pendingRender != null) {
            // The render clears nativeAd and onShown and starts the next load, so the logging and
            // revenue listener below use the parameter ad rather than the field.
            pendingRender.invoke();
        }
        AdEventLogger.logAdPull$default(AdEventLogger.INSTANCE, ad.getResponseInfo(), "nativeAd", null, reqId, 4, null);
        ad.setOnPaidEventListener(new AdEventLogger.AdRevenueListener(ad));
    }

    public static void showAd$default(NativeAdManager nativeAdManager, Activity activity, ViewGroup viewGroup, int layoutId, int mask, Object marker) {
        // Bit 4 of mask replaces the passed layoutId with LayoutIds.DEFAULT_LAYOUT_ID.
        if ((mask & 4) != 0) {
            layoutId = LayoutIds.DEFAULT_LAYOUT_ID;
        }
        nativeAdManager.showAd(activity, viewGroup, layoutId);
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
