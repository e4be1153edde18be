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

    public ExitDialogBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.confirmButton = textView;
        this.cancelButton = textView2;
    }

    public static ExitDialogBinding bind(View view) {
        int id = ResourceIds.confirmButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ResourceIds.cancelButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new ExitDialogBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ExitDialogBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(LayoutIds.dialog_exit, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
