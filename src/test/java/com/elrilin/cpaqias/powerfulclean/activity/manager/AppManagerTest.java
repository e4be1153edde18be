/*
 * Robolectric tests of the app manager. Packages are installed into Robolectric's package manager,
 * and the page reads them on a background thread to fill its list. Tapping a row asks the system
 * uninstaller, and the row is dropped only if the package is really gone when the result comes
 * back. Config values set through Screens decide the banner and whether back first asks with a
 * dialog.
 */
package com.elrilin.cpaqias.powerfulclean.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.install;
import static testing.Screens.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ListLoadingBinding;
import testing.Screens;

/** App manager under Robolectric's package manager: apps installed by the run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as shown, so the Lottie scan plays to its end
public class AppManagerTest {

    @Before
    public void setUp() {
        Screens.pastConsent();
    }

    /** Waits for the page's list (read on a background thread) to replace its progress. */
    private static ListLoadingBinding loaded(AppPageActivity page) {
        ListLoadingBinding binding = (ListLoadingBinding) page.getBinding();
        // The progress view goes GONE once the list is loaded.
        Screens.idleUntil(() -> binding.progress.getVisibility() == View.GONE);
        return binding;
    }

    @Test
    public void listsUserAppsAndDropsARowOnlyWhenItsPackageIsGone() {
        install("com.example.notes", "Notes", false);
        install("com.example.chess", "Chess", false);
        // The true flag installs Phone as a system app, which the list leaves out.
        install("com.example.phone", "Phone", true);

        // Scan 3-4.5 s, completion animation, interstitial.
        AppPageActivity page = Screens.fromHome("App\nManager", AppMActivity.class, 8000, AppPageActivity.class);
        ListLoadingBinding binding = loaded(page);
        View root = page.getWindow().getDecorView();
        // Only the user apps: not the system app, not this app.
        assertEquals(2, binding.list.getAdapter().getItemCount());
        // The Chess row is found by its icon.
        assertNotNull(Screens.iconOf(root, "Chess"));
        assertNull(Screens.withText(root, "Phone"));
        assertEquals(0, binding.flAd.getChildCount()); // no banner for 6 apps or fewer

        // The system uninstaller answers RESULT_CANCELED whether or not it removed the app.
        tap(root, "Notes");
        IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, asked.intent.getAction());
        // The uninstall request names the package in a package: URI.
        assertEquals("package:com.example.notes", asked.intent.getDataString());
        // Removing the package before the result comes back is what drops the row.
        shadowOf(page.getPackageManager()).deletePackage("com.example.notes");
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        Screens.idle(1000);
        assertNull(Screens.withText(root, "Notes"));

        tap(root, "Chess");
        asked = shadowOf(page).getNextStartedActivityForResult();
        // Chess stays installed, so the same cancelled result keeps its row.
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        Screens.idle(1000);
        assertNotNull(Screens.withText(root, "Chess"));
        // One row is left: Chess, now that Notes is gone.
        assertEquals(1, binding.list.getAdapter().getItemCount());
    }

    @Test
    public void bannerShowsPastSixAppsOrWhenAlwaysOn() {
        for (int i = 1; i <= 7; i++) install("com.example.app" + i, "App " + i, false);
        AppPageActivity many = Screens.open(AppPageActivity.class);
        Screens.idle(1000);
        // Seven apps is more than six, so a banner is added.
        assertEquals(1, loaded(many).flAd.getChildCount());

        // This leaves six apps, so only isAdAlwaysOn brings the banner now.
        shadowOf(many.getPackageManager()).deletePackage("com.example.app7");
        Screens.config("isAdAlwaysOn", "1");
        AppPageActivity few = Screens.open(AppPageActivity.class);
        Screens.idle(1000);
        assertEquals(1, loaded(few).flAd.getChildCount());
    }

    @Test
    public void leavingAsksFirstOnlyWhenTheBackAdIsOn() {
        AppPageActivity page = Screens.open(AppPageActivity.class);
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing()); // straight back to the main screen, no dialog
        // No dialog was shown on the way out.
        assertNull(ShadowDialog.getLatestDialog());

        Screens.config("isShowBackIntAd", "1");
        page = Screens.open(AppPageActivity.class);
        // With the back ad on, tapping the page body asks "Exit App Manager?".
        tap(((ListLoadingBinding) page.getBinding()).body);
        assertNotNull(Screens.withText(Screens.dialog(), "Exit App Manager?"));
        tap(Screens.dialog(), "Exit");
        assertFalse(page.isFinishing()); // the interstitial first
        Screens.idle(1000);
        // The page finishes once the interstitial has had its time.
        assertTrue(page.isFinishing());
    }
}
