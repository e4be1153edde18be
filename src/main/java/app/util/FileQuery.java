/*
 * Finds files on shared storage through the MediaStore files table and turns each row into a
 * FileBean. queryByExtension and queryBySize only build a SQL selection string and pass it to
 * queryFiles. queryFiles runs the query, drops rows without a name or path, and derives each
 * extension with getExtension. scanFiles asks the media scanner to index the given paths, and its
 * completion callback does nothing.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elrilin.cpaqias.powerfulclean.bean.FileBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class FileQuery {
   /**
    * Returns the lowercased text after the last dot, or "unknown" for null or empty names, a dot
    * only at the start, or a trailing dot: "Photo.JPG" gives "jpg", while ".nomedia" and "notes."
    * give "unknown".
    */
   public static String getExtension(String fileName) {
      if (TextUtils.isEmpty(fileName)) {
         return "unknown";
      } else {
         int dotIndex = fileName.lastIndexOf('.');
         if (dotIndex > 0 && dotIndex < fileName.length() - 1 && dotIndex + 1 < fileName.length()) {
            String extension = fileName.substring(dotIndex + 1).toLowerCase(Locale.ROOT);
            return extension;
         } else {
            return "unknown";
         }
      }
   }

   public static void onScanCompleted(String path, Uri uri) {
   }

   public static List<FileBean> queryByExtension(Context context, FileType fileType) {
      // With APK the selection becomes media_type=0 AND _data LIKE '%.apk', which matches paths
      // ending in .apk among rows the scanner did not classify as media.
      StringBuilder selection = new StringBuilder("media_type=0 AND _data LIKE '%");
      selection.append(fileType.getExtension());
      selection.append('\'');
      return queryFiles(context, selection.toString());
   }

   public static List<FileBean> queryFiles(Context context, String whereClause) {
      List files = new ArrayList();
      String[] projection = new String[]{"_id", "_data", "_size", "_display_name", "date_added"};
      int sdkInt = Build.VERSION.SDK_INT;
      // Both SDK branches run the same query against the external files collection, sorted by _id
      // descending, and return an empty list when the resolver yields no cursor.
      Uri contentUri = MediaStore.Files.getContentUri("external");
      Cursor cursor;
      if (sdkInt >= Build.VERSION_CODES.Q) {
         cursor = context.getContentResolver().query(contentUri, projection, whereClause, null, "_id DESC");
         if (cursor == null) {
            return files;
         }

         while(cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
            // date_added is stored in seconds, so it is scaled to milliseconds: a stored 1000
            // becomes 1000000.
            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added")) * 1000L;
            // Rows missing a display name or a path are skipped rather than turned into a bean.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(path)) {
               files.add(new FileBean(name, path, size, false, getExtension(name), dateAdded, false));
            }
         }
      } else {
         cursor = context.getContentResolver().query(contentUri, projection, whereClause, null, "_id DESC");
         if (cursor == null) {
            return files;
         }

         while(cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added")) * 1000L;
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(path)) {
               files.add(new FileBean(name, path, size, false, getExtension(name), dateAdded, false));
            }
         }
      }

      cursor.close();
      return files;
   }

   public static List<FileBean> queryBySize(Context context, long size) {
      // A size of 1048576 gives _size>=1048576, so the bound is inclusive.
      StringBuilder selection = new StringBuilder("_size>=");
      selection.append(size);
      return queryFiles(context, selection.toString());
   }

   public static void scanFiles(Context context, String[] paths) {
      // No MIME types are passed, so the scanner infers each one from the file extension.
      MediaScannerConnection.scanFile(context, paths, null, (path, uri) -> onScanCompleted(path, uri));
   }

   /**
    * Each extension keeps its leading dot so the LIKE pattern matches only a real suffix. IMAGE
    * covers .jpg files only.
    */
   public static enum FileType {
      APK(".apk"),
      LOG(".log"),
      TMP(".tmp"),
      IMAGE(".jpg");

      public String extension;

      private FileType(String extension) {
         this.extension = extension;
      }

      public String getExtension() {
         return this.extension;
      }
   }
}
