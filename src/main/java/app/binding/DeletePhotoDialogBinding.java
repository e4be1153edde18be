/*
 * Holds the root and three text views of the delete photo dialog layout; inflate builds that
 * layout with no parent and bind finds each child, so callers reach the views through these
 * fields.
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
 * Binds the dialog_delete_photo layout of DialogHelper.showDeletePhotoDialog: message and two buttons.
 */
public final class DeletePhotoDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView messageText;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public DeletePhotoDialogBinding(LinearLayout linearLayout, TextView messageView, TextView confirmView, TextView cancelView) {
        this.root = linearLayout;
        this.messageText = messageView;
        this.confirmButton = confirmView;
        this.cancelButton = cancelView;
    }

    public static DeletePhotoDialogBinding bind(View view) {
        // Every lookup first stores its ID in id, so a missing confirmButton makes the exception
        // name confirmButton, and cancelButton is never searched for.
        int id = ResourceIds.messageText;
        TextView messageView = ViewBindings.findChildViewById(view, id);
        if (messageView != null) {
            id = ResourceIds.confirmButton;
            TextView confirmView = ViewBindings.findChildViewById(view, id);
            if (confirmView != null) {
                id = ResourceIds.cancelButton;
                TextView cancelView = ViewBindings.findChildViewById(view, id);
                if (cancelView != null) {
                    // The cast to LinearLayout comes last, so a wrong root type is reported as
                    // ClassCastException only after every child has been found.
                    return new DeletePhotoDialogBinding((LinearLayout) view, messageView, confirmView, cancelView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DeletePhotoDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflating with a null parent leaves the root unattached and drops the layout parameters
        // written on it in XML.
        return bind(layoutInflater.inflate(LayoutIds.dialog_delete_photo, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
