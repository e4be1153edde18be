/*
 * Inflates or binds the LayoutIds.lottie_status layout: a ConstraintLayout root with two
 * XmlLottieAnimationView descendants and a message TextView. inflate creates the view and then
 * delegates to bind. bind looks up the three children in order and throws through missingId at the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrilin.cpaqias.powerfulclean.view.XmlLottieAnimationView;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieStatusBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the anim_view id through the constructor parameter animationView; the field name
     * differs from both.
     */
    public final XmlLottieAnimationView idLottie;

    /**
     * Filled from anim_view_second through the parameter secondAnimationView.
     */
    public final XmlLottieAnimationView idLottieFinish;

    public final TextView messageText;

    /**
     * Parameter order sets the mapping: the second argument becomes idLottie and the third
     * idLottieFinish, so swapping them at a call site swaps the fields without any error.
     */
    public LottieStatusBinding(
            ConstraintLayout rootLayout,
            XmlLottieAnimationView animationView,
            XmlLottieAnimationView secondAnimationView,
            TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.idLottie = animationView;
        this.idLottieFinish = secondAnimationView;
        this.messageText = messageText;
    }

    public static LottieStatusBinding bind(View view) {
        int id = ResourceIds.anim_view;
        XmlLottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            return missingId(view, id);
        }
        id = ResourceIds.anim_view_second;
        XmlLottieAnimationView secondAnimationView = ViewBindings.findChildViewById(view, id);
        if (secondAnimationView == null) {
            return missingId(view, id);
        }
        id = ResourceIds.message_text;
        TextView messageText = ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            return missingId(view, id);
        }
        return new LottieStatusBinding((ConstraintLayout) view, animationView, secondAnimationView, messageText);
    }

    public static LottieStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means the returned view is the layout's own root; an
        // attaching inflate would return the parent instead, which bind could not cast to this
        // root.
        View view = inflater.inflate(LayoutIds.lottie_status, parent, false);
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
