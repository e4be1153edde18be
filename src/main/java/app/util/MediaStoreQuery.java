/*
 * Lists images from the shared-storage MediaStore into a caller-supplied list, sorted by date
 * taken with the newest first. STORAGE_DIRS holds the public Documents, DCIM, Downloads and Movies
 * directory paths, resolved once when the class loads.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.elrilin.cpaqias.powerfulclean.bean.MediaBean;

import java.util.ArrayList;

public final class MediaStoreQuery {
   public static final MediaStoreQuery INSTANCE = new MediaStoreQuery();
   public static final String[] STORAGE_DIRS;
   public static final String TAG = "MediaStoreHelp";

   static {
      STORAGE_DIRS = new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()};
   }

   /**
    * Appends to and returns the same list, so reusing one list across calls accumulates repeated
    * entries. Each bean gets size 0 and date_modified as MediaStore stores it, in seconds.
    */
   public static ArrayList queryImages(Context context, ArrayList list) {
      String[] projection = new String[]{"_id", "_data", "mime_type", "date_modified"};
      Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      Cursor cursor = null;

      try {
         cursor = context.getContentResolver().query(contentUri, projection, null, null, "datetaken DESC");
         if (cursor != null) {
            while(cursor.moveToNext()) {
               String path = cursor.getString(cursor.getColumnIndex("_data"));
               // The item URI is the collection URI with the row id appended, ending in /42 for id
               // 42, so the image can be opened through the resolver.
               Uri itemUri = ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
               long dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
               String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
               list.add(new MediaBean(path, itemUri, 0L, dateModified, mimeType));
            }
         }
      } catch (Exception e) {
         // A failed query returns what was collected so far
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return list;
   }
}
