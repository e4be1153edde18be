/*
 * Robolectric tests of AdManager's interstitial flow. A caller asks for an ad before a
 * continuation runs, and the tests count both the continuation's runs and the displays AdCounter
 * records. Remote settings are changed through config, and idle advances the main looper so a load
 * and a display can finish. Each test first gets past consent. The static ad state carries from
 * one step to the next within a test, so each step relies on the totals left by the steps before
 * it.
 */
package ads;

import static org.junit.Assert.*;
import static testing.Screens.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads2.InterstitialManager;
import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.activity.similar.ChongfuLoadActivity;
import com.elrilin.cpaqias.powerfulclean.activity.similar.ChongfuPhotoActivity;
import com.google.android.gms.ads.AdStandIn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The interstitial before a tool goes on, its skip rules, and the native card. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private Activity page;
    private int ran;
    /**
     * Counts every run of the continuation. Each assertion on ran checks the running total across
     * the whole test, not the result of a single call.
     */
    private final Function0<Unit> next = () -> { ran++; return Unit.INSTANCE; };

    @Before
    public void setUp() {
        pastConsent();
    }

    /**
     * The display count that AdCounter keeps; the tests read it as the number of interstitials
     * shown.
     */
    private static int shown() {
        return AdCounter.getInstance().displayCount;
    }

    private Activity host() {
        return page = open(AppCompatActivity.class);
    }

    @Test
    public void toolWaitsForTheInterstitialThenOpensItsPage() {
        Activity load = open(ChongfuLoadActivity.class);
        Dialog loading = null;
        // Polls for up to 80 steps of 100 ms, about 8 seconds of looper time, keeping the last
        // dialog seen. The loading dialog has already closed by the time the screen finishes, so
        // it must be caught while it shows.
        for (int i = 0; i < 80 && !load.isFinishing(); i++) {
            idle(100);
            if (ShadowDialog.getLatestDialog() != null) loading = ShadowDialog.getLatestDialog();
        }
        assertNotNull("loading dialog", loading);
        assertNotNull(withText(loading.getWindow().getDecorView(), "Loading ad…"));
        assertFalse(loading.isShowing());
        assertEquals(1, shown());
        assertEquals(ChongfuPhotoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(load.isFinishing());
    }

    @Test
    public void skipRulesContinueAtOnceWithoutAnAd() {
        host();
        AdManager.setAdsDisabled(true);
        AdManager.showInterstitialAd(page, false, next);
        assertEquals("kill switch", 1, ran);
        AdManager.setAdsDisabled(false);

        // With isShowLoadingAd set to 0, only a call that passes true continues at once. The next
        // call passes false, so it waits for a load and display before ran goes from 2 to 3.
        config("isShowLoadingAd", "0");
        AdManager.showInterstitialAd(page, true, next);
        assertEquals("loading switch", 2, ran);
        AdManager.showInterstitialAd(page, false, next);
        assertEquals("callers not asking for the switch wait for the ad", 2, ran);
        idle(500);
        assertEquals(3, ran);
        assertEquals(1, shown());

        // With adInterval 30, a call within 30 seconds of the last display continues without an
        // ad. Moving the last show time back 31 s makes the next call load and show an ad again.
        config("adInterval", "30");
        AdManager.showInterstitialAd(page, false, next);
        assertEquals("interval", 4, ran);
        AdManager.setLastShowTime(System.currentTimeMillis() - 31_000);
        AdManager.showInterstitialAd(page, false, next);
        assertEquals(4, ran);
        idle(500);
        assertEquals("31 s after the last ad", 5, ran);
        assertEquals(2, shown());

        // adShowCount 2, with two displays already counted, reaches the daily cap. Clearing the
        // held ad, the last show time and the dialogs lets the test show that a capped call
        // neither loads nor shows anything.
        config("adShowCount", "2");
        AdCounter.getInstance().fetchRemoteConfig();
        AdManager.setLastShowTime(0);
        InterstitialManager.currentAd = null;
        ShadowDialog.reset();
        AdManager.showInterstitialAd(page, false, next);
        assertEquals("daily display cap", 6, ran);
        idle(500);
        assertNull("nothing loaded on a capped day", InterstitialManager.currentAd);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(6, ran);
    }

    @Test
    public void noFillContinuesOnceAndShowEventCountsDisplays() {
        host();
        // With fill off the load fails. The loading dialog shows, then closes within a second, and
        // the continuation runs exactly once.
        AdStandIn.fill = false;
        AdManager.showInterstitialAd(page, false, next);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1000);
        assertEquals("no fill", 1, ran);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AdStandIn.fill = true;
        // The stored event count stays "2" after the first display and becomes "-1" after the
        // second. The third display then leaves ran at 4 and the display count at 3.
        config("facebookAdShowEventCount", "2");
        AdManager.showInterstitialAd(page, false, next);
        idle(500);
        assertEquals("2", PreferenceStore.getDefault().getString("facebookAdShowEventCount", ""));
        AdManager.showInterstitialAd(page, false, next);
        idle(500);
        assertEquals("reported after the second display", "-1", PreferenceStore.getDefault().getString("facebookAdShowEventCount", ""));
        AdManager.showInterstitialAd(page, false, next);
        idle(500);
        assertEquals(4, ran);
        assertEquals(3, shown());
    }

    @Test
    public void nativeCardFillsTheContainerAndLoadsAgainAfterACap() {
        host();
        FrameLayout first = new FrameLayout(page), second = new FrameLayout(page), third = new FrameLayout(page);
        // The card request starts before the cap drops to 0, yet the load already in flight still
        // renders into the first container.
        AdManager.showBanner(page, first, 0);
        config("adShowCount", "0");
        AdCounter.getInstance().fetchRemoteConfig();
        idle(500);
        assertNotNull("card rendered by the load in flight", withText(first, "Test ad"));

        // Raising the cap to 45 lets a new load fill the second container. After a further idle,
        // the third container is filled at once by an ad loaded in advance.
        config("adShowCount", "45");
        AdCounter.getInstance().fetchRemoteConfig();
        AdManager.showBanner(page, second, 0);
        idle(500);
        assertNotNull("a new load after the cap is lifted", withText(second, "Test ad"));
        idle(500);
        AdManager.showBanner(page, third, 0);
        assertNotNull("the preloaded ad shows at once", withText(third, "Open"));
    }
}
