/*
 * Starts `StayNotificationService` directly through Robolectric's service controller and checks
 * the foreground notification it posts. The test checks the title, then inflates the
 * notification's `RemoteViews` and clicks each of the four shortcut views. Each click's
 * `PendingIntent` must start the matching tool screen, and the test pairs views and tools by index
 * across two parallel arrays. The service is destroyed at the end so it does not outlive the test.
 */
package com.elrilin.cpaqias.powerfulclean.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.View;

import com.elrilin.cpaqias.powerfulclean.R;
import com.elrilin.cpaqias.powerfulclean.activity.batteryinfo.BaloadActivity;
import com.elrilin.cpaqias.powerfulclean.activity.junk.SkActivity;
import com.elrilin.cpaqias.powerfulclean.activity.manager.AppMActivity;
import com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WAppLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class StayNotificationServiceTest {

    @Test
    public void theStayNotificationsFourShortcutsOpenTheirTools() throws Exception {
        // start() does not start it above API 33 (this device is 35): started as the system would.
        ServiceController<StayNotificationService> service = Robolectric.buildService(StayNotificationService.class).create().startCommand(0, 1);
        // The shadow keeps the notification passed to `startForeground`, which `onStartCommand`
        // must have called.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Powerful Clean is protecting your phone", notification.extras.getString(Notification.EXTRA_TITLE));
        View shortcuts = notification.contentView.apply(Screens.app(), null);
        int[] ids = {R.id.stay_junk, R.id.stay_whatsapp, R.id.stay_app_manager, R.id.stay_battery};
        Class<?>[] tools = {SkActivity.class, WAppLoadActivity.class, AppMActivity.class, BaloadActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // A click on the inflated view fires the shortcut's `PendingIntent`, which the shadow
            // application records as a started activity.
            shortcuts.findViewById(ids[i]).performClick();
            assertEquals(tools[i].getName(), Screens.nextStarted().getComponent().getClassName());
        }
        service.destroy();
    }
}
