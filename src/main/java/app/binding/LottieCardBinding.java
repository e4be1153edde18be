/*
 * Binds a ConstraintLayout card holding two XmlLottieAnimationView children and a label to typed
 * fields. inflate and inflateWithParent inflate LayoutIds.lottieCard and pass the root to bind.
 * bind finds the two animation views, casts the root, then finds the label. The cast root fills
 * both root and container, and bind throws naming the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrilin.cpaqias.powerfulclean.view.XmlLottieAnimationView;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieCardBinding implements ViewBinding {
    public final XmlLottieAnimationView animationPrimary;
    public final XmlLottieAnimationView animationSecondary;
    /**
     * Refers to the same ConstraintLayout as root, because bind passes the root for both.
     */
    public final ConstraintLayout container;
    public final TextView label;
    public final ConstraintLayout root;

    public LottieCardBinding(ConstraintLayout constraintLayout, XmlLottieAnimationView primaryView, XmlLottieAnimationView secondaryView, ConstraintLayout containerLayout, TextView labelView) {
        this.root = constraintLayout;
        this.animationPrimary = primaryView;
        this.animationSecondary = secondaryView;
        this.container = containerLayout;
        this.label = labelView;
    }

    /**
     * Order of checks: primary animation, secondary animation, cast of the root, label. A root
     * that is not a ConstraintLayout throws ClassCastException after both animations are found,
     * even if the label is missing.
     */
    public static LottieCardBinding bind(View view) {
        int id = ResourceIds.primaryAnimation;
        XmlLottieAnimationView primaryView = ViewBindings.findChildViewById(view, id);
        if (primaryView != null) {
            id = ResourceIds.secondaryAnimation;
            XmlLottieAnimationView secondaryView = ViewBindings.findChildViewById(view, id);
            if (secondaryView != null) {
                // The root view also serves as the container.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = ResourceIds.animationLabel;
                TextView labelView = ViewBindings.findChildViewById(view, id);
                if (labelView != null) {
                    return new LottieCardBinding(constraintLayout, primaryView, secondaryView, constraintLayout, labelView);
                }
            }
        }
        // id is left on the child that failed. For example, a missing secondary animation reports
        // ResourceIds.secondaryAnimation, and the label is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LottieCardBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation. The root is added by hand when
     * attachToParent is true, which requires viewGroup to be non-null.
     */
    public static LottieCardBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.lottieCard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
