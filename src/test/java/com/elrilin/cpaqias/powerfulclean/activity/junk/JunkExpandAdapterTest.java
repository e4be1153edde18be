/*
 * Unit tests of the scan result adapter on its own. Groups are filled one at a time with addGroup,
 * and each change in ticks reports the new ticked byte total through the constructor's callback.
 * Rows are inflated into a plain FrameLayout so their icons and click listeners can be checked.
 */
package com.elrilin.cpaqias.powerfulclean.activity.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.JunkExpandAdapter;
import app.R;
import com.elrilin.cpaqias.powerfulclean.bean.ChildBean;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The scan result list's rules: what is ticked, what the group box shows, what the total is. */
@RunWith(RobolectricTestRunner.class)
public class JunkExpandAdapterTest {

    /**
     * Holds the last total the callback reported; it is -1 until the first report, and it is an
     * array because the lambda cannot assign a local.
     */
    private final long[] total = {-1};
    /**
     * The callback has a Kotlin function type, so it must return Unit.INSTANCE.
     */
    private final JunkExpandAdapter adapter = new JunkExpandAdapter(size -> {
        total[0] = size;
        return Unit.INSTANCE;
    });
    private final FrameLayout parent = new FrameLayout(Screens.app());

    @Test
    public void tickingFilesAndGroupsChangesTheTotal() {
        // A group still scanning spins and cannot be ticked.
        View scanning = adapter.getGroupView(0, true, null, parent);
        // Before addGroup, group 0 shows the loading drawable and takes no clicks.
        assertEquals(R.drawable.junk_loading, icon(scanning, R.id.ivGroupStatus));
        assertFalse(scanning.findViewById(R.id.ivGroupStatus).hasOnClickListeners());

        adapter.addGroup(0, List.of(child("a.apk", 3000), child("b.apk", 1000)));
        adapter.addGroup(1, List.of());
        adapter.addGroup(2, List.of(child("c.log", 500)));
        // All three files start ticked: 3000 + 1000 + 500 = 4500.
        assertEquals(4500, total[0]);
        View apks = adapter.getGroupView(0, true, null, parent);
        // The group's 4000 bytes are 4000 / 1024 = 3.906, shown as 3.9 KB.
        assertEquals("3.9 KB", ((TextView) apks.findViewById(R.id.tvGroupSize)).getText().toString());
        assertEquals(R.drawable.junk_checked, icon(apks, R.id.ivGroupStatus));
        View b = adapter.getChildView(0, 1, true, null, parent);
        assertEquals("b.apk", ((TextView) b.findViewById(R.id.tvChildName)).getText().toString());
        assertEquals(R.drawable.ICON_APK, icon(b, R.id.ivChildIcon));

        // Unticking one file lowers the total and unticks its group.
        b.performClick();
        // 4500 - 1000 = 3500.
        assertEquals(3500, total[0]);
        assertEquals(List.of("a.apk", "c.log"), ticked());
        assertEquals(R.drawable.junk_unchecked, icon(adapter.getChildView(0, 1, true, null, parent), R.id.ivChildCheck));
        assertEquals(R.drawable.junk_unchecked, icon(adapter.getGroupView(0, true, null, parent), R.id.ivGroupStatus));

        // The group's box then ticks all its files; again, it unticks them all.
        adapter.getGroupView(0, true, null, parent).findViewById(R.id.ivGroupStatus).performClick();
        assertEquals(4500, total[0]);
        assertEquals(List.of("a.apk", "b.apk", "c.log"), ticked());
        adapter.getGroupView(0, true, null, parent).findViewById(R.id.ivGroupStatus).performClick();
        // Only c.log's 500 bytes stay ticked.
        assertEquals(500, total[0]);
        assertEquals(List.of("c.log"), ticked());
        assertEquals(R.drawable.junk_unchecked, icon(adapter.getChildView(0, 0, false, null, parent), R.id.ivChildCheck));

        // A file ticked back alone ticks its group only when all its files are ticked.
        adapter.getChildView(0, 0, false, null, parent).performClick();
        // a.apk ticked back alone gives 500 + 3000 = 3500, while b.apk still keeps the group
        // unticked.
        assertEquals(3500, total[0]);
        assertEquals(R.drawable.junk_unchecked, icon(adapter.getGroupView(0, true, null, parent), R.id.ivGroupStatus));
        adapter.getChildView(0, 1, true, null, parent).performClick();
        assertEquals(R.drawable.junk_checked, icon(adapter.getGroupView(0, true, null, parent), R.id.ivGroupStatus));
    }

    /**
     * Builds a ticked file with the apk icon and a path under /sdcard/.
     */
    private static ChildBean child(String name, long size) {
        return new ChildBean(R.drawable.ICON_APK, name, "/sdcard/" + name, size, true, null, "");
    }

    /**
     * Names of the files the adapter reports as ticked, in its order.
     */
    private List<String> ticked() {
        return adapter.getChildBeans().stream().map(ChildBean::getChildname).collect(Collectors.toList());
    }

    /**
     * The resource id that the row's ImageView drawable was built from, read through Robolectric's
     * shadow.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
