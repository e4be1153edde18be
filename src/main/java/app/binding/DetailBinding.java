/*
 * Binds a detail layout's containers and text views, ten children in all, to final fields, with
 * the root LinearLayout standing in for one field that has no lookup of its own. inflate and
 * inflateWithParent inflate LayoutIds.detail and pass the root to bind. bind walks a nested chain
 * of lookups and returns a binding only when every child is present. Otherwise it throws, naming
 * the first ID that came back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noober.background.view.BLTextView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
    /**
     * Typed as BLTextView, so the view found under ResourceIds.actionButton must be that class or
     * a subclass of it.
     */
    public final BLTextView actionButton;
    public final FrameLayout bodyContainer;
    /**
     * Holds the same LinearLayout object as root. No separate bottom-row view is looked up.
     */
    public final LinearLayout bottomRow;
    public final TextView captionView;
    public final TextView dateView;
    public final TextView discountView;
    public final FrameLayout headerContainer;
    public final TextView priceView;
    public final TextView ratingView;
    public final LinearLayout root;
    public final TextView subtitleView;
    public final TextView summaryView;
    public final TextView titleView;
    public final LinearLayout topRow;

    public DetailBinding(LinearLayout rootLayout, FrameLayout headerLayout, FrameLayout bodyLayout, LinearLayout topRowLayout, LinearLayout bottomRowLayout, TextView titleText, TextView subtitleText, TextView captionText, BLTextView actionText, TextView priceText, TextView discountText, TextView ratingText, TextView dateText, TextView summaryText) {
        this.root = rootLayout;
        this.headerContainer = headerLayout;
        this.bodyContainer = bodyLayout;
        this.topRow = topRowLayout;
        this.bottomRow = bottomRowLayout;
        this.titleView = titleText;
        this.subtitleView = subtitleText;
        this.captionView = captionText;
        this.actionButton = actionText;
        this.priceView = priceText;
        this.discountView = discountText;
        this.ratingView = ratingText;
        this.dateView = dateText;
        this.summaryView = summaryText;
    }

    /**
     * Runs its checks in a fixed order: the three layout containers, then a cast of the root, then
     * eight text views. Because id is reassigned just before each lookup, the exception below
     * reports exactly the child that failed.
     */
    public static DetailBinding bind(View view) {
        int id = ResourceIds.headerFrame;
        FrameLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = ResourceIds.bodyContainer;
            FrameLayout bodyLayout = ViewBindings.findChildViewById(view, id);
            if (bodyLayout != null) {
                id = ResourceIds.topRow;
                LinearLayout topRowLayout = ViewBindings.findChildViewById(view, id);
                if (topRowLayout != null) {
                    // The root view also serves as the bottom row.
                    LinearLayout rootLayout = (LinearLayout) view;
                    // The root cast just above comes before any text lookup. A root that is not a
                    // LinearLayout therefore throws ClassCastException even when title or later
                    // children are missing.
                    id = ResourceIds.detailTitle;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds.detailSubtitle;
                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = ResourceIds.caption;
                            TextView captionText = ViewBindings.findChildViewById(view, id);
                            if (captionText != null) {
                                id = ResourceIds.actionButton;
                                // findChildViewById's generic result is assigned to a BLTextView,
                                // so a plain TextView with this ID fails with ClassCastException
                                // instead of returning null.
                                BLTextView actionText = ViewBindings.findChildViewById(view, id);
                                if (actionText != null) {
                                    id = ResourceIds.price;
                                    TextView priceText = ViewBindings.findChildViewById(view, id);
                                    if (priceText != null) {
                                        id = ResourceIds.discount;
                                        TextView discountText = ViewBindings.findChildViewById(view, id);
                                        if (discountText != null) {
                                            id = ResourceIds.rating;
                                            TextView ratingText = ViewBindings.findChildViewById(view, id);
                                            if (ratingText != null) {
                                                id = ResourceIds.date;
                                                TextView dateText = ViewBindings.findChildViewById(view, id);
                                                if (dateText != null) {
                                                    id = ResourceIds.summary;
                                                    TextView summaryText = ViewBindings.findChildViewById(view, id);
                                                    if (summaryText != null) {
                                                        // rootLayout, the root, fills both the root and
                                                        // bottomRow parameters.
                                                        return new DetailBinding(rootLayout, headerLayout, bodyLayout, topRowLayout, rootLayout, titleText, subtitleText, captionText, actionText, priceText, discountText, ratingText, dateText, summaryText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if price is missing, the discount, rating, date and summary lookups never
        // run, and the message names ResourceIds.price.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DetailBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation. When attachToParent is true the
     * root is added by hand, and that requires a non-null viewGroup.
     */
    public static DetailBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        // The returned layout is the same object exposed as bottomRow.
        return this.root;
    }
}
