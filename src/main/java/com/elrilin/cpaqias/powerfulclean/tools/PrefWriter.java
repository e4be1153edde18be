/*
 * Saves one string key and value into the default PreferenceStore on each call, and can be passed
 * wherever a two-argument Kotlin function is expected.
 */
package com.elrilin.cpaqias.powerfulclean.tools;

import app.util.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PrefWriter extends Lambda implements Function2 {
    public static final PrefWriter INSTANCE = new PrefWriter();

    public PrefWriter() {
        super(2);
    }

    public final void save(String key, String value) {
        PreferenceStore.getDefault().putString(key, value);
    }

    @Override
    public Object invoke(Object key, Object value) {
        // Both arguments are cast to String, so a non-string key or value throws
        // ClassCastException.
        save((String) key, (String) value);
        return Unit.INSTANCE;
    }
}
