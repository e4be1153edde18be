/*
 * Drives ScreenshotAdapter with no RecyclerView attached, creating and binding view holders by
 * hand and watching the count that its selection callback reports. One test takes a March group of
 * two photos and an April group of one through several steps: group select-all, unselecting one
 * photo, select-all over the whole adapter, and removal. After each step it checks the bean flags,
 * the header label, the padded grid and the group count.
 */
package com.elrilin.cpaqias.powerfulclean.activity.screenshot;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.screenshot.ScreenshotAdapter;
import com.elrilin.cpaqias.powerfulclean.R;
import com.elrilin.cpaqias.powerfulclean.bean.ScreenPhotoBean;
import com.elrilin.cpaqias.powerfulclean.bean.ScreenshotBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotAdapterTest {

    /**
     * Last count passed to the adapter's callback. It stays -1 until the first call, so a callback
     * that never fired cannot pass for a count of zero.
     */
    private int count = -1;

    /**
     * A group's SELECT ALL selects its photos and reads UNSELECT ALL; unselecting a photo clears the
     * group flag; a short group is padded to one row of three; removal drops emptied groups.
     */
    @Test
    public void groupAndPhotoSelection() {
        ScreenPhotoBean p1 = new ScreenPhotoBean(new File("/1.png")), p2 = new ScreenPhotoBean(new File("/2.png"));
        ScreenshotBean march = new ScreenshotBean("2024/03", new ArrayList<>(List.of(p1, p2)));
        ScreenshotAdapter adapter = new ScreenshotAdapter(n -> {
            count = n;
            return Unit.INSTANCE;
        });
        adapter.setScreenshots(List.of(march, new ScreenshotBean("2024/04", new ArrayList<>(List.of(new ScreenPhotoBean(new File("/3.png")))))));

        ViewGroup grid = bind(adapter, 0).findViewById(R.id.gridLayout);
        // March's two photos sit in a row of three, so the third cell is padding and is kept
        // invisible rather than gone.
        assertEquals(3, grid.getChildCount());
        assertEquals(View.INVISIBLE, grid.getChildAt(2).getVisibility());

        Screens.withText(bind(adapter, 0), "SELECT ALL").performClick();
        assertEquals(2, count);
        assertTrue(march.isSelect() && p1.isSelect() && p2.isSelect());
        // Still false, because April's photo is not selected.
        assertFalse(adapter.isAllSelected());
        // The row must be bound again to see the new label, because nothing attached to the
        // adapter would rebind it.
        View row = bind(adapter, 0);
        assertNotNull(Screens.withText(row, "UNSELECT ALL"));

        ((ViewGroup) row.findViewById(R.id.gridLayout)).getChildAt(0).performClick();
        assertEquals(1, count);
        assertFalse(march.isSelect());
        assertEquals(List.of(p2), adapter.getSelectedPhotos());

        adapter.setAllSelected(true);
        assertTrue(adapter.isAllSelected());
        // Emptying March drops that group, so only April is left.
        adapter.removeFiles(List.of(p1, p2));
        assertEquals(1, adapter.getItemCount());
    }

    private static View bind(ScreenshotAdapter adapter, int position) {
        ScreenshotAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(Screens.app()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
