/*
 * Runs one repeating timer task that shows a notification on each tick, but only while
 * ScreenStatusReceiver reports the screen on and unlocked and MyApplication.activityState is not
 * 1. The started flag lets schedule take effect once per process; cancelTimer stops the timer but
 * leaves started true.
 */
package app.notify;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.elrilin.cpaqias.powerfulclean.fcm.NotificationHelper;

import java.util.Timer;
import java.util.TimerTask;

public class PeriodicTimer {
    public Timer timer;
    public TimerTask task;
    public static PeriodicTimer instance = null;
    public boolean started = false;
    public static synchronized PeriodicTimer getInstance() {
        if (instance == null)
            instance = new PeriodicTimer();
        return instance;
    }

    public final void cancelTimer() {
        if (task != null)
            task.cancel();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    public void schedule(long delay, long period) {
        synchronized (this) {
            // Later calls are ignored even with other delay or period values, because nothing here
            // resets started.
            if (started)
                return;
            cancelTimer();
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    if (ScreenStatusReceiver.isScreenOn() && !ScreenStatusReceiver.isLocked()
                            && MyApplication.activityState != 1) {
                        NotificationHelper.INSTANCE.showNotification(MyApplication.context, "timer");
                    }
                }
            };
            // This is fixed-delay repetition: the first run comes after delay ms, then each next
            // run comes period ms after the previous one.
            timer.schedule(task, delay, period);
            started = true;
        }
    }
}
