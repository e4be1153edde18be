/*
 * Inflates or binds a layout whose ConstraintLayout root holds two XmlLottieAnimationView
 * descendants. The inflate overloads create the view from LayoutIds.lottie_double and then
 * delegate to bind. bind looks up both animations by id, throws through missingId if either is
 * absent, and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrilin.cpaqias.powerfulclean.view.XmlLottieAnimationView;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieDoubleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final XmlLottieAnimationView firstAnimation;

    public final XmlLottieAnimationView secondAnimation;

    public final ConstraintLayout contentLayout;

    public LottieDoubleBinding(
            ConstraintLayout rootLayout,
            XmlLottieAnimationView firstAnimation,
            XmlLottieAnimationView secondAnimation,
            ConstraintLayout contentLayout
    ) {
        this.rootLayout = rootLayout;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.contentLayout = contentLayout;
    }

    public static LottieDoubleBinding bind(View view) {
        int id = ResourceIds.anim_first;
        XmlLottieAnimationView firstAnimation = ViewBindings.findChildViewById(view, id);
        if (firstAnimation == null) {
            return missingId(view, id);
        }
        id = ResourceIds.anim_second;
        XmlLottieAnimationView secondAnimation = ViewBindings.findChildViewById(view, id);
        if (secondAnimation == null) {
            return missingId(view, id);
        }
        // The bound view is passed twice, so rootLayout and contentLayout are one object and no
        // lookup is made for the content.
        return new LottieDoubleBinding((ConstraintLayout) view, firstAnimation, secondAnimation, (ConstraintLayout) view);
    }

    public static LottieDoubleBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater cannot turn the root's XML layout attributes into
        // parent-specific LayoutParams.
        return inflate(inflater, null, false);
    }

    public static LottieDoubleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build fitting LayoutParams; attaching is done
        // by hand below, and with attachToParent true a null parent fails on addView.
        View view = inflater.inflate(LayoutIds.lottie_double, parent, false);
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
    public ConstraintLayout getRoot() {

        return rootLayout;
    }
}
