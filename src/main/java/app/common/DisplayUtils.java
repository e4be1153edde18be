package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gc.k_2;
import gc.w_2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    // Applies the default attachToRoot = false when bit 2 of the mask is set.
    public static View inflateView$default(DisplayUtils displayUtils, int layoutId, ViewGroup viewGroup, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return displayUtils.inflateView(layoutId, viewGroup, z);
    }

    public final View inflateView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        k_2.f(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
        k_2.e(view, "inflate(...)");
        return view;
    }

    // Applies the default of one decimal place when bit 1 of the mask is set.
    public static String formatSize$default(DisplayUtils displayUtils, Number number, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 1;
        }
        return displayUtils.formatSize(number, i);
    }

    public final String formatSize(Number number, int decimals) {
        k_2.f(number, "<this>");
        double value = number.doubleValue();
        String unit = "B";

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

        w_2 stringCompanion = w_2.a;
        String format = "%." + decimals + "f %s";
        String f = String.format(format, Arrays.copyOf(new Object[]{Double.valueOf(value), unit}, 2));
        k_2.e(f, "format(format, *args)");
        return f;
    }

    public final String formatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM/dd/yyyy", Locale.getDefault());
        String format = sdf.format(Long.valueOf(timestamp));
        k_2.e(format, "format(...)");
        return format;
    }
}
