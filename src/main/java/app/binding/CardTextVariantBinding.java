/*
 * Binds the variant card layout's title, subtitle, value and label text views to final fields.
 * inflate and inflateWithParent inflate LayoutIds.cardTextVariant and pass the root to bind. bind
 * resolves the four children in order and throws if any is absent. Its field shape matches
 * CardTextBinding, but the resource IDs it looks up are different.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTextVariantBinding implements ViewBinding {
    public final CardView root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView value;
    public final TextView label;

    public CardTextVariantBinding(CardView cardView, TextView titleView, TextView subtitleView, TextView valueView, TextView labelView) {
        this.root = cardView;
        this.title = titleView;
        this.subtitle = subtitleView;
        this.value = valueView;
        this.label = labelView;
    }

    /**
     * Lookups are nested, so a missing child stops the chain. id is left on that child's ID for
     * the error message. For example, a missing cardSubtitle means detailText and cardLabel are
     * never searched for.
     */
    public static CardTextVariantBinding bind(View view) {
        int id = ResourceIds.cardTitle;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = ResourceIds.cardSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                id = ResourceIds.detailText;
                // The value field is filled from ResourceIds.detailText, the same ID that
                // LottieRowBinding uses for its subtitle.
                TextView valueView = ViewBindings.findChildViewById(view, id);
                if (valueView != null) {
                    id = ResourceIds.cardLabel;
                    TextView labelView = ViewBindings.findChildViewById(view, id);
                    if (labelView != null) {
                        // The root is cast to CardView only at the end. A root of the wrong type
                        // throws ClassCastException only when all four children exist.
                        return new CardTextVariantBinding((CardView) view, titleView, subtitleView, valueView, labelView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardTextVariantBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup while attachToRoot is false lets the parent shape the root's layout params
     * without adding it. The addView step below does the attaching, and it needs a non-null
     * viewGroup.
     */
    public static CardTextVariantBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.cardTextVariant, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
