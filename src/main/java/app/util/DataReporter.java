/*
 * Sends an encrypted device profile to a backend and uses the encrypted reply to turn ads off or
 * on. uploadData builds a JSON body from stored device values and fixed build fields, encrypts it
 * with AesGcmCipher and posts it asynchronously to the URL from getBlcUrl, which is built on first
 * use and then cached. ReportCallback pulls the quoted "data" string out of the raw reply with a
 * regex, decrypts it, and passes AdManager.setAdsDisabled whether the result equals "true".
 * Network failures are ignored, so the ad flag keeps its earlier value.
 */
package app.util;

import android.os.Build;

import app.common.AesGcmCipher;

import org.json.JSONObject;

import ads.AdManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DataReporter {
    public static final DataReporter INSTANCE;
    public static final String TAG;
    public static final Lazy blcUrlLazy$delegate;

    public static final class BlcUrlProvider extends Lambda<String> implements Function0<String> {
        public static final BlcUrlProvider INSTANCE = new BlcUrlProvider();

        public BlcUrlProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            // The "cleaner.backend" setting (a system property) points it at a stand-in backend (README).
            StringBuilder builder = new StringBuilder().append(System.getProperty("cleaner.backend", "https://api.service.example") + "/");
            // The path segment is cut from the lowercase letters of the package id.
            StringBuilder lowerCaseLetters = new StringBuilder();
            int length = "com.example.sample.app".length();
            for (int i = 0; i < length; i++) {
                char charAt = "com.example.sample.app".charAt(i);
                if (Character.isLowerCase(charAt)) {
                    lowerCaseLetters.append(charAt);
                }
            }
            // The segment is the five characters at indexes 4 through 8 of the collected letters,
            // and "cl" is appended directly after it with no slash.
            String segment = lowerCaseLetters.toString().substring(4, 9);
            String baseUrl = builder.append(segment).append("cl").toString();
            String bundleLast = "com.example.sample.app";
            // The package id is appended as a raw query value, without URL encoding.
            return baseUrl + "?pkg=" + bundleLast;
        }
    }

    /**
     * OkHttp runs these methods on a background thread, and onFailure does nothing, so a failed
     * request leaves the ad flag unchanged.
     */
    public static final class ReportCallback implements Callback {
        @Override // okhttp3.Callback
        public void onFailure(Call call, IOException e) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(e, "e");
        }

        @Override // okhttp3.Callback
        public void onResponse(Call call, Response response) throws IOException {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            ResponseBody body = response.body();
            if (body == null) {
                return;
            }
            // string() reads the whole reply into memory and can be called only once per response
            // body.
            String content = body.string();
            if (content == null) {
                return;
            }
            // The reply's "data" field is encrypted; its decrypted value sets the ad flag.
            MatchResult matchResult = new Regex("\"data\":\"(.*?)\"").find(content, 0);
            // String.valueOf of a null match yields "null", so this branch runs only when the
            // pattern was found.
            if (!Intrinsics.areEqual(String.valueOf(matchResult), "null")) {
                Intrinsics.checkNotNull(matchResult);
                String value = matchResult.getGroupValues().get(1);
                String plainText = AesGcmCipher.INSTANCE.decrypt(value);
                // Any decrypted text other than exactly "true" turns ads on; for example, "TRUE"
                // or "1" passes false.
                AdManager.INSTANCE.setAdsDisabled(plainText.equals("true"));
            }
        }
    }

    static {
        INSTANCE = new DataReporter();
        TAG = "BlackUtils";
        // The provider runs only on the first getBlcUrl call, and the lazy holder returns the same
        // string on every later call.
        blcUrlLazy$delegate = LazyKt.lazy(BlcUrlProvider.INSTANCE);
    }

    public final String getBlcUrl() {
        return (String) blcUrlLazy$delegate.getValue();
    }

    public final void uploadData() {
        try {
            JSONObject data = new JSONObject();
            // Missing stored values become empty strings. Apart from the SDK level, the other
            // fields are fixed constants, and each key is the package id plus a numeric suffix;
            // the "data" object stays empty.
            JSONObject bp = new JSONObject().put("com.example.sample.app" + "_3", PreferenceStore.getDefault().getString("Equipment", "")).put("com.example.sample.app" + "_4", PreferenceStore.getDefault().getString("Manufacturer", "")).put("com.example.sample.app" + "_5", Build.VERSION.SDK_INT).put("com.example.sample.app" + "_8", "1.2").put("com.example.sample.app" + "_9", PreferenceStore.getDefault().getString("uuid", "")).put("com.example.sample.app" + "_10", PreferenceStore.getDefault().getString("gid", "")).put("com.example.sample.app" + "_13", "android").put("com.example.sample.app" + "_14", 3).put("com.example.sample.app" + "_15", "google").put("com.example.sample.app" + "_24", "release");
            String postData = new JSONObject().put("data", data).put("bp", bp).toString();
            Intrinsics.checkNotNullExpressionValue(postData, "toString(...)");
            // The encrypted text, not plain JSON, becomes the body, even though the media type
            // says JSON.
            String encryption = AesGcmCipher.INSTANCE.encrypt(postData);
            RequestBody body = RequestBody.Companion.create(encryption, MediaType.Companion.get("application/json;charset=utf-8"));
            // A new client is built on each upload, so no connection pool is shared between calls.
            OkHttpClient client = new OkHttpClient.Builder().build();
            Request.Builder requestBuilder = new Request.Builder();
            String blcUrl = getBlcUrl();
            Intrinsics.checkNotNullExpressionValue(blcUrl, "<get-blcurl>(...)");
            Request request = requestBuilder.url(blcUrl).post(body).build();
            Call call = client.newCall(request);
            // enqueue returns at once, and the reply is handled later by ReportCallback.
            call.enqueue(new ReportCallback());
        } catch (Throwable e) {
            // Any exception, checked ones from encryption included, leaves uploadData as is,
            // neither wrapped nor declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
