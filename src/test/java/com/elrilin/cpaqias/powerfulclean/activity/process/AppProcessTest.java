package com.elrilin.cpaqias.powerfulclean.activity.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.install;
import static testing.Screens.tap;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.binding.ProgressListBinding;
import testing.Screens;

/** App process under Robolectric's activity and package managers: memory and apps set by the run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as shown, so the Lottie scan plays to its end
public class AppProcessTest {

    @Before
    public void setUp() {
        Screens.pastConsent();
        Screens.memory(3L << 30, 8L << 30); // 3 GB of 8 GB available
    }

    /** The page once its list (read on a background thread) has replaced its progress. */
    private static ProcessPageActivity loaded(ProcessPageActivity page) {
        Screens.idleUntil(() -> ((ProgressListBinding) page.getBinding()).progressBar.getVisibility() == View.GONE);
        return page;
    }

    @Test
    public void showsMemoryAndAppsAndOpensAnAppsDetails() {
        install("com.example.notes", "Notes", false);
        install("com.example.phone", "Phone", true);

        // Scan 3-4.5 s, completion animation, interstitial.
        ProcessPageActivity page = loaded(Screens.fromHome("App Process", ProcessLoadPageActivity.class, 8000, ProcessPageActivity.class));
        ProgressListBinding binding = (ProgressListBinding) page.getBinding();
        View root = page.getWindow().getDecorView();
        assertEquals("37.5 %", binding.txtRecommend.getText().toString());
        assertEquals(37, binding.working.getProgress());
        assertEquals("3.0 GB/8.0 GB", binding.emptyTextView.getText().toString());
        // Every installed package, system ones too, but not this app.
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        assertNotNull(Screens.iconOf(root, "Notes"));

        tap(root, "Phone");
        Intent asked = Screens.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, asked.getAction());
        assertEquals("package:com.example.phone", asked.getDataString());

        page.getOnBackPressedDispatcher().onBackPressed();
        assertNotNull(Screens.withText(Screens.dialog(), "RAM accounts for more than 37%.\nAre you sure want to leave?"));
        tap(Screens.dialog(), "Leave");
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavesAfterTheInterstitialOnlyWhenSwitchedOn() {
        ProcessPageActivity page = loaded(Screens.open(ProcessPageActivity.class));
        tap(((ProgressListBinding) page.getBinding()).clearLog);
        tap(Screens.dialog(), "Stay");
        assertFalse(page.isFinishing());
        tap(((ProgressListBinding) page.getBinding()).btnBackup);
        assertTrue(page.isFinishing()); // "Got it" leaves at once with the ad switched off

        // The remote-config switches on.
        for (String flag : new String[] {"isAdAlwaysOn", "isShowBackIntAd", "isGotItplayAd"}) Screens.config(flag, "1");
        page = loaded(Screens.open(ProcessPageActivity.class));
        page.getOnBackPressedDispatcher().onBackPressed();
        tap(Screens.dialog(), "Leave");
        assertFalse(page.isFinishing());
        Screens.idle(1000);
        assertTrue(page.isFinishing());

        page = loaded(Screens.open(ProcessPageActivity.class));
        tap(((ProgressListBinding) page.getBinding()).btnBackup);
        assertFalse(page.isFinishing());
        Screens.idle(1000);
        assertTrue(page.isFinishing());
    }
}
