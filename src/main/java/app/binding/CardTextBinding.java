/*
 * Gives typed access to the four text views of the card-text layout, so callers can reach them
 * without repeated lookups. inflate and inflateWithParent create the layout, optionally add it to
 * a parent, and pass the new root to bind. bind finds each required child in a fixed order and
 * either returns a fully filled binding or throws. The layout's root must be a CardView, because
 * bind casts it to that type and getRoot returns it.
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

public final class CardTextBinding implements ViewBinding {
    public final CardView root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView value;
    public final TextView label;

    public CardTextBinding(CardView cardView, TextView titleView, TextView subtitleView, TextView valueView, TextView labelView) {
        this.root = cardView;
        this.title = titleView;
        this.subtitle = subtitleView;
        this.value = valueView;
        this.label = labelView;
    }

    /**
     * Each lookup runs only after the one before it succeeded, and id holds the last ID tried. On
     * failure the message therefore names the first missing view. For example, if title is found
     * but subtitle is not, the exception reports the name of ResourceIds.subtitleText.
     */
    public static CardTextBinding bind(View view) {
        int id = ResourceIds.titleText;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = ResourceIds.subtitleText;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                id = ResourceIds.valueText;
                TextView valueView = ViewBindings.findChildViewById(view, id);
                if (valueView != null) {
                    id = ResourceIds.labelText;
                    TextView labelView = ViewBindings.findChildViewById(view, id);
                    if (labelView != null) {
                        // The cast runs only after all four children are found. A root of any
                        // other type therefore fails here with ClassCastException, not with the
                        // missing-view message.
                        return new CardTextBinding((CardView) view, titleView, subtitleView, valueView, labelView);
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. getResourceName turns the int held in id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardTextBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * The parent goes to inflate with attachToRoot false, so it only supplies layout params and
     * the root is added by hand afterwards. viewGroup must be non-null when attachToParent is
     * true, or addView throws.
     */
    public static CardTextBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.cardText, viewGroup, false);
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
