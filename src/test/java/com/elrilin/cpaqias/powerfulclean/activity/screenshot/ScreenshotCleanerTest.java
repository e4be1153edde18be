/*
 * Runs the screenshot cleaner end to end on real image files. Four screenshots dated in March and
 * April 2024 sit under DCIM/Screenshots, and one photo sits under DCIM/Camera, which must be
 * ignored. The test checks the total size and one list row per month with its visible photo cells.
 * It then selects March, cleans and confirms, and checks that only March's files are gone and the
 * total has dropped to April's.
 */
package com.elrilin.cpaqias.powerfulclean.activity.screenshot;

import static com.elrilin.cpaqias.powerfulclean.activity.similar.Pictures.day;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DisplayUtils;
import com.elrilin.cpaqias.powerfulclean.R;
import com.elrilin.cpaqias.powerfulclean.activity.similar.Pictures;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotCleanerTest {

    /** Home -> Screenshot Cleaner: DCIM/Screenshots by month with the total; cleaning March deletes just its files. */
    @Test
    public void groupsByMonthAndCleansTheSelection() throws Exception {
        Pictures.storage();
        File m1 = Pictures.copy("DCIM/Screenshots/a.png", 0, Bitmap.CompressFormat.PNG, day(3, 10));
        File m2 = Pictures.copy("DCIM/Screenshots/b.jpg", 9, Bitmap.CompressFormat.JPEG, day(3, 20));
        File a1 = Pictures.other("DCIM/Screenshots/c.jpg", day(4, 2));
        File a2 = Pictures.copy("DCIM/Screenshots/d.png", 5, Bitmap.CompressFormat.PNG, day(4, 30));
        File camera = Pictures.copy("DCIM/Camera/e.png", 5, Bitmap.CompressFormat.PNG, day(3, 12));

        // Goes from the home tile through the loading page to the result page, with 6000 ms
        // allowed for the scan.
        JieTuActivity page = Screens.fromHome("Screenshot Cleaner", JieTuloadActivity.class, 6000, JieTuActivity.class);
        Screens.idle(1000);

        View total = page.findViewById(R.id.linear_three);
        // The formatted total is split into its number and unit, and each part is looked up on its
        // own, so the two need not share one text view.
        String[] size = DisplayUtils.formatSize(m1.length() + m2.length() + a1.length() + a2.length()).split(" ");
        assertNotNull(Screens.withText(total, size[0]));
        assertNotNull(Screens.withText(total, size[1]));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // One row per month: the Camera file is not a screenshot and makes no third group.
        assertEquals(2, list.getChildCount());
        assertEquals(2, photos(list, "2024/03"));
        assertEquals(2, photos(list, "2024/04"));

        Screens.tap(row(list, "2024/03"), "SELECT ALL");
        Screens.idle(300);
        // The button label carries the selection count, here March's two files.
        Screens.tap(page, "CLEAN(2)");
        Screens.idle(300);
        Screens.tap(Screens.dialog(), "Delete");
        Screens.idle(1300);

        assertFalse(m1.exists() || m2.exists());
        assertTrue(a1.exists() && a2.exists() && camera.exists());
        // March's row is gone once its last files are deleted.
        assertEquals(1, list.getChildCount());
        assertEquals(2, photos(list, "2024/04"));
        assertNotNull(Screens.withText(total, DisplayUtils.formatSize(a1.length() + a2.length()).split(" ")[0]));
    }

    private static View row(RecyclerView list, String month) {
        int i = 0;
        while (Screens.withText(list.getChildAt(i), month) == null) i++;
        return list.getChildAt(i);
    }

    /** The photo cells a group shows. */
    private static int photos(RecyclerView list, String month) {
        ViewGroup grid = row(list, month).findViewById(R.id.gridLayout);
        int n = 0;
        // Counting only visible cells skips the invisible padding that fills a short row out to
        // three.
        for (int i = 0; i < grid.getChildCount(); i++) if (grid.getChildAt(i).getVisibility() == View.VISIBLE) n++;
        return n;
    }
}
