package app.views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The child lookup that RootBinding bindings use: androidx's ViewBindings. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
