package com.elrilin.cpaqias.powerfulclean.tools;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The subclass keeps the Map<String, String> type argument at runtime, so Gson can parse into it.
 */
public final class NetConfigUtils$requestCfg$1$onResponse$1$1$type$1 extends TypeToken<Map<String, ? extends String>> {
}
