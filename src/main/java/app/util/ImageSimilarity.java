/*
 * Decides whether two image files look alike, and clusters a list of media items into groups of
 * look-alike images. findSimilarGroups compares items pairwise through isSimilar. isSimilar
 * decodes both files, shrinks them, and turns each into a 64-character string of '0' and '1'
 * through toGrayPixels, dct and toBinaryHash, then counts the characters that differ. The pipeline
 * functions keep no state and share only the fixed 16x16 size, so toGrayPixels must produce
 * exactly 256 values in the column order that dct reads. A null decode or an exception makes a
 * pair count as not similar.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.elrilin.cpaqias.powerfulclean.bean.MediaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Compares two images by perceptual hash: both are scaled to 16x16, each pixel becomes its
 * luminance, a 16x16 DCT is taken, and the hashes are compared by Hamming distance.
 */
public final class ImageSimilarity {

    public static final String TAG = "SimilarHelper";
    /**
     * Passed as the receiver to decodeBitmapDefault; the class holds no mutable state.
     */
    public final static ImageSimilarity INSTANCE;

    static {
        INSTANCE = new ImageSimilarity();
    }
    /**
     * Returns true only when both files decode and their hashes differ in at most 5 of 64
     * positions; a null decode for either path gives false.
     */
    public static boolean isSimilar(String path1, String path2) {
        // Mask 6 sets both bits checked in decodeBitmapDefault, so the requested size becomes 16
        // by 16 whatever the 0 arguments say.
        Bitmap image1 = decodeBitmapDefault(INSTANCE, path1, 0, 0, 6, null);
        Bitmap image2 = decodeBitmapDefault(INSTANCE, path2, 0, 0, 6, null);
        if (image1 != null && image2 != null) {
            try {
                // Scaling to exactly 16x16 is what lets toGrayPixels yield the 256 values that dct
                // indexes; a smaller array would throw inside dct, and the catch would report the
                // pair as not similar.
                Bitmap resizedImage1 = Bitmap.createScaledBitmap(image1, 16, 16, true);
                Intrinsics.checkNotNullExpressionValue(resizedImage1, "createScaledBitmap(...)");
                Bitmap resizedImage2 = Bitmap.createScaledBitmap(image2, 16, 16, true);
                Intrinsics.checkNotNullExpressionValue(resizedImage2, "createScaledBitmap(...)");

                // 灰度化处理
                int[] grayPixels1 = toGrayPixels(resizedImage1);
                int[] grayPixels2 = toGrayPixels(resizedImage2);

                // 计算 DCT
                double[] dct1 = dct(grayPixels1);
                double[] dct2 = dct(grayPixels2);

                // 提取特征并转换为二进制哈希值
                String hash1 = toBinaryHash(dct1);
                String hash2 = toBinaryHash(dct2);

                // 判断是否相似
                boolean similar = isWithinThreshold(hash1, hash2, 5);

                return similar;

            } catch (Exception e) {
                // Any runtime failure in scaling or hashing is reported as not similar rather than
                // propagated.
                return false;
            } finally {
                // Both decoded bitmaps are recycled on every way out of the try, including the
                // return from the catch.
                image1.recycle();
                image2.recycle();
            }
        }
        return false;
    }

