package com.elrilin.cpaqias.powerfulclean.activity.similar;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import testing.Screens;

/** What the photo tests share: real image files and the storage set-up. */
public final class Pictures {
    private Pictures() {
    }

    /** Noon on this day of this month (1 = January) of 2024. */
    public static long day(int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(2024, month - 1, day, 12, 0, 0);
        return c.getTimeInMillis();
    }

    /** The picture: flat grey 124 beside a gradient; lighter 9 takes the flat part past 128. */
    public static File copy(String path, int lighter, Bitmap.CompressFormat format, long time) throws IOException {
        int[] px = new int[120 * 90];
        for (int i = 0; i < px.length; i++) px[i] = grey((i % 120 < 80 ? 124 : 60 + i / 120) + lighter);
        return write(path, px, format, time);
    }

    /** A different picture: soft waves. */
    public static File other(String path, long time) throws IOException {
        int[] px = new int[120 * 90];
        for (int i = 0; i < px.length; i++) px[i] = grey(120 + (int) (55 * Math.sin(i % 120 / 9.0) + 45 * Math.cos(i / 120 / 7.0)));
        return write(path, px, Bitmap.CompressFormat.JPEG, time);
    }

    private static int grey(int g) {
        return Color.rgb(g, g, g - 20);
    }

    private static File write(String path, int[] px, Bitmap.CompressFormat format, long time) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(px, 120, 90, Bitmap.Config.ARGB_8888).compress(format, 85, out);
        File file = Screens.file(path, out.toByteArray());
        file.setLastModified(time);
        return file;
    }

    /** Past the consent, with the media store and DCIM inside shared storage. */
    public static void storage() {
        Screens.pastConsent();
        Screens.sharedStorage();
    }
}
