/*
 * Binds an already inflated LinearLayout that contains a RecyclerView and a TextView. bind finds
 * both by id, throws through missingId if either is absent, and otherwise wraps them together with
 * the cast root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public RecyclerListBinding(
            LinearLayout rootLayout,
            RecyclerView recyclerView,
            TextView emptyText
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public static RecyclerListBinding bind(View view) {
        int id = ResourceIds.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            return missingId(view, id);
        }
        // The field emptyText is read from the info_text id, which IconGridBinding and
        // LottieRecyclerBinding also use for their own texts.
        id = ResourceIds.info_text;
        TextView emptyText = ViewBindings.findChildViewById(view, id);
        if (emptyText == null) {
            return missingId(view, id);
        }
        return new RecyclerListBinding((LinearLayout) view, recyclerView, emptyText);
    }

    // Fails for a required child view that the layout does not contain
    private static <T> T missingId(View view, int id) {
        // getResourceName turns the integer id into its package:type/name form for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