    /**
     * Returns a map from the path of each group's first item to that item followed by every item
     * judged similar to it; items with no match get no entry. remainingItems shrinks as items are
     * matched, and processedItems stops an already matched item from starting its own group.
     * Example with A, B, C where only A and B match: the pass for A drops A, groups B and keeps C;
     * B is then skipped; the pass for C drops C alone, so the result is {A: [A, B]}.
     */
    public static HashMap<String, List<MediaBean>> findSimilarGroups(List<MediaBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        HashMap<String, List<MediaBean>> groupedImages = new HashMap<>();

        // A separate list, so removals through the iterator leave the caller's list and the outer
        // loop untouched.
        List<MediaBean> remainingItems = new ArrayList<>();
        remainingItems.addAll(list);
        // Holds paths, so membership is checked by path string, not by item identity.
        List<String> processedItems = new ArrayList<>();

        for (MediaBean item1 : list) {
            if (!processedItems.contains(item1.getPath())) {
                Iterator<MediaBean> iterator = remainingItems.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    MediaBean item2 = (MediaBean) next;
                    // An item with the same path as item1, including item1 itself, is never
                    // compared and falls through to the removal below.
                    if (!Intrinsics.areEqual(item1.getPath(), item2.getPath())) {
                        // Items that are not similar stay in the list for later comparisons
                        if (!isSimilar(item1.getPath(), item2.getPath())) {
                            continue;
                        }
                        // The group for item1 is created only on its first match.
                        if (groupedImages.get(item1.getPath())==null) {
                            groupedImages.put(item1.getPath(), new ArrayList<>());
                        }
                        List<MediaBean> group = groupedImages.get(item1.getPath());
                        // An empty group means this is its first match, so item1 is added ahead of
                        // the match to head its own group.
                        if (group!=null && group.isEmpty()) {
                            List<MediaBean> startGroup = groupedImages.get(item1.getPath());
                            if (startGroup!=null) {
                                startGroup.add(item1);
                            }
                        }
                        List<MediaBean> matchGroup = groupedImages.get(item1.getPath());
                        if (matchGroup!=null) {
                            matchGroup.add(item2);
                        }
                        // Recording the match's path stops it from later acting as item1 and
                        // opening a second group.
                        processedItems.add(item2.getPath());
                    }
                    // Reached only for same-path items and matches, because non-matches continue
                    // above; removed items are not compared again by later items.
                    iterator.remove();
                }
            }
        }
        return groupedImages;
    }

    /**
     * The first call, with inJustDecodeBounds set, only reads the dimensions into options without
     * allocating pixels. The returned bitmap comes from a second call that takes only the path,
     * and it is null when the file cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Bit 2 of mask replaces reqWidth with 16 and bit 4 replaces reqHeight with 16; the last
     * parameter is not read.
     */
    public static  Bitmap decodeBitmapDefault(ImageSimilarity receiver, String path, int reqWidth, int reqHeight, int mask, Object ignored) {
        if ((mask & 2) != 0) {
            reqWidth = 16;
        }
        if ((mask & 4) != 0) {
            reqHeight = 16;
        }
        return receiver.decodeBitmap(path, reqWidth, reqHeight);
    }

    /**
     * Reads column by column, so pixel (x, y) lands at x * height + y, which for 16x16 is the x *
     * 16 + y index that dct expects; pixel (1, 2) goes to index 18.
     */
    public static int[] toGrayPixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        int k = 0;
        int width = bitmap.getWidth();
        for (int i = 0; i < width; i++) {
            int height = bitmap.getHeight();
            for (int j = 0; j < height; j++) {
                pixels[k] = toGray(bitmap.getPixel(i, j));
                k++;
            }
        }
        return pixels;
    }

    // The luminance, 0 to 255
    public static int toGray(int pixel) {
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        // Example: pure red 200 gives 0.299 * 200 = 59.8, truncated to 59.
        int gray = (int) (0.299 * red + 0.587 * green + 0.114 * blue);
        return gray;
    }

    /**
     * Two-dimensional DCT of a 16x16 block: each of the 256 outputs sums all 256 pixels weighted
     * by two cosines, for 65,536 inner steps in all. The DC term (u = v = 0) is divided by 4 and
     * every other term by 16, so a flat gray of 100 gives 25,600 / 4 = 6,400 at index 0 and values
     * near 0 elsewhere.
     */
    public static double[] dct(int[] pixels) {
        double[] dctValues = new double[256];
        for (int u = 0; u < 16; u++) {
            for (int v = 0; v < 16; v++) {
                double sum = 0.0;
                for (int x = 0; x < 16; x++) {
                    for (int y = 0; y < 16; y++) {
                        double pixelValue = pixels[x * 16 + y];
                        double cosX = Math.cos((2.0 * x + 1.0) * u * Math.PI / (2.0 * 16));
                        double cosY = Math.cos((2.0 * y + 1.0) * v * Math.PI / (2.0 * 16));
                        sum += pixelValue * cosX * cosY;
                    }
                }
                // Output is stored row by row in u, at index u * 16 + v, so the first 64 entries
                // are rows u = 0 to 3.
                dctValues[u * 16 + v] = sum * (1.0 / (u == 0 && v == 0 ? Math.sqrt(16) : 16));
            }
        }
        return dctValues;
    }

    /**
     * Each selected value v becomes (v + 128) / 255 + 0.5 before the bounding call, so the bit is
     * 1 when v is -0.5 or more. Appended in base 2, so the hash length follows the digit counts.
     */
    public static String toBinaryHash(double[] values) {
        // Keeps entries 0 to 63, which are the four lowest u rows across all 16 v values.
        Iterable firstValues = ArraysKt.take(values, 64);
        ArrayList<Integer> hashBits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(firstValues, 10));
        for (Number number : (Iterable<Number>) firstValues) {
            double doubleValue = number.doubleValue();
            // Example: the flat-gray DC value 6,400 gives about 26.1 and is bounded to 1; a value
            // of -10 gives about 0.96 and truncates to 0.
            hashBits.add((int) RangesKt.coerceIn((doubleValue + 128) / 255 + 0.5, 0.0, 1.0));
        }

        StringBuilder sb = new StringBuilder();
        for (Integer num : hashBits) {
            // Each bit is 0 or 1 and appends one character, so a dct result always yields a
            // 64-character hash.
            String binaryString = Integer.toString(num, CharsKt.checkRadix(2));
            Intrinsics.checkNotNullExpressionValue(binaryString, "toString(this, checkRadix(radix))");
            sb.append(binaryString);
        }
        String s = sb.toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    /**
     * Walks the length of hash1 position by position, so hash2 must be at least as long; two
     * toBinaryHash results of 64 characters meet this.
     */
    public static int hammingDistance(String hash1, String hash2) {
        int count = 0;
        int length = hash1.length();
        for (int i = 0; i < length; i++) {
            if (hash1.charAt(i) != hash2.charAt(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The bound is inclusive: with tolerance 5, hashes differing in 5 positions count as similar
     * and hashes differing in 6 do not.
     */
    public static boolean isWithinThreshold(String hash1, String hash2, int tolerance) {
        int distance = hammingDistance(hash1, hash2);
        return distance <= tolerance;
    }

}
