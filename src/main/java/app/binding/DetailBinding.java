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

/**
 * Binds the detail layout. root and bottomRow are the same LinearLayout. The other twelve fields
 * are required children, and a missing one makes bind throw.
 */
public final class DetailBinding implements ViewBinding {
    public final BLTextView actionButton;
    public final FrameLayout bodyContainer;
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

    /**
     * Parameter order is root, the two frames, the two rows, then the text views, with
     * actionButton placed between captionView and priceView. Callers must match this order,
     * because most parameters share a type and a swap still compiles.
     */
    public DetailBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, BLTextView bLTextView, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.root = linearLayout;
        this.headerContainer = frameLayout;
        this.bodyContainer = frameLayout2;
        this.topRow = linearLayout2;
        this.bottomRow = linearLayout3;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.captionView = textView3;
        this.actionButton = bLTextView;
        this.priceView = textView4;
        this.discountView = textView5;
        this.ratingView = textView6;
        this.dateView = textView7;
        this.summaryView = textView8;
    }

    /**
     * Ten children are looked up in a fixed order, starting with headerFrame, the same id
     * ListLoadingBinding uses for its header. The first missing child stops the chain, and its id
     * goes into the message.
     */
    public static DetailBinding bind(View view) {
        int id = ResourceIds.headerFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = ResourceIds.bodyContainer;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = ResourceIds.topRow;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    // The root view also serves as the bottom row.
                    LinearLayout linearLayout2 = (LinearLayout) view;
                    id = ResourceIds.detailTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = ResourceIds.detailSubtitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = ResourceIds.caption;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = ResourceIds.actionButton;
                                // actionButton must be a BLTextView; a plain TextView under this
                                // id fails the cast.
                                BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view, id);
                                if (bLTextView != null) {
                                    id = ResourceIds.price;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = ResourceIds.discount;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            id = ResourceIds.rating;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView6 != null) {
                                                id = ResourceIds.date;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView7 != null) {
                                                    id = ResourceIds.summary;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView8 != null) {
                                                        // linearLayout2, the root, fills both the root and
                                                        // bottomRow parameters.
                                                        return new DetailBinding(linearLayout2, frameLayout, frameLayout2, linearLayout, linearLayout2, textView, textView2, textView3, bLTextView, textView4, textView5, textView6, textView7, textView8);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DetailBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static DetailBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the detail root rather than the parent.
        // Attaching happens only through addView, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
