/*
 * Opens the dialogs in two ways: a real back press on a tool page, and direct calls to
 * `DialogHelper` on a bare activity. Views are found by the text they show. Each callback appends
 * its argument to `got`, so a test can check which taps reached their callback and in what order.
 * The config value `isShowBackIntAd` turns on the paths that wait for an interstitial, and those
 * callbacks land only after the clock is idled.
 */
package dialog;

import static org.junit.Assert.*;
import static testing.Screens.*;

import android.app.Activity;
import android.app.Dialog;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elrilin.cpaqias.powerfulclean.activity.MainActivity;
import com.elrilin.cpaqias.powerfulclean.activity.manager.AppPageActivity;
import com.elrilin.cpaqias.powerfulclean.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** DialogHelper's dialogs: their texts, and each button doing what the caller passed. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        pastConsent();
    }

    /**
     * Searches the latest dialog's decor view, so it fails if another dialog has opened on top.
     */
    private static View shows(String text) {
        View view = withText(dialog(), text);
        assertNotNull("dialog shows " + text, view);
        return view;
    }

    /**
     * The dialog is captured before the click, so the check is on the dialog that was tapped even
     * if the click opens another.
     */
    private static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shows(text).performClick();
        assertFalse(text + " closes the dialog", dialog.isShowing());
    }

    private Unit note(Object what) {
        got.add(what);
        return Unit.INSTANCE;
    }

    @Test
    public void leavingAToolAsksWithAnAdCardThenLeavesAfterTheInterstitial() {
        // Turns on the back interstitial, which also makes leaving a tool page ask first.
        config("isShowBackIntAd", "1");
        AppPageActivity page = open(AppPageActivity.class);
        idle(500);
        page.getOnBackPressedDispatcher().onBackPressed();
        shows("Exit App Manager?");
        shows("Exit App Manager? Miss opportunity to manage unused apps and free up space.");
        idle(500);
        shows("Test ad");
        tap("Cancel");
        assertFalse(page.isFinishing());

        page.getOnBackPressedDispatcher().onBackPressed();
        tap("Exit");
        idle(1000);
        // Exactly one interstitial was shown before the page finished.
        assertEquals(1, ads.AdCounter.getInstance().displayCount);
        assertTrue(page.isFinishing());
    }

    @Test
    public void eachButtonDoesWhatItsCallerPasses() {
        Activity page = open(AppCompatActivity.class);
        DialogHelper.showExitConfirm(page, false, b -> note(b));
        // With the back ad off, no dialog opens and the callback gets `false` at once.
        assertEquals("no dialog while the back ad is off", List.of(false), got);
        DialogHelper.showExitConfirm(page, true, b -> note(b));
        tap("Cancel");
        DialogHelper.showExitConfirm(page, true, b -> note(b));
        tap("Exit");
        assertEquals(List.of(false, true), got);

        got.clear();
        for (String button : new String[] {"Cancel", "Delete"}) {
            DialogHelper.showDeleteFileDialog(page, () -> note("file"));
            shows("Selected files cannot be recovered after deleting, continue anyway?");
            tap(button);
            DialogHelper.showDeletePhotoDialog(page, () -> note("photo"));
            shows("The selected photo(s) will be deleted permanently.");
            tap(button);
            DialogHelper.showConfirmDialog(page, "Scan in Progress", "Sure?", "Continue", "Exit", () -> note("confirm"));
            shows("Scan in Progress");
            // In this dialog only "Exit" runs the action; "Continue" only closes it.
            tap(button.equals("Cancel") ? "Continue" : "Exit");
        }
        // Only the "Delete" round reached the callbacks, one note per dialog.
        assertEquals(List.of("file", "photo", "confirm"), got);

        got.clear();
        config("isShowBackIntAd", "1");
        DialogHelper.showDeleteFileDialog(page, () -> note("file"));
        tap("Delete");
        // With the back ad on, the delete action runs only after the interstitial, so `got` stays
        // empty until the idle below.
        assertEquals("waits for the interstitial", List.of(), got);
        idle(1000);
        DialogHelper.showRamWarningDialog(page, 85, b -> note(b));
        shows("RAM accounts for more than 85%.\nAre you sure want to leave?");
        // "Stay" reaches no callback; only "Leave" does, passing `true`.
        tap("Stay");
        DialogHelper.showRamWarningDialog(page, 85, b -> note(b));
        tap("Leave");
        DialogHelper.showPermissionDialog(page, "Needed to scan.", "Storage", "Allow", "Later", d -> note("allow"), d -> note("later"));
        shows("Needed to scan.");
        shows("Storage");
        tap("Later");
        // With null texts the dialog falls back to its defaults, such as the "Permission required"
        // title.
        DialogHelper.showPermissionDialog(page, null, null, null, null, d -> note("allow"), d -> note("later"));
        shows("Permission required");
        tap("Allow");
        DialogHelper.showLeaveConfirmDialog(page, "App Process", 12, () -> note("leave"));
        // The process count 12 is formatted into the message, and the title argument does not
        // appear in it.
        shows("12 background processes are still running. Are you sure you want to leave?");
        tap("Exit");
        assertEquals(List.of("file", true, "later", "allow", "leave"), got);

        // The sixth argument is a millisecond timestamp, shown formatted as the create time.
        FileBean bean = new FileBean("clip.mp4", "/sdcard/Movies/clip.mp4", 2048, false, "mp4", 1704196800000L, false);
        DialogHelper.showFileInfoDialog(page, bean);
        shows("clip.mp4");
        shows("create time: Jan 02, 2024");
        // The size is checked through `Formatter` so it matches the device's units and locale.
        shows("size: " + Formatter.formatFileSize(page, 2048));
        shows("path: /sdcard/Movies/clip.mp4");

        DialogHelper.returnToMain(page);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // `returnToMain` both starts `MainActivity` and finishes the page it was called from.
        assertTrue(page.isFinishing());
    }
}
