/*
 * Load callback that OpenAdManager.showAd passes to loadAd when no app open ad is cached, holding
 * that call's activity and callbacks. Once loading ends, it retries the show if an ad is now
 * cached; otherwise it sends a "no_ad" show error and finishes with code 5.
 */
package ads2;

import android.app.Activity;

import app.util.EventTracker;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class OpenAdShowAction extends Lambda implements Function1 {
    public final Activity activity;
    public final Function1 onShown;
    public final Function1 onFinished;

    public OpenAdShowAction(Activity activity, Function1 onShown, Function1 onFinished) {
        super(1);
        this.activity = activity;
        this.onShown = onShown;
        this.onFinished = onFinished;
    }

    @Override
    public Object invoke(Object obj) {
        // The status arrives boxed, so it is unboxed through Number.
        onShowAttempt(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    // called with the load status once loading has finished
    public final void onShowAttempt(int loadResult) {
        try {
            // The status value is not used; only whether OpenAdManager now holds an ad decides the
            // path.
            AppOpenAd openAd = OpenAdManager.getOpenAd();
            if (openAd != null) {
                // Passing isRetry true stops showAd from sending ad_prepare_show a second time.
                OpenAdManager.INSTANCE.showAd(this.activity, true, this.onShown, this.onFinished);
                return;
            }
            JSONObject json = new JSONObject();
            json.put("reason", "no_ad");
            json.put("ad_unit", "openAd");
            EventTracker.INSTANCE.sendEvent("ad_show_error", null, json, false);
            Function1 callback = this.onFinished;
            if (callback != null) {
                callback.invoke(5);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
