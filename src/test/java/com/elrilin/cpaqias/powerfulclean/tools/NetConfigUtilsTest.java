/*
 * Feeds `ConfigCallback` hand-built HTTP replies and checks when the fetched config reaches
 * `PreferenceStore` and the callback. A reply without "data" writes nothing and skips the
 * callback. A "data" value that does not decrypt throws before anything is stored. Data sealed by
 * the backend stub is written, then seen by the callback, and read by `AdCounter`.
 */
package com.elrilin.cpaqias.powerfulclean.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import ads.AdCounter;
import app.util.PreferenceStore;

import com.google.gson.JsonSyntaxException;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class NetConfigUtilsTest {

    /**
     * A 200 JSON reply with the given body; the request only satisfies the builder and is never
     * sent.
     */
    private static Response reply(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    @Test
    public void onlyDataThatDecryptsIsWrittenAndTheCallbackSeesItsValues() throws Exception {
        // A one-slot array lets the lambda record what the callback saw; it stays null while the
        // callback has not run.
        String[] seen = new String[1];
        ConfigCallback config = new ConfigCallback(() -> {
            seen[0] = PreferenceStore.getDefault().getString("adShowCount", "unset");
            return Unit.INSTANCE;
        });
        config.onResponse(null, reply("{\"code\":1}")); // no "data"
        assertNull(seen[0]);
        // "data" that does not decrypt comes back as it is, which is no JSON object.
        assertThrows(JsonSyntaxException.class, () -> config.onResponse(null, reply("{\"data\":\"bm90IHNlYWxlZA==\"}")));
        assertNull(seen[0]);
        assertEquals("unset", PreferenceStore.getDefault().getString("adShowCount", "unset"));

        config.onResponse(null, reply("{\"data\":\"" + Backend.seal("{\"adShowCount\":\"7\",\"ut\":\"organic\"}") + "\"}"));
        assertEquals("7", seen[0]);
        assertEquals("organic", PreferenceStore.getDefault().getString("ut"));
        // `AdCounter` reads its limit from the stored "adShowCount", so "7" becomes 7.
        assertEquals(7, AdCounter.getInstance().getMaxDisplayCount());
    }
}
