/*
 * End-to-end Robolectric test of the junk cleaner. Files are planted on shadow storage, and the
 * home button starts the scan page, which hands over to the result list, then the cleaning page
 * and the finish screen. Each page is picked up with Screens.follow after the idle time its
 * animation or delay needs. The result list groups junk by kind, and only the files still ticked
 * when cleaning starts are deleted and passed to the media scanner.
 */
package com.elrilin.cpaqias.powerfulclean.activity.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.elrilin.cpaqias.powerfulclean.activity.MainActivity;
import com.elrilin.cpaqias.powerfulclean.activity.jg.FinishActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import testing.Screens;

/** The junk cleaner as the user runs it: home -> scan -> result list -> cleaning -> finish. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    @Test
    public void cleansTheCheckedJunkFromHome() throws Exception {
        Screens.pastConsent();
        Screens.mediaStore();
        // The junk sizes add up to 3072 + 2048 + 1536 + 512 = 7168 bytes, shown as 7.0 KB.
        File apk = Screens.file("Download/old.apk", 3072);
        File tmp = Screens.file("cache/x.tmp", 2048);
        File log1 = Screens.file("logs/a.log", 1536);
        File log2 = Screens.file("logs/b.log", 512);
        // A photo and a text file named after apks are not junk, so a name that contains "apk" is
        // not enough.
        File photo = Screens.file("DCIM/p.jpg", 4096);
        File note = Screens.file("Documents/apk.txt", 1000);

        MainActivity main = Screens.open(MainActivity.class);
        Screens.idle(500);
        main.findViewById(app.R.id.scrollActionButton).performClick();
        SkActivity sk = Screens.follow(SkActivity.class);
        // The scan page needs this long to reach its "Completed!" state.
        Screens.idle(5500);
        assertNotNull(Screens.withText(sk, "Completed!"));
        Screens.idle(1500);
        JunkSActivity junk = Screens.follow(JunkSActivity.class);
        Screens.idle(7000);

        ExpandableListAdapter list = junk.getBinding().expandableList.getExpandableListAdapter();
        // Groups come in the order apks, temp files, logs; the two logs' order is not fixed, so
        // they are compared as a set.
        assertEquals(List.of("old.apk"), names(list, 0));
        assertEquals(List.of("x.tmp"), names(list, 1));
        assertEquals(Set.of("a.log", "b.log"), Set.copyOf(names(list, 2)));
        assertEquals("7.0", junk.getBinding().tvSize.getText().toString());
        assertEquals("KB", junk.getBinding().tvUnit.getText().toString());
        assertEquals("Clean up 7.0 KB", junk.getBinding().tvBtn.getText().toString());

        // The user opens the groups and unticks b.log.
        for (int g = 0; g < 3; g++) junk.getBinding().expandableList.expandGroup(g);
        Screens.idle(100);
        View root = junk.getWindow().getDecorView();
        // 3.0 KB is old.apk's 3072 bytes, shown once its group is open.
        assertNotNull(Screens.withText(root, "3.0 KB"));
        ((View) Screens.withText(root, "b.log").getParent()).performClick();
        // Unticking b.log leaves 7168 - 512 = 6656 bytes, or 6.5 KB.
        assertEquals("Clean up 6.5 KB", junk.getBinding().tvBtn.getText().toString());

        junk.getBinding().tvBtn.performClick();
        ClingActivity cling = Screens.follow(ClingActivity.class);
        Screens.idle(8500);
        assertFalse(apk.exists() || tmp.exists() || log1.exists());
        assertTrue(log2.exists() && photo.exists() && note.exists());
        // Every deleted path, and no other, reached the media scanner.
        assertEquals(Set.of(apk.getPath(), tmp.getPath(), log1.getPath()), Set.copyOf(ShadowMediaScannerConnection.getSavedPaths()));
        assertEquals("100", ((TextView) cling.findViewById(app.R.id.tvProgress)).getText().toString());

        FinishActivity finish = Screens.follow(FinishActivity.class);
        assertNotNull(Screens.withText(finish, "Junk Cleaner\n6.5 KB cleaned"));
    }

    /**
     * Reads the names of one group's files in the adapter's order.
     */
    private static List<String> names(ExpandableListAdapter list, int group) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildrenCount(group); i++) {
            names.add(((com.elrilin.cpaqias.powerfulclean.bean.ChildBean) list.getChild(group, i)).getChildname());
        }
        return names;
    }
}
