/*
 * Tests ImageSimilarity.findSimilarGroups on pictures written with native graphics, so the bitmaps
 * are really encoded and decoded. Each file gets a date from Pictures.day and becomes a MediaBean
 * holding its path, size and modification time.
 */
package app.util;

import static com.elrilin.cpaqias.powerfulclean.activity.similar.Pictures.day;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.net.Uri;

import com.elrilin.cpaqias.powerfulclean.activity.similar.Pictures;
import com.elrilin.cpaqias.powerfulclean.bean.MediaBean;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSimilarityTest {

    /**
     * A lightened copy (its flat grey crosses 128) and a JPEG copy join the first picture's group;
     * a different picture and a file that is no image stay out; with no look-alikes there is no group.
     */
    @Test
    public void groupsOnlyTheLookAlikes() throws Exception {
        MediaBean first = bean(Pictures.copy("DCIM/first.png", 0, Bitmap.CompressFormat.PNG, day(3, 1)));
        MediaBean other = bean(Pictures.other("DCIM/other.jpg", day(3, 2)));
        MediaBean lighter = bean(Pictures.copy("DCIM/lighter.png", 9, Bitmap.CompressFormat.PNG, day(3, 3)));
        MediaBean broken = bean(Screens.file("DCIM/broken.jpg", 500));
        MediaBean jpeg = bean(Pictures.copy("DCIM/jpeg.jpg", 0, Bitmap.CompressFormat.JPEG, day(3, 4)));

        // The single group is keyed by the path of its first member. That member is listed first,
        // followed by its look-alikes in input order.
        Map<String, List<MediaBean>> groups = ImageSimilarity.findSimilarGroups(Arrays.asList(first, other, lighter, broken, jpeg));
        assertEquals(1, groups.size());
        assertEquals(Arrays.asList(first, lighter, jpeg), groups.get(first.getPath()));

        // Here other comes first and has no match. Without lighter and jpeg, first has no match
        // either, so the map is empty.
        assertTrue(ImageSimilarity.findSimilarGroups(Arrays.asList(other, first, broken)).isEmpty());
    }

    private static MediaBean bean(File file) {
        // Size and time are read from the file on disk, so they match what was written.
        return new MediaBean(file.getPath(), Uri.EMPTY, file.length(), file.lastModified(), "image/*");
    }
}
