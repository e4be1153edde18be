/*
 * Gathers device facts: a date formatter and a memory snapshot made on first use, storage figures
 * computed once when the class loads, flat file listings under a folder, a byte range of a file,
 * and a readable device name. The static block fixes totalStorage, availableStorage and
 * usedStorage at class load, while getAvailableStorage queries again on each call without updating
 * its field. Storage sums the external storage volume and the system root volume. Free space is
 * scaled by convertToBytes and total space is rounded up to a power of two, so used storage is the
 * difference of two estimates.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.elrilin.cpaqias.powerfulclean.MyApplication;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE;
    public static final Lazy dateFormatLazy$delegate;
    /**
     * Zero until the static block runs computeTotalStorage, which also writes this field; if it is
     * still zero after loading, the StatFs query failed.
     */
    public static long totalStorage;
    public static final Lazy memoryInfoLazy$delegate;
    public static long availableStorage;
    public static long usedStorage;

    public static final class DateFormatProvider extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
        public static final DateFormatProvider INSTANCE = new DateFormatProvider();

        public DateFormatProvider() {
            super(0);
        }

        @Override
        public final SimpleDateFormat invoke() {
            // The pattern gives the full month name in the default locale, a two-digit day, a
            // comma with no space after it, and a four-digit year.
            return new SimpleDateFormat("MMMM dd,yyyy", Locale.getDefault());
        }
    }

    public static final class MemoryInfoProvider extends Lambda<ActivityManager.MemoryInfo> implements Function0<ActivityManager.MemoryInfo> {
        public static final MemoryInfoProvider INSTANCE = new MemoryInfoProvider();

        public MemoryInfoProvider() {
            super(0);
        }

        @Override
        public final ActivityManager.MemoryInfo invoke() {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = MyApplication.Companion.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager activityManager;
            // If the service is missing or not an ActivityManager, the returned MemoryInfo keeps
            // its default zero fields.
            if (systemService instanceof ActivityManager) {
                activityManager = (ActivityManager) systemService;
            } else {
                activityManager = null;
            }
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }
            // The lazy holder caches this object, so every later getMemoryInfo call returns the
            // values read on the first call.
            return memoryInfo;
        }
    }

    static {
        DeviceInfo deviceInfo = new DeviceInfo();
        INSTANCE = deviceInfo;
        dateFormatLazy$delegate = LazyKt.lazy(DateFormatProvider.INSTANCE);
        // Order matters: totalStorage is set before usedStorage is derived from it. The field is
        // still zero at this point, so computeTotalStorage always reads StatFs here.
        totalStorage = deviceInfo.computeTotalStorage();
        availableStorage = deviceInfo.getAvailableStorage();
        usedStorage = totalStorage - availableStorage;
        memoryInfoLazy$delegate = LazyKt.lazy(MemoryInfoProvider.INSTANCE);
    }

    public static ActivityManager.MemoryInfo getMemoryInfo() {
        return (ActivityManager.MemoryInfo) memoryInfoLazy$delegate.getValue();
    }

    public static long getAvailableStorage() {
        try {
            StatFs externalStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            StatFs systemStat = new StatFs(Environment.getRootDirectory().getPath());
            // Free bytes are block size times available blocks for each volume.
            long externalAvailable = externalStat.getBlockSizeLong() * externalStat.getAvailableBlocksLong();
            long systemAvailable = systemStat.getBlockSizeLong() * systemStat.getAvailableBlocksLong();
            return convertToBytes(externalAvailable + systemAvailable);
        } catch (Exception e) {
            // Any failure, such as StatFs rejecting a path, makes the result 0.
            return 0L;
        }
    }

    public static long getTotalStorage() {
        return totalStorage;
    }

    public static long getUsedStorage() {
        return usedStorage;
    }

    // Turns a size counted in steps of 1000 into the same count of 1024 steps.
    public static long convertToBytes(long availableStorage) {
        // The size is divided by 1000 until it is below 1000, dropping the remainder each time,
        // then multiplied by 1024 the same number of times. For example, 64,500,000,000 becomes 64
        // after three divisions and 68,719,476,736 after three multiplications; values below 1000
        // come back unchanged.
        int powerOfTen = 0;
        long convertedStorage = availableStorage;
        while (convertedStorage >= 1000) {
            convertedStorage /= 1000;
            powerOfTen++;
        }
        for (int i = 0; i < powerOfTen; i++) {
            convertedStorage *= 1024;
        }
        return convertedStorage;
    }

    public static long computeTotalStorage() {
        long total = totalStorage;
        // On the first call the field is zero, so StatFs is read; once it is positive, later calls
        // return the cached field.
        if (total <= 0) {
            try {
                StatFs externalStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                StatFs systemStat = new StatFs(Environment.getRootDirectory().getPath());
                long externalTotal = externalStat.getBlockSizeLong() * externalStat.getBlockCountLong();
                long systemTotal = systemStat.getBlockSizeLong() * systemStat.getBlockCountLong();
                long totalBytes = externalTotal + systemTotal;
                // For example, 60,000,000,000 bytes rounds up to 2^36, which is 68,719,476,736.
                total = roundUpToPowerOfTwo(totalBytes);
                totalStorage = total;
            } catch (Exception e) {
                total = 0L;
            }
        }
        return total;
    }

    public static long roundUpToPowerOfTwo(long totalStorage) {
        // Starting at 1 means zero or a negative input returns 1, and an exact power of two
        // returns itself.
        long result = 1;
        while (result < totalStorage) {
            result *= 2;
        }
        return result;
    }

    public static byte[] readFileRange(String filePath, long startPosition, long endPosition) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // Returns this empty array if the file cannot be opened. If the read fails after
        // allocation, the partly filled array is returned instead.
        byte[] bytes = new byte[0];
        try (RandomAccessFile file = new RandomAccessFile(filePath, "r")) {
            file.seek(startPosition);
            // The range excludes its end: start 10 and end 14 read the four bytes at offsets 10
            // through 13. An end before the start throws NegativeArraySizeException, which the
            // IOException handler does not catch.
            bytes = new byte[(int) (endPosition - startPosition)];
            file.readFully(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Walks the tree breadth-first with a queue of folders instead of recursion and returns only
     * non-directory entries. Any folder whose listFiles returns null, the root included, is
     * skipped, so an unreadable root gives an empty list.
     */
    public static ArrayList<File> collectFiles(File folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        ArrayList files = new ArrayList();
        LinkedList folders = new LinkedList();
        File[] listOfFiles = folder.listFiles();
        if (listOfFiles != null) {
            for (File file : listOfFiles) {
                if (file.isDirectory()) {
                    folders.add(file);
                } else {
                    files.add(file);
                }
            }
        }
        while (!folders.isEmpty()) {
            Object removeFirst = folders.removeFirst();
            Intrinsics.checkNotNullExpressionValue(removeFirst, "removeFirst(...)");
            File[] subFiles = ((File) removeFirst).listFiles();
            if (subFiles != null) {
                for (File subFile : subFiles) {
                    if (subFile.isDirectory()) {
                        folders.add(subFile);
                    } else {
                        files.add(subFile);
                    }
                }
            }
        }
        return files;
    }

    /**
     * When the lowercased model contains the lowercased manufacturer, only the model is returned,
     * with its first letter uppercased and the rest lowercased: manufacturer "abc" with model "ABC
     * Z1" gives "Abc z1". Otherwise the manufacturer is capitalized the same way and joined to the
     * unchanged model with a space, so "abc" with "Z1" gives "Abc Z1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Intrinsics.checkNotNull(model);
        String modelLower = model.toLowerCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(modelLower, "this as java.lang.String).toLowerCase(locale)");
        Intrinsics.checkNotNull(manufacturer);
        String manufacturerLower = manufacturer.toLowerCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(manufacturerLower, "this as java.lang.String).toLowerCase(locale)");
        // The match ignores case because both sides were lowercased, and an empty manufacturer is
        // contained in every model, so it also takes this branch.
        if (StringsKt.contains(modelLower, manufacturerLower, false)) {
            if (!(model.length() == 0)) {
                String firstLetter = model.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String…ing(startIndex, endIndex)");
                String firstUpper = firstLetter.toUpperCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(firstUpper, "this as java.lang.String).toUpperCase(locale)");
                String remainder = model.substring(1);
                Intrinsics.checkNotNullExpressionValue(remainder, "this as java.lang.String).substring(startIndex)");
                String remainderLower = remainder.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(remainderLower, "this as java.lang.String).toLowerCase(locale)");
                model = firstUpper + remainderLower;
            }
            return model;
        } else if (manufacturer.length() == 0) {
            return manufacturer + ' ' + model;
        } else {
            String firstLetter = manufacturer.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String…ing(startIndex, endIndex)");
            String firstUpper = firstLetter.toUpperCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(firstUpper, "this as java.lang.String).toUpperCase(locale)");
            String remainder = manufacturer.substring(1);
            Intrinsics.checkNotNullExpressionValue(remainder, "this as java.lang.String).substring(startIndex)");
            String remainderLower = remainder.toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(remainderLower, "this as java.lang.String).toLowerCase(locale)");
            String capitalizedManufacturer = firstUpper + remainderLower;
            return capitalizedManufacturer + ' ' + model;
        }
    }

    /**
     * Builds the same breadth-first list of non-directory files as collectFiles, through the same
     * steps.
     */
    public static ArrayList<File> collectFilesDeep(File folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        ArrayList files = new ArrayList();
        LinkedList folders = new LinkedList();
        File[] listOfFiles = folder.listFiles();
        if (listOfFiles != null) {
            for (File file : listOfFiles) {
                if (file.isDirectory()) {
                    folders.add(file);
                } else {
                    files.add(file);
                }
            }
        }
        while (!folders.isEmpty()) {
            Object removeFirst = folders.removeFirst();
            Intrinsics.checkNotNullExpressionValue(removeFirst, "removeFirst(...)");
            File[] subFiles = ((File) removeFirst).listFiles();
            if (subFiles != null) {
                for (File subFile : subFiles) {
                    if (subFile.isDirectory()) {
                        folders.add(subFile);
                    } else {
                        files.add(subFile);
                    }
                }
            }
        }
        return files;
    }
}
