/*
 * Initializer for AdEventLogger's cachePrefsLazy: opens the private preferences file
 * "TaichiTroasCache" from the application context. The revenue listener keeps its running total
 * there under a key of the same name.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrilin.cpaqias.powerfulclean.MyApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefsProvider extends Lambda implements Function0 {
    public static final PrefsProvider instance = new PrefsProvider();

    public PrefsProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return MyApplication.Companion.getContext().getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);
    }
}
