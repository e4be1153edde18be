/*
 * Covers the splash screen. It tests the consent prompt on a first launch, the start-up work that
 * hands off to the main screen, and skipping consent on later launches. It also tests hot launches
 * that finish after the ad, notification action ids that route to a tool, the return from the
 * background that shows the splash again, and the policy link. The consent flag in PrivacySettings
 * decides which path a launch takes, so every test but the first and the last sets that flag
 * before opening the screen.
 */
package com.elrilin.cpaqias.powerfulclean.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.follow;
import static testing.Screens.idle;
import static testing.Screens.nextStarted;
import static testing.Screens.open;
import static testing.Screens.withText;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.PrivacySettings;
import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.activity.MainActivity;
import com.elrilin.cpaqias.powerfulclean.activity.batteryinfo.BaloadActivity;
import com.elrilin.cpaqias.powerfulclean.activity.junk.SkActivity;
import com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WAppLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchAsksConsentThenChecksTheDeviceAndOpensTheMainScreen() {
        AppStartActivity start = open(AppStartActivity.class);
        View screen = start.getWindow().getDecorView();
        assertNotNull(withText(screen, "Privacy Policy"));
        // Nothing starts while the consent text is up; the main screen waits for Agree.
        assertNull(nextStarted());

        withText(screen, "Agree").performClick();
        assertTrue(PrivacySettings.isPrivacyAgreed());
        // The long idle lets the start-up work finish before the main screen is started.
        idle(20000);
        assertEquals("Robolectric", PreferenceStore.getDefault().getString("Equipment", ""));
        // The main screen must be the next activity started, and the splash finishes behind it.
        MainActivity main = follow(MainActivity.class);
        assertTrue(start.isFinishing());
        idle(1000);

        View home = main.getWindow().getDecorView();
        for (String tool : new String[]{"Clean\nJunk", "App\nManager", "WhatsAPP\nCleaner", "Similar Photos", "Large File Cleaner", "Battery Info", "App Process", "Screenshot Cleaner"}) {
            assertNotNull(tool, withText(home, tool));
        }
        withText(home, "Tools").performClick();
        idle(1000);
        RecyclerView tools = main.findViewById(app.res.ResourceIds.linearList);
        // The Tools tab lists the same eight tools as the home tiles above.
        assertEquals(8, tools.getAdapter().getItemCount());
        // A fresh install reads zero days of use.
        assertNotNull(withText(main, "Used for 0 days"));
    }

    @Test
    public void laterLaunchesSkipConsentAndHotLaunchesGoBackAfterTheAd() {
        PrivacySettings.setPrivacyAgreed(true);
        AppStartActivity start = open(AppStartActivity.class);
        // With consent already given, there is no Agree button.
        assertNull(withText(start, "Agree"));
        idle(20000);
        follow(MainActivity.class);

        // A hot launch carries isHotLaunch; the type of -1 is passed as it stands.
        AppStartActivity hot = open(AppStartActivity.class, new Intent().putExtra("isHotLaunch", true).putExtra("type", -1));
        idle(3000);
        assertTrue(hot.isFinishing());
        // It finishes back to the screen below and starts nothing new.
        assertNull(nextStarted());
    }

    @Test
    public void aNotificationsActionIdOpensItsToolOverTheMainScreen() {
        PrivacySettings.setPrivacyAgreed(true);
        // Each route holds one action id, and only index 0 is read.
        int[][] routes = {{11001}, {12005}, {12007}};
        Class<?>[] tools = {SkActivity.class, WAppLoadActivity.class, BaloadActivity.class};
        for (int i = 0; i < routes.length; i++) {
            // Each round opens a new splash and takes both intents it starts, so none is left over
            // for the next round.
            open(AppStartActivity.class, new Intent().putExtra("actionId", routes[i][0]));
            idle(20000);
            // The tool opens last, over the main screen.
            assertEquals(tools[i].getName(), nextStarted().getComponent().getClassName());
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void aReturnFromTheBackgroundAfterMoreThanOneAndAHalfSecondsShowsTheSplashAgain() throws InterruptedException {
        PrivacySettings.setPrivacyAgreed(true);
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class).setup();
        idle(20000);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        start.pause().stop().destroy();

        // The app measures the time away by the wall clock.
        main.pause().stop();
        // Coming back at once, well under 1.5 s, starts no splash.
        main.restart().resume();
        assertNull(nextStarted());

        main.pause().stop();
        // A real sleep of 1600 ms passes the 1.5 s limit on the wall clock, which the looper's
        // simulated time does not move.
        Thread.sleep(1600);
        main.restart();
        Intent splash = nextStarted();
        assertEquals(AppStartActivity.class.getName(), splash.getComponent().getClassName());
        // A splash reopened this way is marked as a hot launch.
        assertTrue(splash.getBooleanExtra("isHotLaunch", false));
    }

    @Test
    public void thePolicyLinkOpensTheBrowser() {
        AppStartActivity start = open(AppStartActivity.class);
        withText(start, "Privacy Policy").performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://policy.example/privacy", browser.getDataString());
        // Opening the policy does not count as agreeing.
        assertFalse(PrivacySettings.isPrivacyAgreed());
    }
}
