/*
 * Robolectric tests of the finish screen. It is opened with a "from" tool label and an optional
 * "clean_size" byte count, and shows the label with either the cleaned size or "Done". It lists
 * the other tools as cards, and leaves either for a tapped tool or, on back, for the main screen,
 * finishing itself each time.
 */
package com.elrilin.cpaqias.powerfulclean.activity.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.idle;
import static testing.Screens.nextStarted;
import static testing.Screens.open;
import static testing.Screens.withText;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.activity.MainActivity;
import com.elrilin.cpaqias.powerfulclean.activity.batteryinfo.BaloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishActivityTest {

    @Test
    public void showsTheResultAndTheOtherToolsAndEachCardOpensItsTool() {
        // 1536 bytes is 1536 / 1024 = 1.5 KB, which is why the result line reads "1.5 KB cleaned".
        FinishActivity finish = open(FinishActivity.class, new Intent().putExtra("from", "Junk Cleaner").putExtra("clean_size", 1536L));
        idle(500);
        View screen = finish.getWindow().getDecorView();
        assertNotNull(withText(screen, "Junk Cleaner\n1.5 KB cleaned"));
        RecyclerView tools = finish.findViewById(app.res.ResourceIds.rvAppUsage);
        // Seven cards, one for each of the other tools.
        assertEquals(7, tools.getAdapter().getItemCount());
        // The tool named in "from" gets no card of its own.
        assertNull(withText(tools, "Junk Cleaner"));
        // Cleaning junk just now moves the junk cleaner last; it is the tool just used, so it goes.
        assertTrue(PreferenceStore.getDefault().getLong("last_use_junk_cleaner", 0L) > 0);

        // The label's second parent is the card, and the click goes to the card's child with that
        // id.
        View battery = (View) withText(tools, "Battery Info").getParent().getParent();
        battery.findViewById(app.res.ResourceIds.permName).performClick();
        // The tapped card starts its tool and closes the finish screen.
        assertEquals(BaloadActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(finish.isFinishing());
    }

    @Test
    public void withoutACleanedSizeItSaysDoneAndBackReturnsToTheMainScreen() {
        FinishActivity finish = open(FinishActivity.class, new Intent().putExtra("from", "Battery Info"));
        // With no "clean_size" extra, the line ends in "Done" instead of a size.
        assertNotNull(withText(finish, "Battery Info\nDone"));
        finish.getOnBackPressedDispatcher().onBackPressed();
        // Back goes to the main screen rather than to the page that opened this one.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(finish.isFinishing());
    }
}
