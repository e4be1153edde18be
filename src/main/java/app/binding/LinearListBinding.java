/*
 * Binds a linear list layout, made of a container frame, a RecyclerView, and title and footer text
 * views, to final fields. inflate and inflateWithParent inflate LayoutIds.linearList and pass the
 * root to bind. bind checks the four children in order, casts the root to LinearLayout, and
 * returns the binding. If a child is missing it throws, naming that child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearListBinding implements ViewBinding {
    public final FrameLayout container;
    public final RecyclerView list;
    public final TextView footerView;
    public final LinearLayout root;
    public final TextView titleView;

    public LinearListBinding(LinearLayout linearLayout, FrameLayout frameLayout, RecyclerView recyclerView, TextView titleText, TextView footerText) {
        this.root = linearLayout;
        this.container = frameLayout;
        this.list = recyclerView;
        this.titleView = titleText;
        this.footerView = footerText;
    }

    /**
     * Each lookup is nested inside the success of the previous one. The first null ends the chain
     * with id still set to that child's ID. For example, a missing listTitle means listFooter is
     * never looked up.
     */
    public static LinearListBinding bind(View view) {
        int id = ResourceIds.listContainer;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = ResourceIds.linearList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ResourceIds.listTitle;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ResourceIds.listFooter;
                    TextView footerText = ViewBindings.findChildViewById(view, id);
                    if (footerText != null) {
                        // The root is cast only after all four children exist, so a root of the
                        // wrong type gives ClassCastException rather than the missing-view
                        // message.
                        return new LinearListBinding((LinearLayout) view, frameLayout, recyclerView, titleText, footerText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LinearListBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout params during inflation. Adding the root happens only when
     * attachToParent is true, and then viewGroup must not be null.
     */
    public static LinearListBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.linearList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
