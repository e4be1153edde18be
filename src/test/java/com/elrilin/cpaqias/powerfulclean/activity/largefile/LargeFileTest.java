/*
 * Robolectric tests of the large file cleaner. One test walks from home through the scan animation
 * to the list, switches the type, size and time filters through their popup menus, opens a file's
 * info dialog and deletes a selected file. The other calls FileQuery.queryBySize directly to check
 * the sizes, types and dates the filters rely on. Files are planted on shadow storage with exact
 * sizes and back-dated modification times.
 */
package com.elrilin.cpaqias.powerfulclean.activity.largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.FileQuery;
import app.util.TimeUtils;
import binding.ActivityLargeFileBinding;
import com.elrilin.cpaqias.powerfulclean.bean.FileBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as shown, so the Lottie scan plays to its end
public class LargeFileTest {
    /**
     * One megabyte in bytes, for planting files.
     */
    private static final int MB = 1024 * 1024;
    /**
     * One day in milliseconds, the unit File.setLastModified takes.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void setUp() {
        Screens.pastConsent();
        Screens.mediaStore();
    }

    /** Home -> scan -> list of the two large files, each filter, file info, delete one. */
    @Test
    public void homeToLargeFilesFilterAndDelete() throws Exception {
        long now = System.currentTimeMillis();
        // 5 MB is below the list's 10 MB bound, so the clip never shows.
        Screens.file("Movies/clip.mp4", 5 * MB);
        File image = Screens.file("DCIM/IMG.JPG", 12 * MB);
        File archive = Screens.file("Download/backup.zip", 60 * MB);
        // The image is 40 days old against the archive's 2, so the "1 month" filter splits them.
        image.setLastModified(now - 40 * DAY);
        archive.setLastModified(now - 2 * DAY);

        LargeFileActivity page = Screens.fromHome("Large File Cleaner", LargeLottieActivity.class, 9000, LargeFileActivity.class);
        Screens.idle(500);
        ActivityLargeFileBinding b = page.getBinding();
        // names() sorts, so the list's own order does not matter here.
        assertEquals(Arrays.asList("IMG.JPG", "backup.zip"), names(page));
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date(image.lastModified())),
                ((TextView) row(page, "IMG.JPG").findViewById(app.R.id.tvFileDate)).getText().toString());

        choose(b.llType, "Image");
        assertEquals(Arrays.asList("IMG.JPG"), names(page));
        choose(b.llType, "All types");
        // Only the 60 MB archive is at least 50 MB.
        choose(b.llSize, "50 MB");
        assertEquals(Arrays.asList("backup.zip"), names(page));
        choose(b.llSize, "10 MB");
        choose(b.llTime, "1 month");
        // With "1 month" only the 40-day-old image is left, so this filter keeps files older than
        // a month.
        assertEquals(Arrays.asList("IMG.JPG"), names(page));
        choose(b.llTime, "All time");
        assertEquals(2, names(page).size());

        // The info dialog's create time is the file's modification date.
        row(page, "IMG.JPG").findViewById(app.R.id.ivFileInfo).performClick();
        Screens.idle(100);
        String created = "create time: " + new SimpleDateFormat("MMM dd, yyyy").format(new Date(image.lastModified()));
        assertNotNull(Screens.withText(Screens.dialog(), created));
        ShadowDialog.getLatestDialog().dismiss();

        row(page, "backup.zip").performClick();
        Screens.idle(100);
        assertTrue(b.btnDelete.isEnabled());
        // The button shows the selected file's size as the system formatter writes it.
        assertEquals("DELETE " + Formatter.formatFileSize(page, 60L * MB), b.btnDelete.getText().toString());
        b.btnDelete.performClick();
        Screens.idle(100);
        Screens.tap(Screens.dialog(), "Delete");
        Screens.idle(600);
        assertFalse(archive.exists());
        assertTrue(image.exists());
        assertEquals(Arrays.asList("IMG.JPG"), names(page));
        // With nothing selected, the button drops the size.
        assertEquals("DELETE", b.btnDelete.getText().toString());
    }

    /**
     * What the filters rest on: the query's inclusive 10 MB bound over media and other files,
     * extensions in lower case, dates in milliseconds for the age rule, documents not "other".
     */
    @Test
    public void filterRules() throws Exception {
        long now = System.currentTimeMillis();
        // Exactly 10 MB with an upper-case extension: it is still found and still counts as a
        // video.
        Screens.file("Movies/clip.MP4", 10 * MB).setLastModified(now - 40 * DAY);
        Screens.file("Download/notes.pdf", 11 * MB).setLastModified(now - 20 * DAY);
        Screens.file("Download/data.bin", 11 * MB);
        // One byte under the bound, so it is left out.
        Screens.file("Download/small.zip", 10 * MB - 1);

        Map<String, FileBean> found = new HashMap<>();
        for (FileBean bean : FileQuery.queryBySize(Screens.app(), 10L * MB)) found.put(bean.getName(), bean);
        assertEquals(3, found.size());
        FileBean clip = found.get("clip.MP4");
        assertTrue(clip.isVideo());
        assertFalse(clip.isOther());
        // The time is in milliseconds, within 2 s of what was set.
        assertTrue(Math.abs(now - 40 * DAY - clip.getTime()) < 2000);
        assertTrue(TimeUtils.isOlderThanDays(clip.getTime(), 30));
        // 20 days old is not older than 30.
        assertFalse(TimeUtils.isOlderThanDays(found.get("notes.pdf").getTime(), 30));
        assertTrue(found.get("notes.pdf").isDoc());
        assertFalse(found.get("notes.pdf").isOther());
        assertTrue(found.get("data.bin").isOther());
    }

    /**
     * Opens a filter bar's popup and taps the choice by its text.
     */
    private static void choose(View bar, String choice) {
        bar.performClick();
        Screens.idle(100);
        Screens.tap(shadowOf(Screens.app()).getLatestPopupWindow().getContentView(), choice);
        Screens.idle(200);
    }

    /**
     * Reads only the rows laid out as children of the RecyclerView, sorted by name.
     */
    private static List<String> names(LargeFileActivity page) {
        List<String> names = new ArrayList<>();
        ViewGroup list = page.getBinding().recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(app.R.id.tvFileName)).getText().toString());
        }
        Collections.sort(names);
        return names;
    }

    private static View row(LargeFileActivity page, String name) {
        ViewGroup list = page.getBinding().recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(app.R.id.tvFileName)).getText())) return row;
        }
        // Fails the test when no visible row has that name.
        throw new AssertionError("No row " + name);
    }
}
