/*
 * Binds a frame layout that holds a container, a button, a RecyclerView and two text views to
 * typed fields. inflate and inflateWithParent inflate LayoutIds.frameList and pass the root to
 * bind. bind finds the five children in order and reuses the root FrameLayout as the frame field.
 * It throws naming the first missing child, so a returned binding has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameListBinding implements ViewBinding {
    public final BLTextView button;
    public final FrameLayout container;
    /**
     * Refers to the same FrameLayout as root, because bind passes the root into both parameters.
     */
    public final FrameLayout frame;
    public final RecyclerView list;
    public final TextView subtitleView;
    public final TextView titleView;
    public final FrameLayout root;

    public FrameListBinding(FrameLayout rootFrame, FrameLayout containerFrame, BLTextView buttonView, FrameLayout frameView, RecyclerView listView, TextView titleText, TextView subtitleText) {
        this.root = rootFrame;
        this.container = containerFrame;
        this.button = buttonView;
        this.frame = frameView;
        this.list = listView;
        this.titleView = titleText;
        this.subtitleView = subtitleText;
    }

    /**
     * Order of checks: container, button, cast of the root, list, title, subtitle. If the root is
     * not a FrameLayout, the cast fails with ClassCastException once the button is found, before
     * the list lookup.
     */
    public static FrameListBinding bind(View view) {
        int id = ResourceIds.bodyFrame;
        FrameLayout containerFrame = ViewBindings.findChildViewById(view, id);
        if (containerFrame != null) {
            id = ResourceIds.frameButton;
            BLTextView buttonView = ViewBindings.findChildViewById(view, id);
            if (buttonView != null) {
                // The root view also serves as the frame.
                FrameLayout rootFrame = (FrameLayout) view;
                id = ResourceIds.list;
                RecyclerView listView = ViewBindings.findChildViewById(view, id);
                if (listView != null) {
                    id = ResourceIds.valueText;
                    // titleView is found through ResourceIds.valueText, the same ID
                    // CardTextBinding uses for its value field.
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds.frameSubtitle;
                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            // rootFrame, the root, fills both the root and frame parameters.
                            return new FrameListBinding(rootFrame, containerFrame, buttonView, rootFrame, listView, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null. For example, a missing list reports
        // ResourceIds.list, and the title and subtitle are not searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrameListBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * Inflates with the parent only for layout params, then adds the root when asked.
     * attachToParent true with a null viewGroup throws from addView.
     */
    public static FrameListBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.frameList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
