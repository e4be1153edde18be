/*
 * Tests isVideo and isImage of FileSignatureChecker on files in a temporary folder that begin with
 * the leading bytes of real files of each kind. Each test lists which names a check accepts, in
 * the order they were given. Files of another kind, text under a media extension and an empty file
 * show that the extension does not decide the result.
 */
package app.util;

import static com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WhatsAppCleanerTest.bytes;
import static com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WhatsAppCleanerTest.media;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FileSignatureChecker on the leading bytes real files of each kind start with. */
@RunWith(RobolectricTestRunner.class)
public class FileSignatureCheckerTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final FileSignatureChecker checker = FileSignatureChecker.INSTANCE;

    private File file(String name, byte[] head) throws Exception {
        File file = dir.newFile(name);
        // Pads each header with zeros to at least 64 bytes; a longer header is written in full.
        // For example, a 16-byte header becomes 16 header bytes followed by 48 zeros.
        Files.write(file.toPath(), Arrays.copyOf(head, Math.max(head.length, 64)));
        return file;
    }

    /** The names of the files the check accepts. */
    private static List<String> accepted(Predicate<File> check, File... files) {
        List<String> out = new ArrayList<>();
        // Keeps the input order, so the expected list must name the accepted files in the order
        // they were passed.
        for (File f : files) if (check.test(f)) out.add(f.getName());
        return out;
    }

    @Test
    public void videosAreKnownByTheirContainerHeader() throws Exception {
        File ffmpegMp4 = file("ffmpeg.mp4", media("mp4", 64));
        // A phone recording: ftyp mp42 (compatible isom mp42), then a moov box.
        File phoneMp4 = file("phone.mp4", bytes("0000001866747970", "6D703432000000006973", "6F6D6D7034320000B0A06D6F6F76"));
        // RIFF, little-endian size, "AVI " and the hdrl LIST.
        File avi = file("clip.avi", bytes("52494646A4F2030041564920", "4CFFCB700AADA76C"));
        // EBML header with an 8-byte size (mkvmerge) and with a 1-byte size (ffmpeg).
        File mkvLong = file("long.mkv", bytes("1A45DFA30100000000000023", "4286810142F7810142F2810442F3810842D0982091F7CF229AAC6F2D50CC71"));
        File mkvShort = file("short.mkv", bytes("1A45DFA3A34286810142F7810142F2810442F38108", "42D0982091F7CF229AAC6F2D50CC71"));
        File wav = file("voice.wav", bytes("52494646240800005741564566", "6D7420"));
        File webp = file("sticker.webp", bytes("524946461A000000574542505650", "3820"));
        File mp3 = file("song.mp3", media("mp3", 64));
        File jpg = file("photo.jpg", media("jpg", 64));
        // notes.mp4 has a video extension but text content. wav and webp begin with the same four
        // bytes as clip.avi, so the check must look past those bytes to tell them apart.
        File text = file("notes.mp4", "not a video at all, just some words".getBytes());
        // newFile leaves this file at zero length, unlike the files made by file, which are padded
        // to 64 bytes.
        File empty = dir.newFile("empty.mp4");

        assertEquals(Arrays.asList("ffmpeg.mp4", "phone.mp4", "clip.avi", "long.mkv", "short.mkv"),
                accepted(checker::isVideo, ffmpegMp4, phoneMp4, avi, mkvLong, mkvShort, wav, webp, mp3, jpg, text, empty));
    }

    @Test
    public void imagesAreKnownByTheirSignature() throws Exception {
        File jfif = file("jfif.jpg", media("jpg", 64));
        File exif = file("exif.jpg", bytes("FFD8FFE1186645786966000049492A00"));
        File png = file("shot.png", media("png", 64));
        File webp = file("sticker.webp", bytes("524946461A000000574542505650", "3820"));
        // Media of another kind under an image extension is rejected. The webp sticker, which
        // isVideo rejects, is accepted by isImage.
        File mp4 = file("clip.jpg", media("mp4", 64));
        File mp3 = file("song.png", media("mp3", 64));
        File text = file("notes.jpg", "JPEG? no, text".getBytes());

        assertEquals(Arrays.asList("jfif.jpg", "exif.jpg", "shot.png", "sticker.webp"),
                accepted(checker::isImage, jfif, exif, png, webp, mp4, mp3, text));
    }
}
