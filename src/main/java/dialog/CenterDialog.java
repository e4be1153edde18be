/*
 * Builds a dialog centered in its window over a transparent background that the back button cannot
 * dismiss, with content from a layout resource, a view, or both.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CenterDialog extends Dialog {
    public CenterDialog(Context context, Integer layoutRes, View view) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");

        if (layoutRes != null) {
            setContentView(layoutRes.intValue());
        }
        // When both are given, the view replaces the layout because it is set second.
        if (view != null) {
            setContentView(view);
        }

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        setCancelable(false);
    }

    public CenterDialog(Context context, Integer layoutRes, View view, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops layoutRes and bit 4 drops view, so mask 4 keeps the layout and ignores view.
        this(context, (mask & 2) != 0 ? null : layoutRes, (mask & 4) != 0 ? null : view);
    }
}
