/*
 * Holds the views of one device row: the root LinearLayout, an icon, a title, the content text, a
 * status icon and a divider typed as a plain View. No inflate exists here, so the caller inflates
 * the row and passes it to bind, which checks the children in the order icon, title, content,
 * status, line.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Binds one row of the start screen's device check list (item_device). All five children are
 * required; the first one missing throws with its resource name.
 */
public final class ItemDeviceBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView content;
    public final ImageView status;
    public final View line;

    public ItemDeviceBinding(LinearLayout root, ImageView icon, TextView title, TextView content, ImageView status, View line) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.status = status;
        this.line = line;
    }

    public static ItemDeviceBinding bind(View view) {
        // Each step first stores its ID in id, so the throw at the end reports the child whose
        // lookup failed; for a row lacking only device_status the message names device_status, and
        // device_line is not checked.
        int id = ResourceIds.device_icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ResourceIds.device_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ResourceIds.device_content;
                TextView content = ViewBindings.findChildViewById(view, id);
                if (content != null) {
                    id = ResourceIds.device_status;
                    ImageView status = ViewBindings.findChildViewById(view, id);
                    if (status != null) {
                        id = ResourceIds.device_line;
                        View line = ViewBindings.findChildViewById(view, id);
                        if (line != null) {
                            // The root is cast to LinearLayout only after all five children are
                            // found, so a root of another type fails here with ClassCastException
                            // and not with the missing-view message.
                            return new ItemDeviceBinding((LinearLayout) view, icon, title, content, status, line);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
