/*
 * Inflates layout_constraint_lottie_pair and binds two XmlLottieAnimationView children under a
 * ConstraintLayout root. The root is exposed twice, as rootView and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.elrilin.cpaqias.powerfulclean.view.XmlLottieAnimationView;

public final class LottieConstraintPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound to the view with id xmlGreatJob.
   */
  @NonNull
  public final XmlLottieAnimationView shield;

  @NonNull
  public final XmlLottieAnimationView tickForShield;

  public LottieConstraintPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull XmlLottieAnimationView shield, @NonNull XmlLottieAnimationView tickForShield,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.shield = shield;
    this.tickForShield = tickForShield;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieConstraintPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieConstraintPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does so when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_constraint_lottie_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieConstraintPairBinding bind(@NonNull View rootView) {
    // There are two lookups, xmlGreatJob and then tickForShield. If the first is missing, the
    // second is never tried and the message names xmlGreatJob.
    int id = R.id.xmlGreatJob;
    missingId: {
      XmlLottieAnimationView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.tickForShield;
      XmlLottieAnimationView tickForShield = ViewBindings.findChildViewById(rootView, id);
      if (tickForShield == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a ConstraintLayout. The same
      // object is also passed as rootView below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LottieConstraintPairBinding((ConstraintLayout) rootView, shield, tickForShield,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
