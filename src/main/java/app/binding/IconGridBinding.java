/*
 * Wraps an already inflated LinearLayout in typed references to five icon images, a footer layout
 * and three text labels. bind looks up each child by resource id in a fixed order and stops at the
 * first missing one through missingId. If all are found, it passes the root and the nine children
 * to the constructor. There is no inflate method here, so callers inflate the layout themselves
 * and hand its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconGridBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    public final LinearLayout footerLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    /**
     * Stores each reference as given, with no null or type checks, so views passed here directly
     * rather than through bind are not looked up or verified.
     */
    public IconGridBinding(
            LinearLayout rootLayout,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            ImageView fourthIcon,
            ImageView fifthIcon,
            LinearLayout footerLayout,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel
    ) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.footerLayout = footerLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public static IconGridBinding bind(View view) {
        // The single id variable is reassigned before each lookup so that, on failure, missingId
        // receives the id of the view that was actually absent.
        int id = ResourceIds.icon_one;
        ImageView firstIcon = ViewBindings.findChildViewById(view, id);
        if (firstIcon == null) {
            return missingId(view, id);
        }
        id = ResourceIds.icon_two;
        ImageView secondIcon = ViewBindings.findChildViewById(view, id);
        if (secondIcon == null) {
            return missingId(view, id);
        }
        id = ResourceIds.icon_three;
        ImageView thirdIcon = ViewBindings.findChildViewById(view, id);
        if (thirdIcon == null) {
            return missingId(view, id);
        }
        id = ResourceIds.icon_four;
        ImageView fourthIcon = ViewBindings.findChildViewById(view, id);
        if (fourthIcon == null) {
            return missingId(view, id);
        }
        id = ResourceIds.icon_five;
        ImageView fifthIcon = ViewBindings.findChildViewById(view, id);
        if (fifthIcon == null) {
            return missingId(view, id);
        }
        id = ResourceIds.footer_layout;
        LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            return missingId(view, id);
        }
        // The labels come from label_text, detail_text and info_text in that order; the field
        // names do not follow the id names, so map them by this order when editing the layout.
        id = ResourceIds.label_text;
        TextView firstLabel = ViewBindings.findChildViewById(view, id);
        if (firstLabel == null) {
            return missingId(view, id);
        }
        id = ResourceIds.detail_text;
        TextView secondLabel = ViewBindings.findChildViewById(view, id);
        if (secondLabel == null) {
            return missingId(view, id);
        }
        id = ResourceIds.info_text;
        TextView thirdLabel = ViewBindings.findChildViewById(view, id);
        if (thirdLabel == null) {
            return missingId(view, id);
        }
        // Casting the bound view itself to LinearLayout makes it the root; a root of another class
        // throws ClassCastException here, and only after all nine children were found.
        return new IconGridBinding((LinearLayout) view, firstIcon, secondIcon, thirdIcon, fourthIcon,
                fifthIcon, footerLayout, firstLabel, secondLabel, thirdLabel);
    }

    // Fails for a required child view that the layout does not contain
    private static <T> T missingId(View view, int id) {
        // The message uses the full resource name of the id, so a failure names the missing view
        // rather than showing a bare integer.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
