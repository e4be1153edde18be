package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the seventeen views of the progress_list layout. rootLayout and frameContainer are the
 * same object.
 */
public final class ProgressListBinding2 implements ViewBinding {
    public final FrameLayout rootLayout;

    public final FrameLayout topFrame;

    public final FrameLayout midFrame;

    public final FrameLayout bottomFrame;

    public final LinearLayout linearTop;

    public final ImageView iconImage;

    public final LinearLayout linearLeft;

    public final LinearLayout linearMid;

    public final LinearLayout linearRight;

    public final FrameLayout frameContainer;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final TextView captionText;

    public final TextView countText;

    /**
     * The constructor stores views as given, with no null checks. bind is the path that guarantees
     * they are non-null.
     */
    public ProgressListBinding2(
            FrameLayout rootLayout,
            FrameLayout topFrame,
            FrameLayout midFrame,
            FrameLayout bottomFrame,
            LinearLayout linearTop,
            ImageView iconImage,
            LinearLayout linearLeft,
            LinearLayout linearMid,
            LinearLayout linearRight,
            FrameLayout frameContainer,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            TextView titleText,
            TextView subtitleText,
            TextView footerText,
            TextView captionText,
            TextView countText
    ) {
        this.rootLayout = rootLayout;
        this.topFrame = topFrame;
        this.midFrame = midFrame;
        this.bottomFrame = bottomFrame;
        this.linearTop = linearTop;
        this.iconImage = iconImage;
        this.linearLeft = linearLeft;
        this.linearMid = linearMid;
        this.linearRight = linearRight;
        this.frameContainer = frameContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.countText = countText;
    }

    /**
     * Fifteen children are required and checked in field order, and the first null aborts with its
     * resource name. Several text fields take IDs unlike their names: titleText from heading_text,
     * footerText from detail_text and captionText from info_text.
     */
    public static ProgressListBinding2 bind(View view) {
        int id = ResourceIds.frame_one;
        FrameLayout topFrame = ViewBindings.findChildViewById(view, id);
        if (topFrame == null) {
            return missingId(view, id);
        }
        id = ResourceIds.frame_two;
        FrameLayout midFrame = ViewBindings.findChildViewById(view, id);
        if (midFrame == null) {
            return missingId(view, id);
        }
        id = ResourceIds.frame_three;
        FrameLayout bottomFrame = ViewBindings.findChildViewById(view, id);
        if (bottomFrame == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_top;
        LinearLayout linearTop = ViewBindings.findChildViewById(view, id);
        if (linearTop == null) {
            return missingId(view, id);
        }
        id = ResourceIds.header_icon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_one;
        LinearLayout linearLeft = ViewBindings.findChildViewById(view, id);
        if (linearLeft == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_two;
        LinearLayout linearMid = ViewBindings.findChildViewById(view, id);
        if (linearMid == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_three;
        LinearLayout linearRight = ViewBindings.findChildViewById(view, id);
        if (linearRight == null) {
            return missingId(view, id);
        }
        // The root cast sits between the lookups. A root that is not a FrameLayout throws
        // ClassCastException here, before progress_bar and the later IDs are checked. A missing
        // earlier child is still reported first.
        FrameLayout frameContainer = (FrameLayout) view;
        id = ResourceIds.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            return missingId(view, id);
        }
        id = ResourceIds.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            return missingId(view, id);
        }
        id = ResourceIds.heading_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            return missingId(view, id);
        }
        id = ResourceIds.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            return missingId(view, id);
        }
        id = ResourceIds.detail_text;
        TextView footerText = ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            return missingId(view, id);
        }
        id = ResourceIds.info_text;
        TextView captionText = ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            return missingId(view, id);
        }
        id = ResourceIds.count_text;
        TextView countText = ViewBindings.findChildViewById(view, id);
        if (countText == null) {
            return missingId(view, id);
        }
        // Arguments follow the constructor's order, and most neighbours share a type, so a swap
        // would compile and bind the wrong view. frameContainer is passed twice, as the root and
        // as its own field.
        return new ProgressListBinding2(frameContainer, topFrame, midFrame, bottomFrame, linearTop, iconImage,
                linearLeft, linearMid, linearRight, frameContainer, progressBar, recyclerView, titleText,
                subtitleText, footerText, captionText, countText);
    }

    public static ProgressListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached, so bind gets the new FrameLayout instead of parent. parent
     * must be non-null when attachToParent is true.
     */
    public static ProgressListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.progress_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Fails for a required child view that the layout does not contain
    private static <T> T missingId(View view, int id) {
        // Reached only on failure. The returned T is never produced; it only lets bind write
        // return missingId(...).
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {

        return rootLayout;
    }
}
