/*
 * Handles the result of the asynchronous config request. On a response it takes the "data" string
 * out of the raw body with a regex and decrypts it with AesGcmCipher, then sets the config status
 * to "1". Next it parses the plaintext into a string map with Gson and saves every pair through
 * PrefWriter into the default PreferenceStore. After that it logs a "user_type" event, tells
 * AdCounter to reload, and finally runs the caller's callback. A network failure only logs
 * "config_api_error" and never runs the callback.
 */
package com.elrilin.cpaqias.powerfulclean.tools;

import android.util.Log;

import app.util.EventTracker;
import app.util.PreferenceStore;

import app.common.AesGcmCipher;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import state.AppState;

import java.io.IOException;
import java.util.Map;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ads.AdCounter;

public final class ConfigCallback implements Callback {
    public final Function0 callback;

    public ConfigCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        EventTracker.sendEvent$default(EventTracker.INSTANCE, "config_api_error", e.toString(), null, false, 12, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String bodyText;
            // body.string() reads the whole body in one go. A null body leaves bodyText null, so
            // the method ends without saving anything or running the callback.
            final ResponseBody body = response.body();
            if (body != null) {
                bodyText = body.string();
            } else {
                bodyText = null;
            }
            if (bodyText != null) {
                final Function0 actionCallback = this.callback;
                // The lazy group stops at the next double quote, so for a body {"data":"abc"}
                // group 1 is abc; the search starts at index 0 and uses the first match.
                MatchResult match = new Regex("\"data\":\"(.*?)\"").find(bodyText, 0);
                // find returns null when nothing matches, and String.valueOf then gives "null", so
                // a body without a "data" string skips every step, including the callback.
                if (!String.valueOf(match).equals("null")) {
                    String data = match.getGroupValues().get(1);

                    final String result = AesGcmCipher.INSTANCE.decrypt(data);
                    Log.e("MXL", "onResponse: " + result);
                    // The status is set as soon as decryption returns, before the map is parsed or
                    // saved.
                    AppState.INSTANCE.setConfigStatus("1");
                    PrefWriter prefWriter = PrefWriter.INSTANCE;
                    // ConfigMapType carries the generic type so Gson builds a map of strings; each
                    // entry then goes through invokeEntry to PrefWriter, which overwrites any
                    // earlier value under the same key.
                    final Map map = new Gson().fromJson(result, new ConfigMapType().getType());
                    map.forEach((key, value) -> invokeEntry(prefWriter, key, value));
                    JSONObject userType = new JSONObject();
                    // Read after the config map is saved, so a "ut" entry from this response is
                    // what gets reported; a missing key gives "".
                    userType.put("ut", PreferenceStore.getDefault().getString("ut", ""));
                    EventTracker.sendEvent$default(EventTracker.INSTANCE, "user_type", null, userType, false, 10, null);
                    AdCounter.getInstance().fetchRemoteConfig();
                    // The callback runs once every entry is saved and the ad limits are read again.
                    actionCallback.invoke();
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including a decryption or parse failure, is rethrown unchanged on the
            // callback thread, and the callback is skipped.
            throw rethrow(thrown);
        }
    }

    /**
     * Adapts Map.forEach's two arguments to a Kotlin Function2; the writer's return value is
     * discarded.
     */
    public static final void invokeEntry(Function2 writer, Object key, Object value) {
        writer.invoke(key, value);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause; this method
        // never returns normally.
        throw (T) thrown;
    }
}
