/*
 * Inflates layout_xml_lottie_blinding and binds two XmlLottieAnimationView children and a title
 * text view under a ConstraintLayout root. The no-parent inflate delegates to the three-argument
 * one, which delegates to bind, so every path runs the same id checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.elrilin.cpaqias.powerfulclean.view.XmlLottieAnimationView;

public final class LottieConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, because bind assigns it from a cast of rootView rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final XmlLottieAnimationView imgBtnPerm;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final XmlLottieAnimationView xmlGreatJob;

  public LottieConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull XmlLottieAnimationView imgBtnPerm, @NonNull TextView txtTitle,
      @NonNull XmlLottieAnimationView xmlGreatJob, @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgBtnPerm = imgBtnPerm;
    this.txtTitle = txtTitle;
    this.xmlGreatJob = xmlGreatJob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. If attachment is requested, it happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_xml_lottie_blinding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieConstraintBinding bind(@NonNull View rootView) {
    // imgBtnPerm, txtTitle and xmlGreatJob are found by the ids imgbtnPerm, txt_perm_title and
    // xmlGreatJob, in that order.
    int id = R.id.imgbtnPerm;
    missingId: {
      XmlLottieAnimationView imgBtnPerm = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPerm == null) {
        break missingId;
      }

      id = R.id.txt_perm_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.xmlGreatJob;
      XmlLottieAnimationView xmlGreatJob = ViewBindings.findChildViewById(rootView, id);
      if (xmlGreatJob == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after the three
      // children have already been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // rootView and constraintLayout end up as the same object.
      return new LottieConstraintBinding((ConstraintLayout) rootView, imgBtnPerm, txtTitle,
          xmlGreatJob, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
