package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the frame_list layout. rootLayout and frameFour are the same object, the root
 * FrameLayout.
 */
public final class FrameListBinding2 implements ViewBinding {
    public final FrameLayout rootLayout;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final FrameLayout frameThree;

    public final LinearLayout linearOne;

    public final LinearLayout linearTwo;

    public final LinearLayout linearThree;

    public final FrameLayout frameFour;

    public final RecyclerView recyclerView;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    /**
     * The constructor does no checks. bind is what guarantees every view is present.
     */
    public FrameListBinding2(
            FrameLayout rootLayout,
            FrameLayout frameOne,
            FrameLayout frameTwo,
            FrameLayout frameThree,
            LinearLayout linearOne,
            LinearLayout linearTwo,
            LinearLayout linearThree,
            FrameLayout frameFour,
            RecyclerView recyclerView,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour
    ) {
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.frameFour = frameFour;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Twelve children are required and checked in field order, stopping at the first null with its
     * resource name. textOne is heading_text, textTwo is detail_text, textThree is info_text and
     * textFour is count_text.
     */
    public static FrameListBinding2 bind(View view) {
        int id = ResourceIds.frame_one;
        FrameLayout frameOne = ViewBindings.findChildViewById(view, id);
        if (frameOne == null) {
            return missingId(view, id);
        }
        id = ResourceIds.frame_two;
        FrameLayout frameTwo = ViewBindings.findChildViewById(view, id);
        if (frameTwo == null) {
            return missingId(view, id);
        }
        id = ResourceIds.frame_three;
        FrameLayout frameThree = ViewBindings.findChildViewById(view, id);
        if (frameThree == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_one;
        LinearLayout linearOne = ViewBindings.findChildViewById(view, id);
        if (linearOne == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_two;
        LinearLayout linearTwo = ViewBindings.findChildViewById(view, id);
        if (linearTwo == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_three;
        LinearLayout linearThree = ViewBindings.findChildViewById(view, id);
        if (linearThree == null) {
            return missingId(view, id);
        }
        // The root is cast midway, after the linear layouts and before recycler_view. A root that
        // is not a FrameLayout therefore throws ClassCastException before any later missing ID is
        // reported.
        FrameLayout frameFour = (FrameLayout) view;
        id = ResourceIds.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            return missingId(view, id);
        }
        id = ResourceIds.heading_text;
        TextView textOne = ViewBindings.findChildViewById(view, id);
        if (textOne == null) {
            return missingId(view, id);
        }
        id = ResourceIds.detail_text;
        TextView textTwo = ViewBindings.findChildViewById(view, id);
        if (textTwo == null) {
            return missingId(view, id);
        }
        id = ResourceIds.info_text;
        TextView textThree = ViewBindings.findChildViewById(view, id);
        if (textThree == null) {
            return missingId(view, id);
        }
        id = ResourceIds.count_text;
        TextView textFour = ViewBindings.findChildViewById(view, id);
        if (textFour == null) {
            return missingId(view, id);
        }
        // frameFour fills both the rootLayout and frameFour parameters. Arguments must match the
        // constructor's order, because neighbouring parameters share types and a swap would still
        // compile.
        return new FrameListBinding2(frameFour, frameOne, frameTwo, frameThree, linearOne, linearTwo, linearThree,
                frameFour, recyclerView, textOne, textTwo, textThree, textFour);
    }

    public static FrameListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Unattached inflation lets bind run on the new view instead of parent. parent must be
     * non-null when attachToParent is true.
     */
    public static FrameListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.frame_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Fails for a required child view that the layout does not contain
    private static <T> T missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        // Never returns normally. T only gives a type to the return missingId(...) calls in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {

        return rootLayout;
    }
}
