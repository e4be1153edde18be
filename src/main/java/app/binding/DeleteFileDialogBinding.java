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

    public DeleteFileDialogBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.root = linearLayout;
        this.messageText = textView;
        this.confirmButton = textView2;
        this.cancelButton = textView3;
    }

    public static DeleteFileDialogBinding bind(View view) {
        int id = ResourceIds.messageText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ResourceIds.confirmButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = ResourceIds.cancelButton;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    return new DeleteFileDialogBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DeleteFileDialogBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(LayoutIds.dialog_delete_file, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
