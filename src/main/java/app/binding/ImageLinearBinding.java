/*
 * Binds an already inflated LinearLayout to an icon, an action container, a title and an action
 * text of type BLTextView. bind looks up the four children in order, throws through missingId at
 * the first one that is absent, and hands the root plus the children to the constructor, which
 * getRoot later returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noober.background.view.BLTextView;

import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLinearBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView iconImage;

    public final LinearLayout actionLayout;

    public final TextView titleText;

    public final BLTextView actionText;

    public ImageLinearBinding(
            LinearLayout rootLayout,
            ImageView iconImage,
            LinearLayout actionLayout,
            TextView titleText,
            BLTextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public static ImageLinearBinding bind(View view) {
        // The icon uses icon_one, the same id IconGridBinding reads for its first icon, so both
        // layouts rely on that id.
        int id = ResourceIds.icon_one;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            return missingId(view, id);
        }
        id = ResourceIds.action_layout;
        LinearLayout actionLayout = ViewBindings.findChildViewById(view, id);
        if (actionLayout == null) {
            return missingId(view, id);
        }
        id = ResourceIds.title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            return missingId(view, id);
        }
        id = ResourceIds.action_text;
        // findChildViewById is generic, so the BLTextView type comes from this assignment; if the
        // view with action_text is some other class, a ClassCastException follows rather than the
        // missing-view error.
        BLTextView actionText = ViewBindings.findChildViewById(view, id);
        if (actionText == null) {
            return missingId(view, id);
        }
        return new ImageLinearBinding((LinearLayout) view, iconImage, actionLayout, titleText, actionText);
    }

    // Fails for a required child view that the layout does not contain
    private static <T> T missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
