package app.util;

import android.content.Context;

import java.io.File;

public final class FileSignatureChecker {
   public static final FileSignatureChecker INSTANCE = new FileSignatureChecker();
   public static final String TAG = "FileHexEx";

   /**
    * Converts density-independent pixels to pixels, rounding to the nearest whole pixel; at
    * density 2.0, 5 dp gives 10 px.
    */
   public final int dpToPx(Context context, int dp) {
      return Math.round(dp * context.getResources().getDisplayMetrics().density);
   }

   public final boolean isAvi(File file) {
      String path = file.getAbsolutePath();
      // "RIFF", a 4-byte size, then "AVI ". HexUtils emits uppercase, so every signature
      // constant here must be uppercase or equals never matches.
      boolean matches = "52494646".equals(HexUtils.toHex(DeviceInfo.readFileRange(path, 0L, 4L))) && "41564920".equals(HexUtils.toHex(DeviceInfo.readFileRange(path, 8L, 12L)));
      return matches;
   }

   public final boolean isImage(File file) {
      boolean image;
      // One match is enough, and the checks after it are skipped.
      if (!this.isWebp(file) && !this.isPngOrJpeg(file)) {
         image = false;
      } else {
         image = true;
      }

      return image;
   }

   public final boolean isMkv(File file) {
      String path = file.getAbsolutePath();
      if ("42F7810142F2810442F381084282886D".equals(HexUtils.toHex(DeviceInfo.readFileRange(path, 16L, 32L)))) {
         return true;
      }

      // Fall back to the longer EBML header starting at offset 9
      // The expected string is 50 hex digits, which is 25 bytes, matching the span from 9 to 34.
      return "42F7810142F2810442F381084282886D6174726F736B614287".equals(HexUtils.toHex(DeviceInfo.readFileRange(path, 9L, 34L)));
   }

   public final boolean isMp4(File file) {
      String path = file.getAbsolutePath();
      // The "ftyp" box type after the box's 4-byte size
      boolean matches = "66747970".equals(HexUtils.toHex(DeviceInfo.readFileRange(path, 4L, 8L)));
      return matches;
   }

   public final boolean isPngOrJpeg(File file) {
      String path = file.getAbsolutePath();
      String header = HexUtils.toHex(DeviceInfo.readFileRange(path, 0L, 4L));
      boolean matches;
      if (!"89504E47".equals(header) && !"FFD8FFE0".equals(header) && !"FFD8FFE1".equals(header)) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }

   public final boolean isVideo(File file) {
      boolean video;
      // Checks run in this order and stop at the first match, so the later reads only happen for
      // non-matching files.
      if (!this.isMp4(file) && !this.isAvi(file) && !this.isMkv(file)) {
         video = false;
      } else {
         video = true;
      }

      return video;
   }

   public final boolean isWebp(File file) {
      String path = file.getAbsolutePath();
      // "WEBP" marker occupies bytes 8..11 (end is exclusive)
      boolean matches = "57454250".equals(HexUtils.toHex(DeviceInfo.readFileRange(path, 8L, 12L)));
      return matches;
   }
}
