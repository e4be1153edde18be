/*
 * Robolectric tests of how the app handles an incoming push while it is in the background
 * (`activityState` 2). Each push goes through `Screens.push()`, which hands a message to
 * `FcmService`. The tests then read what was posted from the shadow `NotificationManager`.
 * Remote-config values written through `Screens.config` set the daily cap, the interval between
 * posts and the follow-up reposts, and the service reads them back from `PreferenceStore`. A tap
 * on a notification goes through `AppStartActivity`, which routes the `actionId` extra to a tool
 * screen.
 */
package com.elrilin.cpaqias.powerfulclean.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import ads.AdCounter;
import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.elrilin.cpaqias.powerfulclean.R;
import com.elrilin.cpaqias.powerfulclean.activity.MainActivity;
import com.elrilin.cpaqias.powerfulclean.activity.batteryinfo.BaloadActivity;
import com.elrilin.cpaqias.powerfulclean.activity.junk.SkActivity;
import com.elrilin.cpaqias.powerfulclean.activity.manager.AppMActivity;
import com.elrilin.cpaqias.powerfulclean.activity.screenshot.JieTuloadActivity;
import com.elrilin.cpaqias.powerfulclean.activity.similar.ChongfuLoadActivity;
import com.elrilin.cpaqias.powerfulclean.activity.splash.AppStartActivity;
import com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WAppLoadActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /** The tool each notification id opens (AppStartActivity's routing). */
    private static final Map<Integer, Class<?>> TOOLS = Map.of(11001, SkActivity.class, 12005, WAppLoadActivity.class,
            12006, AppMActivity.class, 12008, AppMActivity.class, 12007, BaloadActivity.class, 12009, BaloadActivity.class,
            12000, JieTuloadActivity.class, 12010, ChongfuLoadActivity.class);

    private NotificationManager manager;
    private ShadowNotificationManager shown;

    @Before
    public void setUp() {
        Screens.pastConsent();
        // Follow-ups keep reposting only while this stays 2; the interval test sets it to 1 to
        // stop them.
        MyApplication.activityState = 2; // the app is in the background
        manager = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps the posted notifications, so the tests can count them and look them up
        // by id.
        shown = shadowOf(manager);
    }

    @Test
    public void aPushPostsAToolNotificationWhoseTapOpensTheToolAndWhoseCloseRemovesItUntilTheCap() throws Exception {
        // A cap of 2 with no interval lets the two back-to-back pushes below both post, and
        // refuses the third.
        Screens.config("maxShowNotificationCount", "2");
        Screens.config("notification_interval", "0");
        Screens.push();
        // The first id is taken before the second push, because the shadow's array does not say
        // which notification came last.
        int first = shown.getActiveNotifications()[0].getId();
        Screens.push();
        assertEquals(2, shown.size());
        int second = 0;
        // Picks the id that differs from `first`; if both pushes had reused one id, `second` would
        // stay 0 and the lookup below would fail.
        for (StatusBarNotification n : shown.getActiveNotifications()) if (n.getId() != first) second = n.getId();
        Notification notification = shown.getNotification(second);
        // Inflates the `RemoteViews` to check that a tip text was filled in.
        View content = notification.contentView.apply(Screens.app(), null);
        assertEquals(false, ((TextView) content.findViewById(R.id.notification_tip)).getText().toString().isEmpty());

        notification.contentIntent.send(); // the user taps it
        Intent tap = Screens.nextStarted();
        assertEquals(AppStartActivity.class.getName(), tap.getComponent().getClassName());
        // The notification id travels as the `actionId` extra, and `AppStartActivity` uses it to
        // pick the tool that `TOOLS` records.
        assertEquals(second, tap.getIntExtra("actionId", 0));
        Screens.open(AppStartActivity.class, tap);
        // 20 s of clock covers the start screen's device check and its app-open ad before it
        // routes.
        Screens.idle(20_000); // device check, app-open ad
        // The main screen, then the tool on top of it (the latest comes first).
        assertEquals(TOOLS.get(second).getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // The system hands the close button's broadcast to the manifest's receiver.
        notification.bigContentView.apply(Screens.app(), null).findViewById(R.id.notification_close).performClick();
        Screens.idle(100);
        // Only the closed notification goes; the first one is still posted.
        assertNull(shown.getNotification(second));
        assertNotNull(shown.getNotification(first));

        // The count is per day, not per shown notification, so closing one frees no slot and the
        // size stays 1.
        Screens.push(); // the third of the day: over the cap
        assertEquals(1, shown.size());
    }

    @Test
    public void theDailyCapCountsTodaysPostsAgainstTheDefaultOrRemoteLimit() {
        Screens.config("notification_interval", "0");
        // Today's count is keyed by the formatted current date; seeding 155 makes the next push
        // the 156th.
        PreferenceStore.getDefault().putInt("showNotificationCount_" + AdCounter.getInstance().formatCurrentDate(), 155);
        Screens.push();
        assertEquals(1, shown.size()); // the 156th of the day: the default cap is 156
        // Cancelling clears the shade but not the stored count, so the 157th push below is
        // refused.
        manager.cancelAll();
        Screens.push();
        assertEquals(0, shown.size());
        // With a remote cap of 200, the 157th post fits again.
        Screens.config("maxShowNotificationCount", "200");
        Screens.push();
        assertEquals(1, shown.size());
    }

    @Test
    public void theIntervalSpacesPostsWhileFollowUpsRepostUntilTheAppIsInFront() {
        Screens.config("notification_interval", "60"); // seconds
        Screens.push();
        assertEquals(1, shown.size());
        manager.cancelAll();
        // The last post time was just stored, so 0 s have passed of the 60 s interval.
        Screens.push(); // at once: within the interval
        assertEquals(0, shown.size());
        // 61 s ago is just past the 60 s interval, so this push posts.
        PreferenceStore.getDefault().putLong("last_notification_time", System.currentTimeMillis() - 61_000);
        Screens.config("open", "1");
        Screens.config("num", "2");
        // Follow-ups are on, two of them, 1000 ms apart.
        Screens.config("delay", "1000");
        Screens.push();
        int id = shown.getActiveNotifications()[0].getId();
        manager.cancelAll();
        // 1100 ms passes the first 1000 ms delay.
        Screens.idle(1_100);
        assertNotNull(shown.getNotification(id)); // the first follow-up, same id
        manager.cancelAll();
        MyApplication.activityState = 1; // the user opened the app
        // In the foreground the second follow-up does not repost.
        Screens.idle(1_100);
        assertEquals(0, shown.size());

        // Later posts schedule their follow-ups on the same thread.
        long threads = followUpThreads();
        MyApplication.activityState = 2;
        Screens.config("notification_interval", "0");
        Screens.push();
        Screens.push();
        // Two more posts start no new `NotificationHandlerThread`, so the count is unchanged.
        assertEquals(threads, followUpThreads());
    }

    private static long followUpThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("NotificationHandlerThread")).count();
    }
}
