/*
 * Sends named analytics events, each with an optional value and extra JSON, to a backend, but only
 * after the user has agreed to the privacy terms. sendEvent checks that consent and, for one-time
 * events, a stored set of keys already sent. It then posts an encrypted body holding the event and
 * a device profile to a URL built once on first use. EventCallback records a one-time key only
 * after a response arrives, so the same event triggered again before that reply, or after a failed
 * request, is sent again. sendEvent$default fills left-out arguments from a bit mask.
 */
package app.util;

import android.os.Build;

import app.common.AesGcmCipher;
import app.common.PrivacySettings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EventTracker {
    public static final EventTracker INSTANCE;
    public static final Lazy urlLazy$delegate;

    public static final class EventUrlProvider extends Lambda<String> implements Function0<String> {
        public static final EventUrlProvider INSTANCE = new EventUrlProvider();

        public EventUrlProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            // The "cleaner.backend" setting (a system property) points it at a stand-in backend (README).
            StringBuilder builder = new StringBuilder().append(System.getProperty("cleaner.backend", "https://rp.service.example") + "/");
            // The path segment is cut from the lowercase letters of the package id.
            StringBuilder lowerCaseLetters = new StringBuilder();
            int length = "com.example.sample.app".length();
            for (int i = 0; i < length; i++) {
                char charAt = "com.example.sample.app".charAt(i);
                if (Character.isLowerCase(charAt)) {
                    lowerCaseLetters.append(charAt);
                }
            }
            // Uses the same five-character segment as the report URL, with "sp" appended instead
            // of "cl".
            String segment = lowerCaseLetters.toString().substring(4, 9);
            String eventUrl = builder.append(segment).append("sp").toString();
            String bundleLast = "com.example.sample.app";
            // The package id goes in as a raw query value, without URL encoding.
            return eventUrl + "?pkg=" + bundleLast;
        }
    }

    public static final class EventCallback implements Callback {
        /**
         * When true, the key is added to the stored set of sent one-time events once a response
         * arrives.
         */
        public final boolean singleEvent;
        public final String key;

        public EventCallback(boolean singleEvent, String key) {
            this.singleEvent = singleEvent;
            this.key = key;
        }

        @Override // okhttp3.Callback
        public void onFailure(Call call, IOException e) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(e, "e");
        }

        @Override // okhttp3.Callback
        public void onResponse(Call call, Response response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // Remember one-time events once they were sent.
            if (this.singleEvent) {
                // The stored set is copied into a new set before the key is added, so the set
                // returned by the store is not changed.
                Set<String> singleEvent = new LinkedHashSet<>(PreferenceStore.getDefault().getStringSet("singleEvent", new LinkedHashSet<>()));
                singleEvent.add(this.key);
                PreferenceStore.getDefault().putStringSet("singleEvent", singleEvent);
            }
            response.close();
        }
    }

    static {
        INSTANCE = new EventTracker();
        urlLazy$delegate = LazyKt.lazy(EventUrlProvider.INSTANCE);
    }

    /**
     * Bit 2 defaults value, bit 4 defaults ext, and bit 8 defaults singleEvent to false. The key
     * has no default. For example, mask 6 sends null value and null ext and keeps singleEvent.
     */
    public static void sendEvent$default(EventTracker eventTracker, String key, String value, JSONObject ext, boolean singleEvent, int mask, Object marker) {
        if ((mask & 2) != 0) {
            value = null;
        }
        if ((mask & 4) != 0) {
            ext = null;
        }
        // With bit 8 set, the caller's singleEvent is ignored; for example, mask 14 sends a
        // repeatable event with only the key.
        eventTracker.sendEvent(key, value, ext, (mask & 8) != 0 ? false : singleEvent);
    }

    public final String getUrl() {
        return (String) urlLazy$delegate.getValue();
    }

    public final void sendEvent(String key, String value, JSONObject ext, boolean singleEvent) {
        try {
            // Without consent, nothing is sent or recorded, and the call returns quietly.
            if (!PrivacySettings.INSTANCE.isPrivacyAgreed()) {
                return;
            }
            // A key already in the stored set is skipped, so a one-time event whose reply was
            // recorded is never sent again.
            if (singleEvent && PreferenceStore.getDefault().getStringSet("singleEvent").contains(key)) {
                return;
            }
            // JSONObject.put with a null value removes the key, so a null value or ext is left out
            // of the body instead of being sent as null.
            JSONObject eventData = new JSONObject().put("action", key).put("value", value).put("ext", ext);
            // These are the same numbered profile fields as the report upload, but read with the
            // store's one-argument getters instead of an explicit empty-string default.
            JSONObject bp = new JSONObject().put("com.example.sample.app" + "_3", PreferenceStore.getDefault().getString("Equipment")).put("com.example.sample.app" + "_4", PreferenceStore.getDefault().getString("Manufacturer")).put("com.example.sample.app" + "_5", Build.VERSION.SDK_INT).put("com.example.sample.app" + "_8", "1.2").put("com.example.sample.app" + "_9", PreferenceStore.getDefault().getString("uuid")).put("com.example.sample.app" + "_10", PreferenceStore.getDefault().getString("gid")).put("com.example.sample.app" + "_13", "android").put("com.example.sample.app" + "_14", 3).put("com.example.sample.app" + "_15", "google").put("com.example.sample.app" + "_24", "release");
            String postData = new JSONObject().put("data", eventData).put("bp", bp).toString();
            Intrinsics.checkNotNullExpressionValue(postData, "toString(...)");
            String cipherText = AesGcmCipher.INSTANCE.encrypt(postData);
            RequestBody body = RequestBody.Companion.create(cipherText, MediaType.Companion.get("application/json;charset=utf-8"));
            // A new client is built for each event, so no connection pool is shared between calls.
            OkHttpClient client = new OkHttpClient.Builder().build();
            Request.Builder requestBuilder = new Request.Builder();
            String url = getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "<get-url>(...)");
            Request request = requestBuilder.url(url).post(body).build();
            Call call = client.newCall(request);
            // The callback gets the key and flag so it can record the key once a reply arrives.
            call.enqueue(new EventCallback(singleEvent, key));
        } catch (Throwable e) {
            // Any exception, checked ones from encryption included, leaves sendEvent as is,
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
