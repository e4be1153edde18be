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

/**
 * Binds the lottieCard layout. root and container always refer to the same ConstraintLayout
 * instance.
 */
public final class LottieCardBinding implements ViewBinding {
    public final XmlLottieAnimationView animationPrimary;
    public final XmlLottieAnimationView animationSecondary;
    public final ConstraintLayout container;
    public final TextView label;
    public final ConstraintLayout root;

    public LottieCardBinding(ConstraintLayout constraintLayout, XmlLottieAnimationView xmlLottieAnimationView, XmlLottieAnimationView xmlLottieAnimationView2, ConstraintLayout constraintLayout2, TextView textView) {
        this.root = constraintLayout;
        this.animationPrimary = xmlLottieAnimationView;
        this.animationSecondary = xmlLottieAnimationView2;
        this.container = constraintLayout2;
        this.label = textView;
    }

    /**
     * Requires the primary animation, then the secondary animation, then the label. The first one
     * missing ends the chain, and its id is reported in the exception.
     */
    public static LottieCardBinding bind(View view) {
        int id = ResourceIds.primaryAnimation;
        XmlLottieAnimationView xmlLottieAnimationView = (XmlLottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (xmlLottieAnimationView != null) {
            id = ResourceIds.secondaryAnimation;
            XmlLottieAnimationView xmlLottieAnimationView2 = (XmlLottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (xmlLottieAnimationView2 != null) {
                // The root view also serves as the container.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = ResourceIds.animationLabel;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The same constraintLayout fills both the root and container parameters.
                    return new LottieCardBinding(constraintLayout, xmlLottieAnimationView, xmlLottieAnimationView2, constraintLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LottieCardBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static LottieCardBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated view itself, which bind needs.
        // Attaching is done separately below.
        View inflate = layoutInflater.inflate(LayoutIds.lottieCard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
