/*
 * Captures Map<String, ? extends String> as a runtime type so Gson can parse into it.
 */
package com.elrilin.cpaqias.powerfulclean.tools;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ConfigMapType extends TypeToken<Map<String, ? extends String>> {
}
