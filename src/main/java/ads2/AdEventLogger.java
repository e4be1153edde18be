/*
 * Turns Google Mobile Ads load, show, click and paid events into analytics records. logAdPull,
 * logAdShow and logAdClick read a ResponseInfo into a JSONObject and send it through EventTracker.
 * AdRevenueListener is attached to each loaded ad and reports every paid event to Firebase
 * Analytics and EventTracker. The listener also adds small amounts to a running total in
 * SharedPreferences, reached through two lazies: the preferences from PrefsProvider and one shared
 * Editor from EditorProvider. Once that total reaches 0.01 it is sent to Firebase and
 * AppEventsLogger and reset. A JSONException raised while building a payload is rethrown unchecked
 * through sneakyThrow.
 */
package ads2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.util.EventTracker;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventLogger {
    /**
     * Backs getCachePrefs(). PrefsProvider runs on the first read only, and Kotlin's lazy with no
     * mode argument is synchronized, so concurrent first reads still get a single
     * SharedPreferences.
     */
    public static final Lazy cachePrefsLazy = LazyKt.lazy(PrefsProvider.instance);
    /**
     * Backs getCacheEditor(). One Editor is created on first use and shared by every paid event,
     * so puts from successive events collect in the same pending batch until commit() is called.
     */
    public static final Lazy cacheEditorLazy = LazyKt.lazy(EditorProvider.instance);
    /**
     * Singleton through which the ad callbacks, EditorProvider and AdRevenueListener reach these
     * methods and the shared cache.
     */
    public static final AdEventLogger INSTANCE = new AdEventLogger();

    public final SharedPreferences getCachePrefs() {
        return (SharedPreferences) cachePrefsLazy.getValue();
    }

    /**
     * Calling this first also forces cachePrefsLazy, since EditorProvider builds the editor from
     * getCachePrefs().
     */
    public final SharedPreferences.Editor getCacheEditor() {
        return (SharedPreferences.Editor) cacheEditorLazy.getValue();
    }

    /**
     * Default-argument bridge: a set bit in mask replaces its argument with null, 4 for errMsg and
     * 8 for requestId, whatever was passed. InterstitialLoadCallback passes 4 on success, so
     * errMsg becomes null and status becomes "1" while its request id is kept.
     */
    public static void logAdPull$default(AdEventLogger adEventLogger, ResponseInfo responseInfo, String adUnit, String errMsg, String requestId, int mask, Object marker) {
        if ((mask & 4) != 0) {
            errMsg = null;
        }
        if ((mask & 8) != 0) {
            requestId = null;
        }
        adEventLogger.logAdPull(responseInfo, adUnit, errMsg, requestId);
    }

    /**
     * Logs one "ad_pull" event per finished load, success or failure. adUnit must be non-null or
     * checkNotNullParameter throws. responseInfo may be null, and then source, credentials and
     * session_id are left out. Keys whose value is null, such as req_id with no request id, are
     * dropped, because JSONObject.put with a null value removes the key instead of storing null.
     */
    public final void logAdPull(ResponseInfo responseInfo, String adUnit, String errMsg, String requestId) {
        try {
            Map credentials;
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            JSONObject json = new JSONObject();
            // Status starts as "2" (failure) and is switched to "1" below only when errMsg is
            // null.
            String status = "2";
            if (responseInfo != null) {
                List<AdapterResponseInfo> adapterResponses = responseInfo.getAdapterResponses();
                Intrinsics.checkNotNullExpressionValue(adapterResponses, "getAdapterResponses(...)");
                // Only the first adapter response is used. getOrNull returns null for an empty
                // list, so no source or credentials are written in that case.
                AdapterResponseInfo adapterResponseInfo = CollectionsKt.getOrNull(adapterResponses, 0);
                if (adapterResponseInfo != null) {
                    json.put("source", adapterResponseInfo.getAdSourceName());
                    // mapOf keeps insertion order, so the stored string reads {placementid=...,
                    // appid=..., pubid=...}, with =null for any key absent from the credentials
                    // Bundle.
                    credentials = MapsKt.mapOf(new Pair("placementid", adapterResponseInfo.getCredentials().get("placementid")), new Pair("appid", adapterResponseInfo.getCredentials().get("appid")), new Pair("pubid", adapterResponseInfo.getCredentials().get("pubid")));
                    json.put("credentials", credentials.toString());
                }
                // The response id goes in as session_id, the same key that logAdShow, logAdClick
                // and the revenue listener use, so events for one ad response can be joined.
                json.put("session_id", responseInfo.getResponseId());
            }
            json.put("networkname", responseInfo != null ? responseInfo.getMediationAdapterClassName() : null);
            json.put("ad_unit", adUnit);
            json.put("req_id", requestId);
            json.put("mediation", "admob");
            if (errMsg == null) {
                status = "1";
            } else {
                // errMsg is written only on failure, so a success payload has no errMsg key at
                // all.
                json.put("errMsg", errMsg);
            }
            json.put("status", status);
            EventTracker.INSTANCE.sendEvent("ad_pull", null, json, false);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Logs a click on a shown ad. Every ResponseInfo and credentials access is null-guarded, so a
     * null responseInfo still yields an event with ad_unit, mediation and a credentials string of
     * {placementid=null, appid=null, pubid=null}.
     */
    public final void logAdClick(ResponseInfo responseInfo, String adUnit) {
        try {
            AdapterResponseInfo adapterResponseInfo;
            Map credentials;
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            List<AdapterResponseInfo> adapterResponses = responseInfo != null ? responseInfo.getAdapterResponses() : null;
            if (adapterResponses != null) {
                adapterResponseInfo = CollectionsKt.getOrNull(adapterResponses, 0);
            } else {
                adapterResponseInfo = null;
            }
            JSONObject json = new JSONObject();
            json.put("source", adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null);
            json.put("ad_unit", adUnit);
            Pair[] pairs = new Pair[3];
            Bundle placementCredentials;
            pairs[0] = new Pair("placementid", adapterResponseInfo != null && (placementCredentials = adapterResponseInfo.getCredentials()) != null ? placementCredentials.get("placementid") : null);
            Bundle appCredentials;
            pairs[1] = new Pair("appid", adapterResponseInfo != null && (appCredentials = adapterResponseInfo.getCredentials()) != null ? appCredentials.get("appid") : null);
            Bundle pubCredentials;
            pairs[2] = new Pair("pubid", adapterResponseInfo != null && (pubCredentials = adapterResponseInfo.getCredentials()) != null ? pubCredentials.get("pubid") : null);
            credentials = MapsKt.mapOf(pairs);
            // credentials is written even when all three values are null, unlike source,
            // session_id and networkname, which drop out when null.
            json.put("credentials", credentials.toString());
            json.put("session_id", responseInfo != null ? responseInfo.getResponseId() : null);
            json.put("networkname", responseInfo != null ? responseInfo.getMediationAdapterClassName() : null);
            json.put("mediation", "admob");
            // The event name is "bigimage_ad_click" only when adUnit equals "nativeAd" exactly.
            // "interAd" and any other unit give "ad_click".
            EventTracker.INSTANCE.sendEvent(Intrinsics.areEqual(adUnit, "nativeAd") ? "bigimage_ad_click" : "ad_click", null, json, false);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Logs an ad show with the same fields as logAdClick plus "from", the simple class name of the
     * showing activity. A null responseInfo or activity only drops the keys that depend on it,
     * apart from credentials, which is always written.
     */
    public final void logAdShow(ResponseInfo responseInfo, String adUnit, Activity activity) {
        try {
            AdapterResponseInfo adapterResponseInfo;
            Map credentials;
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            List<AdapterResponseInfo> adapterResponses = responseInfo != null ? responseInfo.getAdapterResponses() : null;
            if (adapterResponses != null) {
                adapterResponseInfo = CollectionsKt.getOrNull(adapterResponses, 0);
            } else {
                adapterResponseInfo = null;
            }
            JSONObject json = new JSONObject();
            json.put("source", adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null);
            json.put("ad_unit", adUnit);
            json.put("networkname", responseInfo != null ? responseInfo.getMediationAdapterClassName() : null);
            Pair[] pairs = new Pair[3];
            Bundle placementCredentials;
            pairs[0] = new Pair("placementid", adapterResponseInfo != null && (placementCredentials = adapterResponseInfo.getCredentials()) != null ? placementCredentials.get("placementid") : null);
            Bundle appCredentials;
            pairs[1] = new Pair("appid", adapterResponseInfo != null && (appCredentials = adapterResponseInfo.getCredentials()) != null ? appCredentials.get("appid") : null);
            Bundle pubCredentials;
            pairs[2] = new Pair("pubid", adapterResponseInfo != null && (pubCredentials = adapterResponseInfo.getCredentials()) != null ? pubCredentials.get("pubid") : null);
            credentials = MapsKt.mapOf(pairs);
            json.put("credentials", credentials.toString());
            json.put("session_id", responseInfo != null ? responseInfo.getResponseId() : null);
            // getSimpleName gives the bare class name, for example "MainActivity" for an activity
            // class of that name. A null activity drops the key.
            json.put("from", activity != null ? activity.getClass().getSimpleName() : null);
            json.put("mediation", "admob");
            // Same naming rule as in logAdClick: "nativeAd" gives "bigimage_ad_show", and every
            // other unit gives "ad_show".
            EventTracker.INSTANCE.sendEvent(Intrinsics.areEqual(adUnit, "nativeAd") ? "bigimage_ad_show" : "ad_show", null, json, false);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Paid-event listener bound to one ad at construction. ad is held as Object and narrowed in
     * onPaidEvent to AppOpenAd, InterstitialAd, RewardedAd or NativeAd to add that ad's response
     * details. Any other type still gets the value, currency and precision fields.
     */
    public static final class AdRevenueListener implements OnPaidEventListener {
        public final Object ad;

        public AdRevenueListener(Object ad) {
            this.ad = ad;
        }

        /**
         * Each revenue report fans out in a fixed order: a Firebase "ad_price" event, a Firebase
         * "Ad_Impression_Revenue" event, an update of the cached running total that may be sent on
         * to Firebase and AppEventsLogger, and last an EventTracker "ad_price" payload with the
         * ad's details. A JSONException while building that payload is rethrown after the earlier
         * events have already been sent.
         */
        @Override
        public void onPaidEvent(AdValue adValue) {
            try {
                String precision;
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                long valueMicros = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
                int precisionType = adValue.getPrecisionType();
                JSONObject json = new JSONObject();
                // The EventTracker payload keeps the raw long micros, the AdValue's own currency
                // code and the integer precision. The Firebase bundles below carry the converted
                // amount and a precision name instead.
                json.put("valueMicros", valueMicros);
                json.put("currencyCode", currencyCode);
                json.put("precision", precisionType);
                Firebase firebase = Firebase.INSTANCE;
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(firebase);
                Bundle priceBundle = new Bundle();
                // Converts micros to currency units: 2,500 micros becomes 0.0025. The key is named
                // valueMicros but holds this converted figure.
                priceBundle.putDouble("valueMicros", valueMicros / 1000000.0d);
                analytics.logEvent("ad_price", priceBundle);
                Bundle revenueBundle = new Bundle();
                // The same conversion, kept in value because the running total below adds it.
                double value = adValue.getValueMicros() / 1000000.0d;
                revenueBundle.putDouble("value", value);
                revenueBundle.putString("currency", "USD");
                int bundlePrecisionType = adValue.getPrecisionType();
                // Maps the precision constant to a name: 0 is UNKNOWN, 1 ESTIMATED, 2
                // PUBLISHER_PROVIDED, 3 PRECISE, and any other number Invalid.
                if (bundlePrecisionType != 0) {
                    if (bundlePrecisionType == 1) {
                        precision = "ESTIMATED";
                    } else if (bundlePrecisionType != 2) {
                        precision = bundlePrecisionType != 3 ? "Invalid" : "PRECISE";
                    } else {
                        precision = "PUBLISHER_PROVIDED";
                    }
                } else {
                    precision = "UNKNOWN";
                }
                revenueBundle.putString("precisionType", precision);
                AnalyticsKt.getAnalytics(firebase).logEvent("Ad_Impression_Revenue", revenueBundle);
                AdEventLogger adEventLogger = AdEventLogger.INSTANCE;
                // Small revenue amounts are accumulated until the total reaches 0.01
                double cached = adEventLogger.getCachePrefs().getFloat("TaichiTroasCache", 0.0f);
                // Example: a cached 0.004 plus 0.003 gives 0.007, which is stored back. A cached
                // 0.006 plus 0.005 gives 0.011, which is reported and the cache reset. The cache
                // is read as a float and widened to double before the addition.
                double total = cached + value;
                // The whole total is reported, not just 0.01, so a single impression worth 0.05
                // with an empty cache is sent as 0.05.
                if (total >= 0.01d) {
                    Bundle totalBundle = new Bundle();
                    totalBundle.putDouble("value", total);
                    totalBundle.putString("currency", "USD");
                    AnalyticsKt.getAnalytics(firebase).logEvent("Total_Ads_Revenue_001", totalBundle);
                    // This is only queued on the shared editor; nothing is written until the
                    // commit after this if/else.
                    adEventLogger.getCacheEditor().putFloat("TaichiTroasCache", 0.0f);
                    // AppEventsLogger is built from the application context on each send and
                    // receives the total as the event's value to sum.
                    AppEventsLogger eventsLogger = AppEventsLogger.newLogger(MyApplication.Companion.getContext());
                    Bundle currencyBundle = new Bundle();
                    currencyBundle.putString("fb_currency", "USD");
                    eventsLogger.logEvent("ad_value", total, currencyBundle);
                } else {
                    // Below the threshold, the sum is narrowed to float and queued as the new
                    // cache value.
                    adEventLogger.getCacheEditor().putFloat("TaichiTroasCache", (float) total);
                }
                // One commit writes whichever put the branch queued, synchronously on the calling
                // thread.
                adEventLogger.getCacheEditor().commit();
                Object paidAd = this.ad;
                // App-open and interstitial ads also record their ad unit id. Source fields come
                // from the adapter that served the ad and may be null. The mediation group and A/B
                // test names come from the response extras.
                if (paidAd instanceof AppOpenAd) {
                    String adUnitId = ((AppOpenAd) paidAd).getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getAdUnitId(...)");
                    AdapterResponseInfo loadedAdapterResponseInfo = ((AppOpenAd) this.ad).getResponseInfo().getLoadedAdapterResponseInfo();
                    String sourceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null;
                    String sourceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceId() : null;
                    String sourceInstanceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceName() : null;
                    String sourceInstanceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceId() : null;
                    String responseId = ((AppOpenAd) this.ad).getResponseInfo().getResponseId();
                    Bundle responseExtras = ((AppOpenAd) this.ad).getResponseInfo().getResponseExtras();
                    Intrinsics.checkNotNullExpressionValue(responseExtras, "getResponseExtras(...)");
                    String groupName = responseExtras.getString("mediation_group_name");
                    String abTestName = responseExtras.getString("mediation_ab_test_name");
                    String abTestVariant = responseExtras.getString("mediation_ab_test_variant");
                    json.put("adUnitId", adUnitId);
                    json.put("adSourceName", sourceName);
                    json.put("adSourceId", sourceId);
                    json.put("adSourceInstanceName", sourceInstanceName);
                    json.put("adSourceInstanceId", sourceInstanceId);
                    json.put("mediationGroupName", groupName);
                    json.put("mediationABTestName", abTestName);
                    json.put("mediationABTestVariant", abTestVariant);
                    json.put("session_id", responseId);
                } else if (paidAd instanceof InterstitialAd) {
                    String adUnitId = ((InterstitialAd) paidAd).getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getAdUnitId(...)");
                    AdapterResponseInfo loadedAdapterResponseInfo = ((InterstitialAd) this.ad).getResponseInfo().getLoadedAdapterResponseInfo();
                    String sourceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null;
                    String sourceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceId() : null;
                    String sourceInstanceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceName() : null;
                    String sourceInstanceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceId() : null;
                    String responseId = ((InterstitialAd) this.ad).getResponseInfo().getResponseId();
                    Bundle responseExtras = ((InterstitialAd) this.ad).getResponseInfo().getResponseExtras();
                    Intrinsics.checkNotNullExpressionValue(responseExtras, "getResponseExtras(...)");
                    String groupName = responseExtras.getString("mediation_group_name");
                    String abTestName = responseExtras.getString("mediation_ab_test_name");
                    String abTestVariant = responseExtras.getString("mediation_ab_test_variant");
                    json.put("adUnitId", adUnitId);
                    json.put("adSourceName", sourceName);
                    json.put("adSourceId", sourceId);
                    json.put("adSourceInstanceName", sourceInstanceName);
                    json.put("adSourceInstanceId", sourceInstanceId);
                    json.put("mediationGroupName", groupName);
                    json.put("mediationABTestName", abTestName);
                    json.put("mediationABTestVariant", abTestVariant);
                    json.put("session_id", responseId);
                } else if (paidAd instanceof RewardedAd) {
                    AdapterResponseInfo loadedAdapterResponseInfo = ((RewardedAd) paidAd).getResponseInfo().getLoadedAdapterResponseInfo();
                    String sourceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null;
                    String sourceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceId() : null;
                    String sourceInstanceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceName() : null;
                    String sourceInstanceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceId() : null;
                    String responseId = ((RewardedAd) this.ad).getResponseInfo().getResponseId();
                    Bundle responseExtras = ((RewardedAd) this.ad).getResponseInfo().getResponseExtras();
                    Intrinsics.checkNotNullExpressionValue(responseExtras, "getResponseExtras(...)");
                    String groupName = responseExtras.getString("mediation_group_name");
                    String abTestName = responseExtras.getString("mediation_ab_test_name");
                    String abTestVariant = responseExtras.getString("mediation_ab_test_variant");
                    json.put("adSourceName", sourceName);
                    json.put("adSourceId", sourceId);
                    json.put("adSourceInstanceName", sourceInstanceName);
                    json.put("adSourceInstanceId", sourceInstanceId);
                    json.put("mediationGroupName", groupName);
                    json.put("mediationABTestName", abTestName);
                    json.put("mediationABTestVariant", abTestVariant);
                    json.put("session_id", responseId);
                } else if (paidAd instanceof NativeAd) {
                    // getResponseInfo() may return null here, unlike the other branches, and every derived field
                    // then goes in as null.
                    ResponseInfo nativeResponseInfo = ((NativeAd) paidAd).getResponseInfo();
                    AdapterResponseInfo loadedAdapterResponseInfo;
                    if (nativeResponseInfo != null) {
                        loadedAdapterResponseInfo = nativeResponseInfo.getLoadedAdapterResponseInfo();
                    } else {
                        loadedAdapterResponseInfo = null;
                    }
                    String sourceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null;
                    String sourceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceId() : null;
                    String sourceInstanceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceName() : null;
                    String sourceInstanceId = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceInstanceId() : null;
                    ResponseInfo idResponseInfo = ((NativeAd) this.ad).getResponseInfo();
                    String responseId = idResponseInfo != null ? idResponseInfo.getResponseId() : null;
                    ResponseInfo extrasResponseInfo = ((NativeAd) this.ad).getResponseInfo();
                    Bundle responseExtras;
                    if (extrasResponseInfo != null) {
                        responseExtras = extrasResponseInfo.getResponseExtras();
                    } else {
                        responseExtras = null;
                    }
                    String groupName = responseExtras != null ? responseExtras.getString("mediation_group_name") : null;
                    String abTestName = responseExtras != null ? responseExtras.getString("mediation_ab_test_name") : null;
                    String abTestVariant = responseExtras != null ? responseExtras.getString("mediation_ab_test_variant") : null;
                    json.put("adSourceName", sourceName);
                    json.put("adSourceId", sourceId);
                    json.put("adSourceInstanceName", sourceInstanceName);
                    json.put("adSourceInstanceId", sourceInstanceId);
                    json.put("mediationGroupName", groupName);
                    json.put("mediationABTestName", abTestName);
                    json.put("mediationABTestVariant", abTestVariant);
                    json.put("session_id", responseId);
                }
                // Sent whatever the ad type; fields whose value is null are dropped from the
                // payload by JSONObject.put.
                EventTracker.INSTANCE.sendEvent("ad_price", null, json, false);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
    }
}
