/*
 * Binds the LayoutIds.pager_tab layout: a LinearLayoutCompat root and five descendants, namely two
 * more LinearLayoutCompat views, a ViewPager2 and left and right BLTextView buttons. Callers
 * either inflate, which creates the view and calls bind, or call bind on an existing view. bind
 * resolves the five ids in order, throws from missingId at the first absent one, and otherwise
 * builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerTabBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;

    public final LinearLayoutCompat tabLayout;

    public final ViewPager2 viewPager;

    public final LinearLayoutCompat contentLayout;

    public final BLTextView leftButton;

    public final BLTextView rightButton;

    public PagerTabBinding(
            LinearLayoutCompat rootLayout,
            LinearLayoutCompat tabLayout,
            ViewPager2 viewPager,
            LinearLayoutCompat contentLayout,
            BLTextView leftButton,
            BLTextView rightButton
    ) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    /**
     * The order matters for error reporting: if several ids are missing, the exception names the
     * earliest in this sequence, starting with tab_layout.
     */
    public static PagerTabBinding bind(View view) {
        int id = ResourceIds.tab_layout;
        LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout == null) {
            return missingId(view, id);
        }
        id = ResourceIds.view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
        if (viewPager == null) {
            return missingId(view, id);
        }
        id = ResourceIds.content_layout;
        LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            return missingId(view, id);
        }
        id = ResourceIds.left_button;
        BLTextView leftButton = ViewBindings.findChildViewById(view, id);
        if (leftButton == null) {
            return missingId(view, id);
        }
        id = ResourceIds.right_button;
        BLTextView rightButton = ViewBindings.findChildViewById(view, id);
        if (rightButton == null) {
            return missingId(view, id);
        }
        // A root that is not a LinearLayoutCompat fails with ClassCastException at this cast, even
        // when all children were found.
        return new PagerTabBinding((LinearLayoutCompat) view, tabLayout, viewPager, contentLayout, leftButton, rightButton);
    }

    public static PagerTabBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the view is neither attached nor given parent-based
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static PagerTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.pager_tab, parent, false);
        // Attaching by hand after a detached inflate keeps view as the inflated root; calling with
        // true and a null parent throws on addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Fails for a required child view that the layout does not contain
    private static <T> T missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayoutCompat getRoot() {

        return rootLayout;
    }
}
