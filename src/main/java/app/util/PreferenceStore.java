/*
 * Wraps SharedPreferences files and keeps one shared wrapper per file name in a static map, so
 * every caller of a name sees the same instance. getInstance maps a null or blank name to
 * "spUtils" and creates the wrapper under a class lock on first use. The mode only matters for
 * that first creation. Getters fall back to -1, an empty string or an empty set. Writes use apply
 * unless shouldCommit is true, in which case commit writes synchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrilin.cpaqias.powerfulclean.MyApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PreferenceStore {
   /**
    * Keyed by the resolved file name, after the blank-name default has been applied.
    */
   public static final Map instances = new HashMap();
   public SharedPreferences prefs;

   public PreferenceStore(String fileName, int mode) {
      // MyApplication.context must be set before the first store is created.
      this.prefs = MyApplication.context.getSharedPreferences(fileName, mode);
   }

   /**
    * True for null, empty or all-whitespace text: "  " counts as blank, " a" does not.
    */
   public static boolean isSpace(String str) {
      if (str == null) {
         return true;
      }

      int length = str.length();
      for (int index = 0; index < length; ++index) {
         if (!Character.isWhitespace(str.charAt(index))) {
            return false;
         }
      }

      return true;
   }

   /**
    * Returns the store named "spUtils", opened with MODE_PRIVATE on first use.
    */
   public static PreferenceStore getDefault() {
      return getInstance("", Context.MODE_PRIVATE);
   }

   public static PreferenceStore getInstance(String name, int mode) {
      if (isSpace(name)) {
         name = "spUtils";
      }

      // The second lookup inside the lock stops two threads that both missed from each creating
      // and storing a different wrapper for the same name.
      PreferenceStore store = (PreferenceStore)instances.get(name);
      if (store == null) {
         synchronized(PreferenceStore.class) {
            store = (PreferenceStore)instances.get(name);
            if (store == null) {
               // A later call with the same name but a different mode gets this cached wrapper,
               // opened with the first mode.
               store = new PreferenceStore(name, mode);
               instances.put(name, store);
            }
         }
      }

      return store;
   }

   public boolean getBoolean(String key, boolean defValue) {
      return this.prefs.getBoolean(key, defValue);
   }

   public int getInt(String key) {
      // -1 stands for a missing key, so a stored -1 cannot be told apart from no value.
      int value = this.getInt(key, -1);
      return value;
   }

   public int getInt(String key, int defValue) {
      return this.prefs.getInt(key, defValue);
   }

   public long getLong(String key) {
      long value = this.getLong(key, -1L);
      return value;
   }

   public long getLong(String key, long defValue) {
      return this.prefs.getLong(key, defValue);
   }

   public String getString(String key) {
      String value = this.getString(key, "");
      return value;
   }

   public String getString(String key, String defValue) {
      return this.prefs.getString(key, defValue);
   }

   public Set getStringSet(String key) {
      Set values = this.getStringSet(key, Collections.emptySet());
      return values;
   }

   public Set getStringSet(String key, Set defValues) {
      return this.prefs.getStringSet(key, defValues);
   }

   /**
    * Unlike the other setters, booleans have no overload that defaults to apply.
    */
   public void putBoolean(String key, boolean value, boolean shouldCommit) {
      if (shouldCommit) {
         this.prefs.edit().putBoolean(key, value).commit();
      } else {
         this.prefs.edit().putBoolean(key, value).apply();
      }
   }

   public void putInt(String key, int value) {
      this.putInt(key, value, false);
   }

   public void putInt(String key, int value, boolean shouldCommit) {
      if (shouldCommit) {
         this.prefs.edit().putInt(key, value).commit();
      } else {
         this.prefs.edit().putInt(key, value).apply();
      }
   }

   public void putLong(String key, long value) {
      this.putLong(key, value, false);
   }

   public void putLong(String key, long value, boolean shouldCommit) {
      if (shouldCommit) {
         this.prefs.edit().putLong(key, value).commit();
      } else {
         this.prefs.edit().putLong(key, value).apply();
      }
   }

   public void putString(String key, String value) {
      this.putString(key, value, false);
   }

   /**
    * commit blocks until the write finishes and returns a success flag, which is discarded here.
    * apply queues the write and returns at once.
    */
   public void putString(String key, String value, boolean shouldCommit) {
      if (shouldCommit) {
         this.prefs.edit().putString(key, value).commit();
      } else {
         this.prefs.edit().putString(key, value).apply();
      }
   }

   public void putStringSet(String key, Set values) {
      this.putStringSet(key, values, false);
   }

   public void putStringSet(String key, Set values, boolean shouldCommit) {
      if (shouldCommit) {
         this.prefs.edit().putStringSet(key, values).commit();
      } else {
         this.prefs.edit().putStringSet(key, values).apply();
      }
   }
}
