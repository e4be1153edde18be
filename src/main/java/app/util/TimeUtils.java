/*
 * Helpers for elapsed-time checks on millisecond timestamps: whole days between two instants, the
 * current minute of the hour, and whether a timestamp falls before a window of some days ending
 * now.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TimeUtils {
    public static SimpleDateFormat FORMATTER = new SimpleDateFormat("M-d-yyyy HH:mm:ss");
    public final static TimeUtils INSTANCE = new TimeUtils();

    public static int daysBetween(long t1, long t2) {
        // Integer division truncates the absolute gap, so a 47-hour gap in either direction gives
        // 1.
        return (int) (Math.abs(t2 - t1) / (1000 * 60 * 60 * 24));
    }
    public static int currentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static boolean isOlderThanDays(long date, int days) {
        long currentTime = System.currentTimeMillis();
        long daysInMillis = days * 24 * 60 * 60 * 1000L;
        boolean isOlder = date < currentTime - daysInMillis;
        FORMATTER.format(date);
        FORMATTER.format(currentTime - daysInMillis);

        return isOlder;
    }
}
