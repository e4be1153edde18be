/*
 * Mirrors screen and lock state into static flags from system broadcasts, and PeriodicTimer reads
 * those flags before showing its notification. On unlock (USER_PRESENT) it shows a notification
 * itself when the lockS preference is 1.
 */
package app.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.elrilin.cpaqias.powerfulclean.fcm.NotificationHelper;

import java.util.Objects;

public class ScreenStatusReceiver extends BroadcastReceiver {

    /**
     * Assumed on until the first SCREEN_OFF arrives.
     */
    public static boolean screenOn = true;

    public static boolean locked = false;

    public static boolean isScreenOn() {
        return screenOn;
    }

    public static boolean isLocked() {
        return locked;
    }

    /**
     * Each call registers a new receiver on the application context, so calling it twice delivers
     * every broadcast twice.
     */
    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        Context applicationContext = context.getApplicationContext();
        // The overload that takes a flag argument exists only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(new ScreenStatusReceiver(), intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            applicationContext.registerReceiver(new ScreenStatusReceiver(), intentFilter);
        }
    }

    public final void setScreenOn(boolean screenOn) {
        ScreenStatusReceiver.screenOn = screenOn;
    }

    public final void setLocked(boolean locked) {
        ScreenStatusReceiver.locked = locked;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (Objects.requireNonNull(intent.getAction())) {
            // Screen off also counts as locked, and only USER_PRESENT clears it, so SCREEN_ON
            // alone leaves locked true.
            case Intent.ACTION_SCREEN_OFF:
                setScreenOn(false);
                setLocked(true);
                break;
            case Intent.ACTION_SCREEN_ON:
                setScreenOn(true);
                break;
            case Intent.ACTION_USER_PRESENT:
                setLocked(false);
                // locked was just cleared, so the check rests on screenOn and lockS; an unset
                // lockS defaults to 1 and notifies, while a non-numeric value throws
                // NumberFormatException.
                if(
                    ScreenStatusReceiver.isScreenOn() &&
                            !ScreenStatusReceiver.isLocked() &&
                            Integer.parseInt(PreferenceStore.getDefault().getString("lockS", "1")) == 1) {
                    NotificationHelper.INSTANCE.showNotification(MyApplication.context, "ScreenStatusReceiver");
                }
                break;
            default:
                break;
        }
    }
}
