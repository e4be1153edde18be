/*
 * Tests MediaAdapter's selection callback. The callback reports a pair: whether everything is
 * selected, and the selected beans in group order. Two groups, one holding a and b and one holding
 * c, are bound by hand, and each step checks the last pair reported.
 */
package com.elrilin.cpaqias.powerfulclean.activity.similar;

import static org.junit.Assert.*;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adapter.MediaAdapter;
import com.elrilin.cpaqias.powerfulclean.R;
import com.elrilin.cpaqias.powerfulclean.bean.MediaBean;
import com.elrilin.cpaqias.powerfulclean.bean.MediaTimeBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class MediaAdapterTest {

    /**
     * Latest pair the callback reported; setGroups already fires it once.
     */
    private Pair<Boolean, ? extends List<MediaBean>> last;

    /** A tapped card selects one photo; select all covers every group; removal drops emptied groups. */
    @Test
    public void selectionAcrossGroups() {
        MediaBean a = bean("a"), b = bean("b"), c = bean("c");
        MediaAdapter adapter = new MediaAdapter(selection -> {
            last = selection;
            return Unit.INSTANCE;
        });
        adapter.setGroups(List.of(new MediaTimeBean(0L, "", new ArrayList<>(List.of(a, b))), new MediaTimeBean(0L, "", new ArrayList<>(List.of(c)))));
        assertEquals(new Pair<>(false, List.of()), last);

        MediaAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(Screens.app()), 0);
        adapter.onBindViewHolder(holder, 0);
        ViewGroup grid = holder.itemView.findViewById(R.id.gridLayout);
        grid.getChildAt(1).performClick();
        assertEquals(new Pair<>(false, List.of(b)), last);
        // The tapped cell's check mark shows the selection.
        assertTrue(grid.getChildAt(1).findViewById(R.id.imgClearall).isSelected());

        adapter.selectAll(true);
        assertEquals(new Pair<>(true, List.of(a, b, c)), last);
        // Emptying the first group drops it, and c alone, still selected, keeps the flag true.
        adapter.removeItems(List.of(a, b));
        assertEquals(1, adapter.getItemCount());
        assertEquals(new Pair<>(true, List.of(c)), last);
        adapter.removeItems(List.of(c));
        assertTrue(adapter.isDataEmpty());
        // An empty adapter reports nothing selected and a false flag.
        assertEquals(new Pair<>(false, List.of()), last);
    }

    /**
     * Beans differ only by path; the Uri, both longs and the type are the same for all of them.
     */
    private static MediaBean bean(String name) {
        return new MediaBean("/" + name + ".jpg", Uri.EMPTY, 0L, 0L, "image/jpeg");
    }
}
