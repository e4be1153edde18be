/*
 * Inflates or binds the LayoutIds.lottie_recycler layout, a ConstraintLayout root with a header
 * ConstraintLayout, a Lottie animation, a frame, an image, a RecyclerView and two texts. inflate
 * creates the root from the layout resource and passes it to bind. bind resolves all seven
 * children in a fixed order, stops at the first missing id through missingId, and only then
 * constructs the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrilin.cpaqias.powerfulclean.view.XmlLottieAnimationView;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout headerLayout;

    public final XmlLottieAnimationView animationView;

    public final FrameLayout frameLayout;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public LottieRecyclerBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout headerLayout,
            XmlLottieAnimationView animationView,
            FrameLayout frameLayout,
            AppCompatImageView imageView,
            RecyclerView recyclerView,
            TextView titleText,
            TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.animationView = animationView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static LottieRecyclerBinding bind(View view) {
        // Each lookup searches below the root rather than only its direct children, so these views
        // may sit deeper in the tree, but each id must be present somewhere under it.
        int id = ResourceIds.header_layout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout == null) {
            return missingId(view, id);
        }
        id = ResourceIds.header_lottie;
        XmlLottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            return missingId(view, id);
        }
        id = ResourceIds.frame_container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout == null) {
            return missingId(view, id);
        }
        id = ResourceIds.header_image;
        AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            return missingId(view, id);
        }
        id = ResourceIds.item_recycler;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            return missingId(view, id);
        }
        id = ResourceIds.header_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            return missingId(view, id);
        }
        // The subtitle is read from info_text, the id RecyclerListBinding uses for its empty text
        // and IconGridBinding for its third label.
        id = ResourceIds.info_text;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            return missingId(view, id);
        }
        // Construction happens only after all seven lookups succeed, so a binding built through
        // bind never holds a null child.
        return new LottieRecyclerBinding((ConstraintLayout) view, headerLayout, animationView, frameLayout,
                imageView, recyclerView, titleText, subtitleText);
    }

    public static LottieRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; when attachToParent is true the view is added with
        // parent.addView, keeping the LayoutParams the inflater built from the parent.
        View view = inflater.inflate(LayoutIds.lottie_recycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Fails for a required child view that the layout does not contain
    private static <T> T missingId(View view, int id) {
        // Always throws; the generic return type only lets bind write return missingId(...) in
        // place of a value of any view type.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {

        return rootLayout;
    }
}
