/*
 * Runs Similar Photos end to end on four generated images. first and lighter are one picture at
 * two brightnesses, jpeg is the same picture saved as JPEG, and other is a different picture. The
 * test checks the dialog for back during the scan, and that the three copies form one group dated
 * by its newest photo. It then checks that unselecting one photo after select-all leaves the other
 * two sized in the header, and that deleting them leaves jpeg alone in the group.
 */
package com.elrilin.cpaqias.powerfulclean.activity.similar;

import static com.elrilin.cpaqias.powerfulclean.activity.similar.Pictures.day;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DisplayUtils;
import com.elrilin.cpaqias.powerfulclean.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPhotosTest {

    /** Home -> Similar Photos: the near-copies form one group; deleting two of them removes those files. */
    @Test
    public void groupsTheNearCopiesAndDeletesTheSelected() throws Exception {
        Pictures.storage();
        File first = Pictures.copy("DCIM/Camera/first.png", 0, Bitmap.CompressFormat.PNG, day(3, 10));
        File lighter = Pictures.copy("DCIM/Camera/lighter.png", 9, Bitmap.CompressFormat.PNG, day(3, 11));
        File jpeg = Pictures.copy("DCIM/jpeg.jpg", 0, Bitmap.CompressFormat.JPEG, day(4, 2));
        File other = Pictures.other("DCIM/other.jpg", day(4, 3));

        // The 6500 ms wait covers the loading page before the result page opens.
        ChongfuPhotoActivity page = Screens.fromHome("Similar Photos", ChongfuLoadActivity.class, 6500, ChongfuPhotoActivity.class);

        // Back while the scan runs asks first; "Continue" stays.
        page.getOnBackPressedDispatcher().onBackPressed();
        Screens.tap(Screens.dialog(), "Continue");
        Screens.idle(300);
        assertFalse(page.isFinishing());
        // The progress bar hiding marks the end of the scan.
        Screens.idleUntil(() -> page.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);

        RecyclerView list = page.findViewById(R.id.recycler_view);
        // One group only: other pairs with nothing, so it forms no group.
        assertEquals(1, list.getChildCount());
        View group = list.getChildAt(0);
        assertNotNull(Screens.withText(group, "3 photos"));
        // Dated by the newest photo, which the media store lists first.
        assertNotNull(Screens.withText(group, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(jpeg.lastModified())));

        // Select all, then unselect the newest: the two older copies stay selected.
        Screens.tap(page, "Select all");
        Screens.idle(300);
        // Cell 0 holds jpeg, the newest, so first and lighter stay selected.
        Screens.tap(((ViewGroup) group.findViewById(R.id.gridLayout)).getChildAt(0));
        Screens.idle(300);
        String[] size = DisplayUtils.formatSize(first.length() + lighter.length()).split(" ");
        // The header shows number and unit as separate texts, so each is looked up on its own.
        assertNotNull(Screens.withText(page.findViewById(R.id.linear_top), size[0]));
        assertNotNull(Screens.withText(page.findViewById(R.id.linear_top), size[1]));

        Screens.tap(page, "DELETE");
        Screens.idle(300);
        Screens.tap(Screens.dialog(), "Delete");
        Screens.idle(1300);
        // Only the two selected copies are deleted; jpeg and other stay.
        assertFalse(first.exists() || lighter.exists());
        assertTrue(jpeg.exists() && other.exists());
        // The group is kept, with jpeg as its one remaining photo.
        assertNotNull(Screens.withText(list.getChildAt(0), "1 photos"));
    }
}
