package com.elrilin.cpaqias.powerfulclean.tools;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class NetConfigUtils {
    public static final NetConfigUtils INSTANCE = new NetConfigUtils();
    public static final String tag;
    /**
     * The URL is built once, on the first getUrl call, and reused for the life of the process.
     */
    public static final Lazy urlLazy = LazyKt.lazy(UrlProvider.INSTANCE);

    static {
        tag = "NetCofigUtils";
    }

    public final String getUrl() {
        return (String) urlLazy.getValue();
    }

    public final void requestCfg(Function0 callback) {
        // A new client is built for each request, and the call runs asynchronously. The response
        // is handled on OkHttp's thread by ConfigCallback.
        new OkHttpClient.Builder()
                .build()
                .newCall(new Request.Builder().url(getUrl()).get().build()).enqueue(new ConfigCallback(callback));
    }
}
