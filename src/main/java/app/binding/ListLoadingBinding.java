/*
 * Binds a list layout with a header, body and footer frame, a progress bar, a RecyclerView, a
 * message text and a divider. inflate and inflateWithParent inflate LayoutIds.listLoading and pass
 * the root to bind. bind checks the seven children in order and reuses the root FrameLayout as the
 * content field. It throws naming the first missing child, so a returned binding has no null
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListLoadingBinding implements ViewBinding {
    public final FrameLayout body;
    public final FrameLayout content;
    /**
     * Filled from the view found under ResourceIds.footerFrame.
     */
    public final FrameLayout flAd;
    public final FrameLayout header;
    public final FrameLayout root;
    /**
     * Typed as a plain View, so any view class with the divider ID is accepted.
     */
    public final View divider;
    public final RecyclerView list;
    public final TextView message;
    public final ProgressBar progress;

    public ListLoadingBinding(FrameLayout rootFrame, FrameLayout headerView, FrameLayout bodyView, FrameLayout adFrame, FrameLayout contentFrame, ProgressBar progressBar, RecyclerView recyclerView, TextView messageView, View dividerView) {
        this.root = rootFrame;
        this.header = headerView;
        this.body = bodyView;
        this.flAd = adFrame;
        this.content = contentFrame;
        this.progress = progressBar;
        this.list = recyclerView;
        this.message = messageView;
        this.divider = dividerView;
    }

    /**
     * Order of checks: header, body, footer frame, cast of the root, progress, list, message,
     * divider. A non-FrameLayout root fails with ClassCastException once the three frames are
     * found, before the progress lookup.
     */
    public static ListLoadingBinding bind(View view) {
        int id = ResourceIds.headerFrame;
        FrameLayout headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            id = ResourceIds.bodyFrame;
            FrameLayout bodyView = ViewBindings.findChildViewById(view, id);
            if (bodyView != null) {
                id = ResourceIds.footerFrame;
                FrameLayout adFrame = ViewBindings.findChildViewById(view, id);
                if (adFrame != null) {
                    // The root view also serves as the content frame.
                    FrameLayout rootFrame = (FrameLayout) view;
                    id = ResourceIds.progress;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = ResourceIds.list;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = ResourceIds.message;
                            TextView messageView = ViewBindings.findChildViewById(view, id);
                            if (messageView != null) {
                                id = ResourceIds.divider;
                                View dividerView = ViewBindings.findChildViewById(view, id);
                                if (dividerView != null) {
                                    // rootFrame, the root, is passed as both root and content.
                                    // headerView, bodyView and adFrame map to header,
                                    // body and footer.
                                    return new ListLoadingBinding(rootFrame, headerView, bodyView, adFrame, rootFrame, progressBar, recyclerView, messageView, dividerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the header and body present but no message view, id ends as
        // ResourceIds.message. The divider lookup is then skipped, and the exception names the
        // message resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * The parent is used only for layout params. A true attachToParent adds the root afterwards
     * and requires viewGroup to be non-null.
     */
    public static ListLoadingBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.listLoading, viewGroup, false);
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
