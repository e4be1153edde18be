/*
 * Tests the two WhatsApp pages opened directly rather than from home. WupActivity asks for
 * all-files access before it scans, and shows an empty state for categories where nothing counted.
 * WAppMsgActivity is given a path list directly, and single taps and select-all change the
 * selected size. total and selected join the number and unit texts in the order the screen shows
 * them.
 */
package com.elrilin.cpaqias.powerfulclean.activity.whatsapp;

import static com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WhatsAppCleanerTest.MEDIA;
import static com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WhatsAppCleanerTest.media;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.dialog;
import static testing.Screens.file;
import static testing.Screens.idle;
import static testing.Screens.tap;
import static testing.Screens.withText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** WupActivity's permission and empty categories; WAppMsgActivity's selection and size rules. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppPagesTest {

    /**
     * Overall size as number, space, unit.
     */
    private static String total(WupActivity page) {
        return page.getBinding().titleView.getText() + " " + page.getBinding().subtitleView.getText();
    }

    /**
     * Selected size as number, space, unit.
     */
    private static String selected(WAppMsgActivity page) {
        return page.getBinding().countText.getText() + " " + page.getBinding().sizeText.getText();
    }

    @Test
    public void scansAfterStorageAccessIsAllowed() throws Exception {
        // Without storage access, the page asks before scanning.
        Screens.noStorageAccess();
        file(MEDIA + "WhatsApp Images/IMG-1.jpg", media("jpg", 1500));
        WupActivity page = Screens.open(WupActivity.class);

        tap(dialog(), "Allow");
        Intent settings = Screens.nextStarted();
        // Allow sends the user to the all-files access settings and keeps the page open for the
        // result.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertFalse(page.isFinishing());

        shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Granting the permission and then delivering the settings result makes the page scan, so
        // 1,500 B shows as 1.5 KB.
        shadowOf(page).receiveResult(settings, Activity.RESULT_OK, null);
        idle(100);
        assertEquals("1.5 KB", total(page));
    }

    @Test
    public void emptyCategoriesShowTheEmptyStateAndOpenNothing() throws Exception {
        Screens.pastConsent();
        // Neither file counts: the .mp4 lacks a video header, and the .opus is not taken as audio,
        // so the total is 0.0 B.
        file(MEDIA + "WhatsApp Video/VID-1.mp4", "not a video".getBytes());
        file(MEDIA + "WhatsApp Audio/PTT-1.opus", 800);
        WupActivity page = Screens.open(WupActivity.class);
        idle(100);

        assertEquals("0.0 B", total(page));
        RecyclerView list = page.getBinding().list;
        for (int i = 0; i < 3; i++) {
            View item = list.getChildAt(i);
            // Each of the three categories shows its empty view in place of thumbnails.
            assertEquals(View.VISIBLE, item.findViewById(app.R.id.empty_view).getVisibility());
            assertEquals(View.GONE, item.findViewById(app.R.id.layout_thumbnails).getVisibility());
        }
        tap(page, "Video Messages");
        // An empty category opens no page.
        assertNull(Screens.nextStarted());
        assertFalse(page.isFinishing());
    }

    @Test
    public void audioListSelectsOneOrAllAndSumsTheSelectedSizes() throws Exception {
        String a = file(MEDIA + "WhatsApp Audio/AUD-1.mp3", media("mp3", 1000)).getAbsolutePath();
        String b = file(MEDIA + "WhatsApp Audio/AUD-2.mp3", media("mp3", 3000)).getAbsolutePath();
        String gone = a.replace("AUD-1", "AUD-0");
        // The page takes its paths as an array string under PathList and its title under Tittle;
        // the third path, gone, names no file on disk.
        Intent intent = new Intent(Screens.app(), WAppMsgActivity.class)
                .putExtra("PathList", "[\"" + a + "\",\"" + b + "\",\"" + gone + "\"]")
                .putExtra("Tittle", "Audio Messages");
        WAppMsgActivity page = Screens.open(WAppMsgActivity.class, intent);
        idle(100);
        RecyclerView list = page.getBinding().recyclerView;
        View selectAll = page.getBinding().selectAllButton;
        View delete = page.getBinding().deleteButton;

        // A list of rows naming each file, not a grid of thumbnails.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertNotNull(withText(list, "AUD-1.mp3"));
        assertNotNull(withText(list, "AUD-2.mp3"));

        list.getChildAt(0).performClick();
        // Sizes under 1 KB stay in bytes, so 1,000 B reads 1000.0 B.
        assertEquals("1000.0 B", selected(page));
        assertTrue(delete.isEnabled());
        list.getChildAt(1).performClick();
        // Both files make 4,000 B, and 4,000 / 1,024 gives 3.9 KB.
        assertEquals("3.9 KB", selected(page));
        // Select all stays off, because the gone path is still unselected.
        assertFalse(selectAll.isSelected());
        list.getChildAt(0).performClick();
        // Unselecting a leaves b's 3,000 B, which is 2.9 KB.
        assertEquals("2.9 KB", selected(page));

        // A path gone from disk is selected with the rest but adds nothing.
        selectAll.performClick();
        // gone counts among the three selected paths but adds no bytes, so the size is 4,000 B
        // again.
        assertEquals("3.9 KB", selected(page));
        assertEquals(3, page.adapter.getSelectedPaths().size());
        selectAll.performClick();
        assertEquals("0.0 B", selected(page));
        // A second tap on select all clears everything and turns delete off.
        assertFalse(delete.isEnabled());
    }
}
