/*
 * Wraps the progress_list layout in typed fields. inflate creates the tree and passes its root to
 * bind, which finds each required child by ID in a fixed order, throwing a NullPointerException
 * with the resource name of the first absent one; the root itself is cast, not looked up.
 * Seventeen fields come from fifteen lookups plus the root, which fills both rootLayout and
 * contentFrame, and getRoot returns it.
 */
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
 * Holds the seventeen views of the progress_list layout. rootLayout and contentFrame are the
 * same object.
 */
public final class SimilarPhotosBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final FrameLayout adFrame;

    public final FrameLayout backButton;

    public final FrameLayout deleteFrame;

    /**
     * Taken from linear_top here; in the frame_list binding the field of the same name comes from
     * linear_three, which this layout uses for scanningPanel instead.
     */
    public final LinearLayout sizeRow;

    public final ImageView backIcon;

    public final LinearLayout emptyState;

    public final LinearLayout selectAllButton;

    public final LinearLayout scanningPanel;

    public final FrameLayout contentFrame;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView deleteButton;

    public final TextView scanningText;

    public final TextView sizeValue;

    public final TextView sizeCaption;

    public final TextView sizeUnit;

    /**
     * Stores references without checking them; bind is the path that verifies the fifteen children
     * before calling it.
     */
    public SimilarPhotosBinding(
            FrameLayout rootLayout,
            FrameLayout adFrame,
            FrameLayout backButton,
            FrameLayout deleteFrame,
            LinearLayout sizeRow,
            ImageView backIcon,
            LinearLayout emptyState,
            LinearLayout selectAllButton,
            LinearLayout scanningPanel,
            FrameLayout contentFrame,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            TextView deleteButton,
            TextView scanningText,
            TextView sizeValue,
            TextView sizeCaption,
            TextView sizeUnit
    ) {
        this.rootLayout = rootLayout;
        this.adFrame = adFrame;
        this.backButton = backButton;
        this.deleteFrame = deleteFrame;
        this.sizeRow = sizeRow;
        this.backIcon = backIcon;
        this.emptyState = emptyState;
        this.selectAllButton = selectAllButton;
        this.scanningPanel = scanningPanel;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.deleteButton = deleteButton;
        this.scanningText = scanningText;
        this.sizeValue = sizeValue;
        this.sizeCaption = sizeCaption;
        this.sizeUnit = sizeUnit;
    }

    /**
     * Fifteen children are required and checked in field order, and the first null aborts with its
     * resource name. Several text fields take IDs unlike their names: deleteButton from heading_text,
     * sizeValue from detail_text and sizeCaption from info_text.
     */
    public static SimilarPhotosBinding bind(View view) {
        // The shared id variable is updated before every lookup, so missingId always reports the
        // ID whose search just returned null.
        int id = ResourceIds.frame_one;
        FrameLayout adFrame = ViewBindings.findChildViewById(view, id);
        if (adFrame == null) {
            return missingId(view, id);
        }
        id = ResourceIds.frame_two;
        FrameLayout backButton = ViewBindings.findChildViewById(view, id);
        if (backButton == null) {
            return missingId(view, id);
        }
        id = ResourceIds.frame_three;
        FrameLayout deleteFrame = ViewBindings.findChildViewById(view, id);
        if (deleteFrame == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_top;
        LinearLayout sizeRow = ViewBindings.findChildViewById(view, id);
        if (sizeRow == null) {
            return missingId(view, id);
        }
        // backIcon is the only ImageView and comes from header_icon; a view with that ID of
        // another type would fail the assignment with a ClassCastException rather than the
        // missing-ID error.
        id = ResourceIds.header_icon;
        ImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_one;
        LinearLayout emptyState = ViewBindings.findChildViewById(view, id);
        if (emptyState == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_two;
        LinearLayout selectAllButton = ViewBindings.findChildViewById(view, id);
        if (selectAllButton == null) {
            return missingId(view, id);
        }
        id = ResourceIds.linear_three;
        LinearLayout scanningPanel = ViewBindings.findChildViewById(view, id);
        if (scanningPanel == null) {
            return missingId(view, id);
        }
        // The root is cast, not found by ID, so it is the one required view with no null check; a
        // non-FrameLayout root throws ClassCastException here.
        FrameLayout contentFrame = (FrameLayout) view;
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
        TextView deleteButton = ViewBindings.findChildViewById(view, id);
        if (deleteButton == null) {
            return missingId(view, id);
        }
        // scanningText comes from subtitle_text, an ID the frame_list binding does not look up.
        id = ResourceIds.subtitle_text;
        TextView scanningText = ViewBindings.findChildViewById(view, id);
        if (scanningText == null) {
            return missingId(view, id);
        }
        id = ResourceIds.detail_text;
        TextView sizeValue = ViewBindings.findChildViewById(view, id);
        if (sizeValue == null) {
            return missingId(view, id);
        }
        id = ResourceIds.info_text;
        TextView sizeCaption = ViewBindings.findChildViewById(view, id);
        if (sizeCaption == null) {
            return missingId(view, id);
        }
        // sizeUnit is bound from count_text, the last of the fifteen checks.
        id = ResourceIds.count_text;
        TextView sizeUnit = ViewBindings.findChildViewById(view, id);
        if (sizeUnit == null) {
            return missingId(view, id);
        }
        // Arguments follow the constructor's order, and most neighbours share a type, so a swap
        // would compile and bind the wrong view. contentFrame is passed twice, as the root and
        // as its own field.
        return new SimilarPhotosBinding(contentFrame, adFrame, backButton, deleteFrame, sizeRow, backIcon,
                emptyState, selectAllButton, scanningPanel, contentFrame, progressBar, recyclerView, deleteButton,
                scanningText, sizeValue, sizeCaption, sizeUnit);
    }

    /**
     * Inflates detached with no parent, so layout_ attributes on the XML root have no parent to
     * build layout parameters from.
     */
    public static SimilarPhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimilarPhotosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, since a true value makes LayoutInflater.inflate
        // return the parent instead of the layout root that bind needs; the parent, when given,
        // still shapes the root's layout parameters.
        View view = inflater.inflate(LayoutIds.progress_list, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Fails for a required child view that the layout does not contain
    private static <T> T missingId(View view, int id) {
        // The message carries the package:type/entry name from getResourceName, which itself
        // throws Resources.NotFoundException for an ID these resources do not know.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {

        // The same FrameLayout as contentFrame, the view bind received.
        return rootLayout;
    }
}
