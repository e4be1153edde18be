/*
 * Builds WhatsApp media folders from files whose leading bytes match real formats, then opens the
 * cleaner from home and checks the per-category and total sizes. It then opens Video Messages,
 * selects two of the three real videos, deletes them and expects the finish screen. A file whose
 * bytes do not match its format is left out of every count, as are the .txt and .opus files. media
 * and bytes are shared with WhatsAppPagesTest, which builds its files the same way.
 */
package com.elrilin.cpaqias.powerfulclean.activity.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.dialog;
import static testing.Screens.file;
import static testing.Screens.follow;
import static testing.Screens.idle;
import static testing.Screens.tap;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrilin.cpaqias.powerfulclean.activity.jg.FinishActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Screens;

/** The WhatsApp cleaner from the home screen to the finish screen, on real-format files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as shown, so the Lottie scan plays to its end
public class WhatsAppCleanerTest {

    /**
     * Folder the cleaner scans, relative to where Screens.file writes; each category is a
     * subfolder of it.
     */
    public static final String MEDIA = "Android/media/com.whatsapp/WhatsApp/Media/";

    /** Leading bytes of real files, padded with zeros to the given size. */
    public static byte[] media(String kind, int size) {
        // kind picks the header, and any kind not listed falls to the mp3 one.
        byte[] head;
        switch (kind) {
            case "mp4": // ftyp box as ffmpeg writes it (isom; isom iso2 avc1 mp41), free, mdat
                head = bytes("00000020667479706973",
                        "6F6D0000020069736F6D69736F3261766331",
                        "6D70343100000008667265650000000C6D646174");
                break;
            case "jpg": // JFIF APP0
                head = bytes("FFD8FFE000104A46494600010100000100010000");
                break;
            case "png": // PNG signature and IHDR chunk
                head = bytes("89504E470D0A1A0A0000000D4948445200000001000000010806000000");
                break;
            default: // "mp3": ID3v2.4 tag header, then an MPEG-1 layer III frame header
                head = bytes("494433040000000000000000FFFB9064");
        }
        // copyOf pads with zero bytes up to size, or cuts the header short if size is smaller, so
        // the file is always exactly size bytes long.
        return Arrays.copyOf(head, size);
    }

    public static byte[] bytes(String... hex) {
        String all = String.join("", hex);
        byte[] out = new byte[all.length() / 2];
        // Each pair of hex characters makes one byte: "FF" parses to 255, and the cast stores -1.
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(all.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    @Test
    public void cleansSelectedVideosFromHome() throws Exception {
        Screens.pastConsent();
        File v1 = file(MEDIA + "WhatsApp Video/VID-1.mp4", media("mp4", 3000));
        File v2 = file(MEDIA + "WhatsApp Video/Sent/VID-2.mp4", media("mp4", 5000));
        File v3 = file(MEDIA + "WhatsApp Video/VID-3.mp4", media("mp4", 2000));
        // Named .mp4 but without the video header, so it must be neither counted nor deleted.
        File notVideo = file(MEDIA + "WhatsApp Video/VID-4.mp4", "not a video".getBytes());
        file(MEDIA + "WhatsApp Images/IMG-1.jpg", media("jpg", 1500));
        file(MEDIA + "WhatsApp Images/IMG-2.png", media("png", 500));
        // Given only a length, with no header bytes; this file and the .opus file below add
        // nothing to the totals.
        file(MEDIA + "WhatsApp Images/notes.txt", 700);
        file(MEDIA + "WhatsApp Audio/AUD-1.mp3", media("mp3", 4096));
        file(MEDIA + "WhatsApp Audio/AUD-2.opus", 900);

        WupActivity wup = Screens.fromHome("WhatsAPP\nCleaner", WAppLoadActivity.class, 6000, WupActivity.class);
        idle(200);

        // 10,000 B of video, 2,000 B of images, 4,096 B of audio: 16,096 B = 15.7 KB.
        assertEquals("15.7 KB", wup.getBinding().titleView.getText() + " " + wup.getBinding().subtitleView.getText());
        RecyclerView list = wup.getBinding().list;
        for (int i = 0; i < 3; i++) {
            TextView size = list.getChildAt(i).findViewById(app.R.id.tv_size);
            // Rows run Video, Images, Audio. 10,000 B is 9.8 KB; 1,500 + 500 = 2,000 B is 2.0 KB,
            // leaving out the .txt; 4,096 B is 4.0 KB.
            assertEquals(new String[] {"9.8 KB", "2.0 KB", "4.0 KB"}[i], size.getText().toString());
        }

        tap(wup, "Video Messages");
        WAppMsgActivity page = follow(WAppMsgActivity.class);
        idle(200);
        assertEquals("Video Messages", page.getBinding().titleText.getText().toString());
        RecyclerView grid = page.getBinding().recyclerView;
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid holds the three real videos; VID-4 is not among them.
        assertEquals(3, grid.getChildCount());
        // Delete stays disabled until something is selected.
        assertFalse(page.getBinding().deleteButton.isEnabled());

        // Select v1 and v3.
        for (int i = 0; i < 3; i++) {
            String path = page.adapter.items.get(i).getPath();
            // The adapter's order is not assumed, so each item is matched by path and every one
            // but v2 is tapped.
            if (!path.equals(v2.getAbsolutePath())) grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle(100);
        }
        // v1 and v3 make 3,000 + 2,000 = 5,000 B, which is 4.9 KB.
        assertEquals("4.9 KB", page.getBinding().countText.getText() + " " + page.getBinding().sizeText.getText());
        assertTrue(page.getBinding().deleteButton.isEnabled());

        page.getBinding().deleteButton.performClick();
        idle(100);
        tap(dialog(), "Delete");
        idle(100);

        assertFalse(v1.exists());
        assertTrue(v2.exists());
        assertFalse(v3.exists());
        // It is not in the list, so the delete leaves it alone.
        assertTrue(notVideo.exists());
        follow(FinishActivity.class);
    }
}
