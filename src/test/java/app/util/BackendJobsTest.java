/*
 * Robolectric tests that run the app's network jobs against Backend, which records the events it
 * receives, serves a config file and answers device reports with reportAnswer. The jobs run on
 * background threads, so each test waits on a condition with await while the main looper keeps
 * advancing. The tests follow the install referrer through to the stored prefs, the ad limits and
 * a timer notification; switch ads off and on through the report answer; and check that consent
 * and one-time events gate what is sent.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import ads.AdCounter;
import ads.AdManager;
import app.common.PrivacySettings;
import app.notify.PeriodicTimer;

import com.elrilin.cpaqias.powerfulclean.MyApplication;

import java.nio.file.Files;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Backend;
import testing.Screens;

/** Install referrer, remote config, device report and events against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {

    @Before
    public void setUp() throws Exception {
        Backend.running();
        Screens.pastConsent();
        MyApplication.activityState = 2; // the app is in the background
    }

    @After
    public void tearDown() {
        // Restores the report answer, so a test that set it to "true" cannot leave ads switched
        // off for a later test.
        Backend.reportAnswer = "false";
    }

    /** Up to a minute of real time (a first run on a background thread loads many classes). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round advances the main looper 100 ms and sleeps 20 ms of real time, so background
        // work and main-thread posts both move forward. The final assert fails the test if the
        // deadline passed before the condition held.
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Screens.idle(100);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static long sent(String action) {
        // Matches on the whole "action":"name" fragment, closing quote included, so a name that is
        // a prefix of another, such as t_once in t_once2, is not counted for it.
        return Backend.events.stream().filter(e -> e.contains("\"action\":\"" + action + "\"")).count();
    }

    @Test
    public void theReferrerBringsTheConfigWhoseEntriesReachThePrefsTheAdLimitsAndTheTimer() throws Exception {
        Screens.playStoreAnswers("utm_source=google-play&gclid=abc");
        ((MyApplication) Screens.app()).initServices(false);
        // The timer having started is the point the test waits for before it checks the referrer,
        // the install source and every key of the served config against the prefs.
        await(() -> PeriodicTimer.getInstance().started);
        assertEquals("utm_source=google-play&gclid=abc", PreferenceStore.getDefault().getString("referrer"));
        assertEquals("channel", PreferenceStore.getDefault().getString("install_source"));
        JSONObject config = new JSONObject(Files.readString(Backend.config));
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, config.getString(key), PreferenceStore.getDefault().getString(key, null));
        }
        assertEquals(config.getInt("adShowCount"), AdCounter.getInstance().getMaxDisplayCount());
        // "timerDelay" 0: the timer's first run posts the notification at once.
        NotificationManager manager = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).size() == 1);
    }

    @Test
    public void theReportsAnswerSwitchesAdsOffAndOn() throws Exception {
        Backend.reportAnswer = "true";
        DataReporter.INSTANCE.uploadData();
        await(() -> AdManager.adsDisabled);
        Backend.reportAnswer = "false";
        DataReporter.INSTANCE.uploadData();
        await(() -> !AdManager.adsDisabled);
    }

    @Test
    public void eventsReachTheServerOnlyAfterConsentAndOneTimeEventsOnlyOnce() throws Exception {
        // An event sent before consent must never reach Backend, even though consent is given
        // right after it is sent.
        PrivacySettings.setPrivacyAgreed(false);
        EventTracker.INSTANCE.sendEvent("t_before_consent", null, null, false);
        PrivacySettings.setPrivacyAgreed(true);
        EventTracker.INSTANCE.sendEvent("t_after_consent", "v1", null, false);
        await(() -> sent("t_after_consent") == 1);
        assertEquals(0, sent("t_before_consent"));
        String event = Backend.events.stream().filter(e -> e.contains("t_after_consent")).findFirst().get();
        assertEquals("v1", new JSONObject(event).getJSONObject("data").getString("value"));

        // Once sent, a one-time event is recorded in the singleEvent set, and a second send of it
        // is dropped. t_marker, sent afterwards, shows that later events still arrive before the
        // t_once count is checked.
        EventTracker.INSTANCE.sendEvent("t_once", null, null, true);
        await(() -> PreferenceStore.getDefault().getStringSet("singleEvent").contains("t_once"));
        EventTracker.INSTANCE.sendEvent("t_once", null, null, true);
        EventTracker.INSTANCE.sendEvent("t_marker", null, null, false);
        await(() -> sent("t_marker") == 1);
        Screens.idle(300);
        assertEquals(1, sent("t_once"));
    }
}
