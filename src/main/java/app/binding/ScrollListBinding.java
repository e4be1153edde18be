/*
 * Binds a ConstraintLayout screen to typed fields. It holds an action button, a container frame,
 * two image icons, two RecyclerViews, a NestedScrollView and an empty-state text. inflate and
 * inflateWithParent inflate LayoutIds.scrollList and pass the root to bind. bind resolves the
 * eight children in a fixed nested order and casts the root last. It either returns a binding with
 * every field set or throws naming the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollListBinding implements ViewBinding {
    public final BLTextView actionButton;
    public final FrameLayout container;
    /**
     * icon and closeIcon are both AppCompatImageView and are told apart only by the ID each is
     * found under: ResourceIds.icon and ResourceIds.closeIcon.
     */
    public final AppCompatImageView icon;
    public final AppCompatImageView closeIcon;
    public final TextView emptyText;
    /**
     * Both lists are RecyclerViews, found under ResourceIds.primaryList and
     * ResourceIds.secondaryList. The binding does not link them to scrollView; it only exposes
     * each view.
     */
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final NestedScrollView scrollView;
    public final ConstraintLayout root;

    /**
     * Parameter order (root, action, container, icon, primary list, secondary list, scroll view,
     * empty text, close icon) differs from the field declaration order. Callers must follow it.
     */
    public ScrollListBinding(ConstraintLayout constraintLayout, BLTextView actionView, FrameLayout frameLayout, AppCompatImageView iconView, RecyclerView primaryListView, RecyclerView secondaryListView, NestedScrollView nestedScrollView, TextView emptyTextView, AppCompatImageView closeIconView) {
        this.root = constraintLayout;
        this.actionButton = actionView;
        this.container = frameLayout;
        this.icon = iconView;
        this.primaryList = primaryListView;
        this.secondaryList = secondaryListView;
        this.scrollView = nestedScrollView;
        this.emptyText = emptyTextView;
        this.closeIcon = closeIconView;
    }

    /**
     * Checks run in this order: action button, container, icon, primary list, secondary list,
     * scroll view, empty text, close icon. Each runs only if the previous one succeeded, so id
     * names the first missing child when the chain stops.
     */
    public static ScrollListBinding bind(View view) {
        int id = ResourceIds.scrollActionButton;
        BLTextView actionView = ViewBindings.findChildViewById(view, id);
        if (actionView != null) {
            id = ResourceIds.scrollContainer;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = ResourceIds.icon;
                AppCompatImageView iconView = ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = ResourceIds.primaryList;
                    RecyclerView primaryListView = ViewBindings.findChildViewById(view, id);
                    if (primaryListView != null) {
                        id = ResourceIds.secondaryList;
                        RecyclerView secondaryListView = ViewBindings.findChildViewById(view, id);
                        if (secondaryListView != null) {
                            id = ResourceIds.scrollView;
                            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
                            if (nestedScrollView != null) {
                                id = ResourceIds.emptyText;
                                TextView emptyTextView = ViewBindings.findChildViewById(view, id);
                                if (emptyTextView != null) {
                                    id = ResourceIds.closeIcon;
                                    AppCompatImageView closeIconView = ViewBindings.findChildViewById(view, id);
                                    if (closeIconView != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // eight children exist. A root of another type throws
                                        // ClassCastException here rather than the missing-view
                                        // message.
                                        return new ScrollListBinding((ConstraintLayout) view, actionView, frameLayout, iconView, primaryListView, secondaryListView, nestedScrollView, emptyTextView, closeIconView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the secondary list is absent, the scroll view, empty text and close icon
        // lookups never run, and the message names ResourceIds.secondaryList.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ScrollListBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation. A true attachToParent adds the root
     * afterwards and requires a non-null viewGroup.
     */
    public static ScrollListBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.scrollList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
