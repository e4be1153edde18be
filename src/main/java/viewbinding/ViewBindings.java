package viewbinding;

import android.view.View;

/** The child lookup that bindings of this package name: androidx's ViewBindings. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
