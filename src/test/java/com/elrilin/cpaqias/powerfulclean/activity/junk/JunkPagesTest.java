/*
 * Robolectric tests of the junk pages' side paths. With storage access denied, the scan page and
 * the result page both ask through a dialog, and they end when access is refused or still missing.
 * With only non-junk files, the result page offers "Got it" and goes to the finish screen. With
 * the back ad on, back asks before the page leaves.
 */
package com.elrilin.cpaqias.powerfulclean.activity.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.R;
import com.elrilin.cpaqias.powerfulclean.activity.jg.FinishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testing.Screens;

/** The junk pages' other branches: storage access refused, nothing found, back. */
@RunWith(RobolectricTestRunner.class)
public class JunkPagesTest {

    @Test
    public void withoutStorageAccessThePagesAskAndEnd() {
        Screens.noStorageAccess();

        // The scan page asks; refusing ends it.
        SkActivity sk = Screens.open(SkActivity.class);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The secondary button refuses, and the scan page finishes.
        ask.findViewById(R.id.secondaryButton).performClick();
        assertTrue(sk.isFinishing());

        // The result page asks too; access still missing after the settings screen ends it unscanned.
        JunkSActivity junk = Screens.open(JunkSActivity.class);
        ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The primary button opens the all-files-access settings screen for a result.
        ask.findViewById(R.id.primaryButton).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(junk).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.intent.getAction());
        // Coming back cancelled with access still missing ends the page without a scan, so its
        // button stays invisible.
        shadowOf(junk).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Screens.idle(7000);
        assertTrue(junk.isFinishing());
        assertEquals(View.INVISIBLE, junk.getBinding().tvBtn.getVisibility());
    }

    @Test
    public void nothingFoundSaysGotItAndFinishes() throws Exception {
        Screens.pastConsent();
        Screens.mediaStore();
        Screens.file("DCIM/p.jpg", 4096);
        Screens.file("Documents/apk.txt", 1000);

        JunkSActivity junk = Screens.open(JunkSActivity.class);
        Screens.idle(7000);
        // With nothing found, the button reads "Got it" and the size is zero bytes.
        assertEquals("Got it", junk.getBinding().tvBtn.getText().toString());
        assertEquals("0.0 B", junk.getBinding().tvSize.getText() + " " + junk.getBinding().tvUnit.getText());
        junk.getBinding().tvBtn.performClick();
        FinishActivity finish = Screens.follow(FinishActivity.class);
        assertNotNull(Screens.withText(finish, "Junk Cleaner\n0.0 B cleaned"));
    }

    @Test
    public void backOnTheResultPageAsksThenShowsTheAd() {
        Screens.pastConsent();
        Screens.mediaStore();
        Screens.config("isShowBackIntAd", "1");

        JunkSActivity junk = Screens.open(JunkSActivity.class);
        junk.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps the page open.
        exit.findViewById(R.id.cancelButton).performClick();
        assertTrue(!exit.isShowing() && !junk.isFinishing());

        junk.getOnBackPressedDispatcher().onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.confirmButton).performClick();
        // Confirm shows the interstitial first, and the page ends only after the wait.
        assertFalse(junk.isFinishing());
        Screens.idle(3000);
        assertTrue(junk.isFinishing());
    }
}
