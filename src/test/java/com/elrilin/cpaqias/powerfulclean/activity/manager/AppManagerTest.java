package com.elrilin.cpaqias.powerfulclean.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.elrilin.cpaqias.powerfulclean.activity.MainActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import app.R;
import app.binding.ListLoadingBinding;
import app.util.PreferenceStore;
import testing.Screens;

/** App manager under Robolectric's package manager: apps installed by the run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as shown, so the Lottie scan plays to its end
public class AppManagerTest {

    @Before
    public void setUp() {
        pastStart();
    }

    /** The state after the start: consent given, the SDKs ad events log through up, switches off. */
    public static void pastStart() {
        Screens.pastConsent();
        FacebookSdk.sdkInitialize(Screens.app());
        if (FirebaseApp.getApps(Screens.app()).isEmpty()) FirebaseApp.initializeApp(Screens.app());
        flags("0");
    }

    /** The remote-config switches these pages read (the store outlives a test: set them each time). */
    public static void flags(String on) {
        PreferenceStore.getDefault().putString("isAdAlwaysOn", on);
        PreferenceStore.getDefault().putString("isShowBackIntAd", on);
        PreferenceStore.getDefault().putString("isGotItplayAd", on);
    }

    /** Installs a package with this label, as the device would have it. */
    public static void install(String pkg, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        if (system) info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        shadowOf(Screens.app().getPackageManager()).installPackage(info);
    }

    /** Taps the row or cell holding this view, as a finger on its text would. */
    public static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** The icon shown on the row of the app with this name. */
    public static Drawable iconOf(View root, String name) {
        View row = (View) Screens.withText(root, name).getParent();
        return ((ImageView) row.findViewById(R.id.appIcon)).getDrawable();
    }

    /** Waits for the page's list (read on a background thread) to replace its progress. */
    public static <T extends Activity> T loaded(T page, View progress) {
        for (int i = 0; i < 100 && progress.getVisibility() != View.GONE; i++) Screens.idle(100);
        return page;
    }

    private static ListLoadingBinding loaded(AppPageActivity page) {
        ListLoadingBinding binding = (ListLoadingBinding) page.getBinding();
        loaded(page, binding.progress);
        return binding;
    }

    @Test
    public void listsUserAppsAndDropsARowOnlyWhenItsPackageIsGone() {
        install("com.example.notes", "Notes", false);
        install("com.example.chess", "Chess", false);
        install("com.example.phone", "Phone", true);

        MainActivity main = Screens.open(MainActivity.class);
        Screens.idle(500);
        tap(Screens.withText(main.getWindow().getDecorView(), "App\nManager"));
        Screens.follow(AppMActivity.class);
        Screens.idle(8000); // scan 3-4.5 s, completion animation, interstitial
        AppPageActivity page = Screens.follow(AppPageActivity.class);
        ListLoadingBinding binding = loaded(page);
        View root = page.getWindow().getDecorView();
        // Only the user apps: not the system app, not this app.
        assertEquals(2, binding.list.getAdapter().getItemCount());
        assertNotNull(iconOf(root, "Chess"));
        assertNull(Screens.withText(root, "Phone"));
        assertEquals(0, binding.flAd.getChildCount()); // no banner for 6 apps or fewer

        // The system uninstaller answers RESULT_CANCELED whether or not it removed the app.
        tap(Screens.withText(root, "Notes"));
        IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, asked.intent.getAction());
        assertEquals("package:com.example.notes", asked.intent.getDataString());
        shadowOf(page.getPackageManager()).deletePackage("com.example.notes");
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        Screens.idle(1000);
        assertNull(Screens.withText(root, "Notes"));

        tap(Screens.withText(root, "Chess"));
        asked = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        Screens.idle(1000);
        assertNotNull(Screens.withText(root, "Chess"));
        assertEquals(1, binding.list.getAdapter().getItemCount());
    }

    @Test
    public void bannerShowsPastSixAppsOrWhenAlwaysOn() {
        for (int i = 1; i <= 7; i++) install("com.example.app" + i, "App " + i, false);
        AppPageActivity many = Screens.open(AppPageActivity.class);
        Screens.idle(1000);
        assertEquals(1, loaded(many).flAd.getChildCount());

        shadowOf(many.getPackageManager()).deletePackage("com.example.app7");
        PreferenceStore.getDefault().putString("isAdAlwaysOn", "1");
        AppPageActivity few = Screens.open(AppPageActivity.class);
        Screens.idle(1000);
        assertEquals(1, loaded(few).flAd.getChildCount());
    }

    @Test
    public void leavingAsksFirstOnlyWhenTheBackAdIsOn() {
        AppPageActivity page = Screens.open(AppPageActivity.class);
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing()); // straight back to the main screen, no dialog
        assertNull(ShadowDialog.getLatestDialog());

        PreferenceStore.getDefault().putString("isShowBackIntAd", "1");
        page = Screens.open(AppPageActivity.class);
        tap(((ListLoadingBinding) page.getBinding()).body);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Screens.withText(dialog, "Exit App Manager?"));
        tap(Screens.withText(dialog, "Exit"));
        assertFalse(page.isFinishing()); // the interstitial first
        Screens.idle(1000);
        assertTrue(page.isFinishing());
    }
}
