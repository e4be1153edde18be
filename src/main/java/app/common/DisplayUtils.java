/*
 * Small view and text helpers that inflate a layout into a parent, turn a byte count into a size
 * string, and format a millisecond timestamp as a date. Each $default variant applies its default
 * argument when the mask bit is set, then delegates.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    // Applies the default attachToRoot = false when bit 2 of the mask is set.
    public static View inflateView$default(DisplayUtils displayUtils, int layoutId, ViewGroup viewGroup, boolean attachToRoot, int mask, Object marker) {
        if ((mask & 2) != 0) {
            attachToRoot = false;
        }
        return displayUtils.inflateView(layoutId, viewGroup, attachToRoot);
    }

    public static View inflateView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies the Context and layout params; with attachToRoot false the view is
        // returned but not added to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    // Applies the default of one decimal place when bit 1 of the mask is set.
    public static String formatSize$default(DisplayUtils displayUtils, Number number, int decimals, int mask, Object marker) {
        if ((mask & 1) != 0) {
            decimals = 1;
        }
        return displayUtils.formatSize(number, decimals);
    }

    public static String formatSize(Number number) {
        return formatSize(number, 1);
    }

    public static String formatSize(Number number, int decimals) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        double value = number.doubleValue();
        String unit = "B";

        // Each step divides by 1024 only when the value is strictly above 1024, so exactly 1024
        // stays "1024.0 B" and GB is the largest unit. For example, 5,000,000 becomes 4882.8 and
        // then 4.77, shown as "4.8 MB".
        if (value > 1024.0) {
            value /= 1024.0;
            unit = "KB";
        }
        if (value > 1024.0) {
            value /= 1024.0;
            unit = "MB";
        }
        if (value > 1024.0) {
            value /= 1024.0;
            unit = "GB";
        }

        // With decimals set to 2 the pattern is "%.2f %s". No locale is passed, so the default
        // locale picks the decimal separator.
        String format = "%." + decimals + "f %s";
        String formatted = String.format(format, value, unit);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    public static String formatDate(long timestamp) {
        // A new formatter is made on each call, so no formatter instance is shared between
        // threads; month names follow the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM/dd/yyyy", Locale.getDefault());
        String format = sdf.format(Long.valueOf(timestamp));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
