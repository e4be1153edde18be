/*
 * Initializer for AdEventLogger's cacheEditorLazy: opens one Editor on the cached preferences,
 * forcing cachePrefsLazy first if needed.
 */
package ads2;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorProvider extends Lambda implements Function0 {
    public static final EditorProvider instance = new EditorProvider();

    public EditorProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences.Editor invoke() {
        return AdEventLogger.INSTANCE.getCachePrefs().edit();
    }
}
