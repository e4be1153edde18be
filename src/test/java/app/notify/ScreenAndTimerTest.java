/*
 * Robolectric tests of the screen-state notification. The tests send screen broadcasts, drain the
 * main looper, and count the notifications the manager holds. lockS decides whether an unlock by
 * itself posts a notification. The second test expects PeriodicTimer, which runs on its own
 * thread, to post only while the screen is on and unlocked and activityState is 2.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elrilin.cpaqias.powerfulclean.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class ScreenAndTimerTest {
    private NotificationManager manager;
    private ShadowNotificationManager shown;

    @Before
    public void setUp() {
        Screens.pastConsent();
        manager = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        shown = shadowOf(manager);
    }

    /**
     * The looper is drained right after sending, so the receiver has handled the broadcast before
     * the next step or assertion.
     */
    private static void screen(String action) {
        Screens.app().sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Real time passes for the timer's thread while the main thread takes what it posts. */
    private static void runFor(long millis) throws InterruptedException {
        // Runs in 50 ms steps, so runFor(300) is six rounds, each idling the main looper and then
        // sleeping.
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void unlockingPostsTheNotificationWhenLockSIsOne() {
        MyApplication.activityState = 2; // the app in the background
        ((MyApplication) Screens.app()).initServices(false); // as the start does after consent: registers the receiver
        // With lockS 0, a full off, on and unlock cycle must post nothing. With lockS 1, the same
        // cycle must post exactly one notification.
        Screens.config("lockS", "0");
        screen(Intent.ACTION_SCREEN_OFF);
        screen(Intent.ACTION_SCREEN_ON);
        screen(Intent.ACTION_USER_PRESENT);
        assertEquals(0, shown.size());
        Screens.config("lockS", "1");
        screen(Intent.ACTION_SCREEN_OFF);
        screen(Intent.ACTION_SCREEN_ON);
        screen(Intent.ACTION_USER_PRESENT);
        assertEquals(1, shown.size());
    }

    @Test
    public void theTimerPostsOnlyWithTheScreenOnUnlockedAndTheAppInTheBackground() throws Exception {
        Screens.config("lockS", "0");
        Screens.config("notification_interval", "0");
        MyApplication.activityState = 2;
        ScreenStatusReceiver.register(Screens.app());
        screen(Intent.ACTION_SCREEN_OFF);
        // A 0 ms delay and a 50 ms period make the timer run several times in each runFor. While
        // the screen is off, and then on but still locked, none of those runs may post.
        PeriodicTimer.getInstance().schedule(0, 50); // milliseconds
        runFor(300);
        assertEquals(0, shown.size());
        screen(Intent.ACTION_SCREEN_ON); // still locked
        runFor(300);
        assertEquals(0, shown.size());
        screen(Intent.ACTION_USER_PRESENT);
        // Waits up to 300 rounds of 100 ms, stopping as soon as a notification shows.
        for (int i = 0; i < 300 && shown.size() == 0; i++) runFor(100); // a first run loads many classes
        assertTrue(shown.size() > 0);
        // Once the app is in front, cancelling all notifications and running on must leave nothing
        // posted, so the timer's later runs add nothing new.
        MyApplication.activityState = 1; // the app in front
        runFor(300);
        manager.cancelAll();
        runFor(300);
        assertEquals(0, shown.size());
    }
}
