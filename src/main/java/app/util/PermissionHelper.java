/*
 * Checks and requests broad storage access, choosing the path by API level. On Android 11 and up,
 * requestStoragePermission opens the all-files access settings screen for this package and, when
 * that screen returns, rechecks hasStoragePermission instead of reading the activity result. Below
 * that, it requests the read and write runtime permissions and reports whether every one was
 * granted. Both paths pass a single Boolean to the result function.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResult;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.Map;

public final class PermissionHelper {
   public static final PermissionHelper INSTANCE = new PermissionHelper();

   public static final void onManagerResult(Function1 result, Context context, ActivityResult activityResult) {
      result.invoke(INSTANCE.hasStoragePermission(context));
   }

   /**
    * Reports true only when every value in the grant map is true. The loop stops at the first
    * denial, and an empty map yields true.
    */
   public static final void onPermissionsResult(Function1 result, Map grants) {
      Iterator iterator = grants.values().iterator();

      boolean allGranted;
      while(true) {
         if (iterator.hasNext()) {
            if (!(Boolean)iterator.next()) {
               allGranted = false;
               break;
            }
         } else {
            allGranted = true;
            break;
         }
      }

      result.invoke(allGranted);
   }

   /**
    * On API 30 and up only all-files access counts. Below that, both the read check and the write
    * check must return PERMISSION_GRANTED.
    */
   public static boolean hasStoragePermission(Context context) {
      boolean granted = true;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         return Environment.isExternalStorageManager();
      } else {
         int readState = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
         int writeState = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
         if (readState != PackageManager.PERMISSION_GRANTED || writeState != PackageManager.PERMISSION_GRANTED) {
            granted = false;
         }

         return granted;
      }
   }

   public static void requestStoragePermission(Context context, ActivityResultHelper launcher, Function1 result) {
      requestStoragePermission(context, launcher, null, result);
   }

   /**
    * beforeLaunch runs only on the settings-screen path, just before the intent is launched. The
    * runtime-permission path never calls it.
    */
   public static void requestStoragePermission(Context context, ActivityResultHelper launcher, Function0 beforeLaunch, Function1 result) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
         intent.addCategory("android.intent.category.DEFAULT");
         // The package: data URI opens the settings page for this app instead of the list of all
         // apps.
         intent.setData(Uri.parse("package:" + context.getPackageName()));
         if (beforeLaunch != null) {
            beforeLaunch.invoke();
         }

         launcher.launchIntent(intent, activityResult -> onManagerResult(result, context, activityResult));
      } else {
         launcher.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, grants -> onPermissionsResult(result, grants));
      }

   }
}
