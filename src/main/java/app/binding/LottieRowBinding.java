/*
 * Binds a LinearLayoutCompat row, holding two BLTextView buttons, a LottieAnimationView and title
 * and subtitle text views, to final fields. inflate and inflateWithParent inflate
 * LayoutIds.lottieRow and pass the root to bind. bind finds the five children in order, casts the
 * root last, and builds the binding. It throws naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLTextView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieRowBinding implements ViewBinding {
    public final LottieAnimationView animation;
    public final BLTextView primaryButton;
    public final BLTextView secondaryButton;
    public final TextView subtitle;
    public final TextView title;
    public final LinearLayoutCompat root;

    /**
     * Parameter order (root, primary button, animation, secondary button, title, subtitle) differs
     * from the field declaration order. Callers must follow this order, not the field list.
     */
    public LottieRowBinding(LinearLayoutCompat linearLayoutCompat, BLTextView primaryView, LottieAnimationView lottieAnimationView, BLTextView secondaryView, TextView titleView, TextView subtitleView) {
        this.root = linearLayoutCompat;
        this.primaryButton = primaryView;
        this.animation = lottieAnimationView;
        this.secondaryButton = secondaryView;
        this.title = titleView;
        this.subtitle = subtitleView;
    }

    /**
     * Lookups are nested: primary button, animation, secondary button, title, subtitle. The first
     * null stops the chain with id on that child. For example, a missing animation means neither
     * the secondary button nor the text views are searched for.
     */
    public static LottieRowBinding bind(View view) {
        int id = ResourceIds.primaryButton;
        BLTextView primaryView = ViewBindings.findChildViewById(view, id);
        if (primaryView != null) {
            id = ResourceIds.animation;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView != null) {
                id = ResourceIds.secondaryButton;
                BLTextView secondaryView = ViewBindings.findChildViewById(view, id);
                if (secondaryView != null) {
                    id = ResourceIds.rowTitle;
                    TextView titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        id = ResourceIds.detailText;
                        // The subtitle is found through ResourceIds.detailText, an ID that
                        // CardTextVariantBinding also uses.
                        TextView subtitleView = ViewBindings.findChildViewById(view, id);
                        if (subtitleView != null) {
                            // The cast to LinearLayoutCompat runs only after all five children are
                            // found. A root of another type throws ClassCastException at this
                            // point.
                            return new LottieRowBinding((LinearLayoutCompat) view, primaryView, lottieAnimationView, secondaryView, titleView, subtitleView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LottieRowBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies layout params during inflation. When attachToParent is true the root
     * is added by hand, and viewGroup must then be non-null.
     */
    public static LottieRowBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.lottieRow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.root;
    }
}
