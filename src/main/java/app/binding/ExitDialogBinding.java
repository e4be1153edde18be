/*
 * Holds the root LinearLayout and the two button text views of the exit dialog layout; inflate
 * builds that layout with no parent and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the dialog_exit layout of DialogHelper.showExitConfirm: its two buttons.
 */
public final class ExitDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public ExitDialogBinding(LinearLayout linearLayout, TextView confirmView, TextView cancelView) {
        this.root = linearLayout;
        this.confirmButton = confirmView;
        this.cancelButton = cancelView;
    }

    public static ExitDialogBinding bind(View view) {
        // id tracks the lookup in progress: if confirmButton is absent the message names
        // confirmButton, and cancelButton is never looked up.
        int id = ResourceIds.confirmButton;
        TextView confirmView = ViewBindings.findChildViewById(view, id);
        if (confirmView != null) {
            id = ResourceIds.cancelButton;
            TextView cancelView = ViewBindings.findChildViewById(view, id);
            if (cancelView != null) {
                // The root is cast only once both buttons exist, so a root of another type throws
                // ClassCastException here.
                return new ExitDialogBinding((LinearLayout) view, confirmView, cancelView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ExitDialogBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root keeps none of its XML layout parameters until the caller
        // adds it somewhere.
        return bind(layoutInflater.inflate(LayoutIds.dialog_exit, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
