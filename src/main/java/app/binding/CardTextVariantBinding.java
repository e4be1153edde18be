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

/**
 * Same shape as CardTextBinding but for the cardTextVariant layout with its own ids. Its value
 * view is looked up under detailText, the id LottieRowBinding uses for its subtitle.
 */
public final class CardTextVariantBinding implements ViewBinding {
    public final CardView root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView value;
    public final TextView label;

    public CardTextVariantBinding(CardView cardView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = cardView;
        this.title = textView;
        this.subtitle = textView2;
        this.value = textView3;
        this.label = textView4;
    }

    /**
     * Children are checked as title, subtitle, value, label. The first missing one is named in the
     * exception.
     */
    public static CardTextVariantBinding bind(View view) {
        int id = ResourceIds.cardTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ResourceIds.cardSubtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = ResourceIds.detailText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = ResourceIds.cardLabel;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        // The root must be a CardView, or this cast throws ClassCastException.
                        return new CardTextVariantBinding((CardView) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardTextVariantBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static CardTextVariantBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so bind receives the card itself. addView below needs a non-null
        // viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(LayoutIds.cardTextVariant, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
