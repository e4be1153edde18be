/*
 * Wraps the frame_list layout in typed fields. inflate builds the view tree and hands its root to
 * bind, which looks up each required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID that is absent, so every looked-up field of a returned
 * binding is non-null. The root is not looked up but cast, and getRoot gives back that same root
 * FrameLayout.
 */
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
 * Holds the views of the frame_list layout. rootLayout and contentFrame are the same object, the root
 * FrameLayout.
 */
public final class ScreenshotCleanerBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final FrameLayout adFrame;

    public final FrameLayout backButton;

    public final FrameLayout cleanFrame;

    public final LinearLayout emptyState;

    public final LinearLayout selectAllButton;

    public final LinearLayout sizeRow;

    /**
     * The layout root itself, not a child found by ID.
     */
    public final FrameLayout contentFrame;

    public final RecyclerView recyclerView;

    public final TextView cleanButton;

    public final TextView sizeValue;

    public final TextView sizeCaption;

    public final TextView sizeUnit;

    /**
     * Only stores the references and checks nothing; bind is where the required children are
     * verified, so code that calls this directly must supply the views itself.
     */
    public ScreenshotCleanerBinding(
            FrameLayout rootLayout,
            FrameLayout adFrame,
            FrameLayout backButton,
            FrameLayout cleanFrame,
            LinearLayout emptyState,
            LinearLayout selectAllButton,
            LinearLayout sizeRow,
            FrameLayout contentFrame,
            RecyclerView recyclerView,
            TextView cleanButton,
            TextView sizeValue,
            TextView sizeCaption,
            TextView sizeUnit
    ) {
        this.rootLayout = rootLayout;
        this.adFrame = adFrame;
        this.backButton = backButton;
        this.cleanFrame = cleanFrame;
        this.emptyState = emptyState;
        this.selectAllButton = selectAllButton;
        this.sizeRow = sizeRow;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.cleanButton = cleanButton;
        this.sizeValue = sizeValue;
        this.sizeCaption = sizeCaption;
        this.sizeUnit = sizeUnit;
    }

    /**
     * Twelve children are required and checked in field order, stopping at the first null with its
     * resource name. cleanButton is heading_text, sizeValue is detail_text, sizeCaption is info_text and
     * sizeUnit is count_text.
     */
    public static ScreenshotCleanerBinding bind(View view) {
        // id is reassigned before each lookup so that a failure passes missingId the very ID that
        // was just searched for, and its name appears in the error.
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
        FrameLayout cleanFrame = ViewBindings.findChildViewById(view, id);
        if (cleanFrame == null) {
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
        LinearLayout sizeRow = ViewBindings.findChildViewById(view, id);
        if (sizeRow == null) {
            return missingId(view, id);
        }
        // The root is cast rather than searched for; a layout whose root is not a FrameLayout
        // fails here with a ClassCastException, before the later children are checked.
        FrameLayout contentFrame = (FrameLayout) view;
        id = ResourceIds.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            return missingId(view, id);
        }
        id = ResourceIds.heading_text;
        TextView cleanButton = ViewBindings.findChildViewById(view, id);
        if (cleanButton == null) {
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
        id = ResourceIds.count_text;
        TextView sizeUnit = ViewBindings.findChildViewById(view, id);
        if (sizeUnit == null) {
            return missingId(view, id);
        }
        // contentFrame fills both the rootLayout and contentFrame parameters. Arguments must match the
        // constructor's order, because neighbouring parameters share types and a swap would still
        // compile.
        return new ScreenshotCleanerBinding(contentFrame, adFrame, backButton, cleanFrame, emptyState, selectAllButton, sizeRow,
                contentFrame, recyclerView, cleanButton, sizeValue, sizeCaption, sizeUnit);
    }

    /**
     * Without a parent, the layout_ attributes on the XML root have no parent to build layout
     * parameters from, and the view is left detached.
     */
    public static ScreenshotCleanerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenshotCleanerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand, because
        // LayoutInflater.inflate with attachToRoot true returns the parent, not the layout root
        // that bind must receive; passing parent still lets the root's layout parameters be built
        // for that parent.
        View view = inflater.inflate(LayoutIds.frame_list, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Fails for a required child view that the layout does not contain
    private static <T> T missingId(View view, int id) {
        // getResourceName gives the full package:type/entry name, and throws
        // Resources.NotFoundException instead if the ID is unknown to these resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {

        // Same object as contentFrame, the view passed to bind.
        return rootLayout;
    }
}
