/*
 * Holds the root and three text views of the delete file dialog layout, all found by bind, which
 * inflate calls on a freshly inflated copy of that layout with no parent.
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
 * Binds the dialog_delete_file layout of DialogHelper.showDeleteFileDialog: message and two buttons.
 */
public final class DeleteFileDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView messageText;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public DeleteFileDialogBinding(LinearLayout linearLayout, TextView messageView, TextView confirmView, TextView cancelView) {
        this.root = linearLayout;
        this.messageText = messageView;
        this.confirmButton = confirmView;
        this.cancelButton = cancelView;
    }

    public static DeleteFileDialogBinding bind(View view) {
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // below names exactly that view, and no later lookups run.
        int id = ResourceIds.messageText;
        TextView messageView = ViewBindings.findChildViewById(view, id);
        if (messageView != null) {
            id = ResourceIds.confirmButton;
            TextView confirmView = ViewBindings.findChildViewById(view, id);
            if (confirmView != null) {
                id = ResourceIds.cancelButton;
                TextView cancelView = ViewBindings.findChildViewById(view, id);
                if (cancelView != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a LinearLayout throws ClassCastException instead of the missing-view
                    // error.
                    return new DeleteFileDialogBinding((LinearLayout) view, messageView, confirmView, cancelView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DeleteFileDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root's layout parameters from XML are not applied, and attaching
        // the root is left to the caller.
        return bind(layoutInflater.inflate(LayoutIds.dialog_delete_file, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
