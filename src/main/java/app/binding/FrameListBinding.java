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

/**
 * Binds the frameList layout. root and frame are the same FrameLayout, and container is the child
 * found under bodyFrame.
 */
public final class FrameListBinding implements ViewBinding {
    public final BLTextView button;
    public final FrameLayout container;
    public final FrameLayout frame;
    public final RecyclerView list;
    public final TextView subtitleView;
    public final TextView titleView;
    public final FrameLayout root;

    public FrameListBinding(FrameLayout frameLayout, FrameLayout frameLayout2, BLTextView bLTextView, FrameLayout frameLayout3, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.container = frameLayout2;
        this.button = bLTextView;
        this.frame = frameLayout3;
        this.list = recyclerView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * Checks bodyFrame, frameButton, list, valueText and frameSubtitle in that order. The first
     * one missing is named in the exception.
     */
    public static FrameListBinding bind(View view) {
        int id = ResourceIds.bodyFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = ResourceIds.frameButton;
            BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view, id);
            if (bLTextView != null) {
                // The root view also serves as the frame.
                FrameLayout frameLayout2 = (FrameLayout) view;
                id = ResourceIds.list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    // titleView is read from the valueText id, the same id CardTextBinding uses
                    // for its value field.
                    id = ResourceIds.valueText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = ResourceIds.frameSubtitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // frameLayout2, the root, fills both the root and frame parameters.
                            return new FrameListBinding(frameLayout2, frameLayout, bLTextView, frameLayout2, recyclerView, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrameListBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static FrameListBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the frame root. addView below requires
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.frameList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
