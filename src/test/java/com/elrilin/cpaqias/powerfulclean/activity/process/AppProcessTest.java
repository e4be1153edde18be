package com.elrilin.cpaqias.powerfulclean.activity.process;

import static com.elrilin.cpaqias.powerfulclean.activity.manager.AppManagerTest.iconOf;
import static com.elrilin.cpaqias.powerfulclean.activity.manager.AppManagerTest.install;
import static com.elrilin.cpaqias.powerfulclean.activity.manager.AppManagerTest.loaded;
import static com.elrilin.cpaqias.powerfulclean.activity.manager.AppManagerTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.elrilin.cpaqias.powerfulclean.activity.MainActivity;
import com.elrilin.cpaqias.powerfulclean.activity.manager.AppManagerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ProgressListBinding;
import app.util.DeviceInfo;
import testing.Screens;

/** App process under Robolectric's activity and package managers: memory and apps set by the run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as shown, so the Lottie scan plays to its end
public class AppProcessTest {

    @Before
    public void setUp() {
        AppManagerTest.pastStart();
        // 3 GB of 8 GB available.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        ActivityManager am = (ActivityManager) Screens.app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(memory);
        // DeviceInfo reads the memory info once per process and keeps it; an earlier test may have
        // filled it, so the kept one is read again, as this run's process would.
        am.getMemoryInfo(DeviceInfo.getMemoryInfo());
    }

    private static ProcessPageActivity open() {
        ProcessPageActivity page = Screens.open(ProcessPageActivity.class);
        return loaded(page, ((ProgressListBinding) page.getBinding()).progressBar);
    }

    @Test
    public void showsMemoryAndAppsAndOpensAnAppsDetails() {
        install("com.example.notes", "Notes", false);
        install("com.example.phone", "Phone", true);

        MainActivity main = Screens.open(MainActivity.class);
        Screens.idle(500);
        tap(Screens.withText(main.getWindow().getDecorView(), "App Process"));
        Screens.follow(ProcessLoadPageActivity.class);
        Screens.idle(8000); // scan 3-4.5 s, completion animation, interstitial
        ProcessPageActivity page = Screens.follow(ProcessPageActivity.class);
        ProgressListBinding binding = (ProgressListBinding) page.getBinding();
        loaded(page, binding.progressBar);
        View root = page.getWindow().getDecorView();
        assertEquals("37.5 %", binding.txtRecommend.getText().toString());
        assertEquals(37, binding.working.getProgress());
        assertEquals("3.0 GB/8.0 GB", binding.emptyTextView.getText().toString());
        // Every installed package, system ones too, but not this app.
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        assertNotNull(iconOf(root, "Notes"));

        tap(Screens.withText(root, "Phone"));
        Intent asked = Screens.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, asked.getAction());
        assertEquals("package:com.example.phone", asked.getDataString());

        page.getOnBackPressedDispatcher().onBackPressed();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Screens.withText(dialog, "RAM accounts for more than 37%.\nAre you sure want to leave?"));
        tap(Screens.withText(dialog, "Leave"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavesAfterTheInterstitialOnlyWhenSwitchedOn() {
        ProcessPageActivity page = open();
        tap(((ProgressListBinding) page.getBinding()).clearLog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(Screens.withText(dialog, "Stay"));
        assertFalse(page.isFinishing());
        tap(((ProgressListBinding) page.getBinding()).btnBackup);
        assertTrue(page.isFinishing()); // "Got it" leaves at once with the ad switched off

        AppManagerTest.flags("1");
        page = open();
        page.getOnBackPressedDispatcher().onBackPressed();
        tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave"));
        assertFalse(page.isFinishing());
        Screens.idle(1000);
        assertTrue(page.isFinishing());

        page = open();
        tap(((ProgressListBinding) page.getBinding()).btnBackup);
        assertFalse(page.isFinishing());
        Screens.idle(1000);
        assertTrue(page.isFinishing());
    }
}
