/*
 * Inflates layout_linear_xml_lottie and binds two XmlLottieAnimationView children and a label
 * under a LinearLayoutCompat root. inflate always ends in bind, which checks each child by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.elrilin.cpaqias.powerfulclean.view.XmlLottieAnimationView;

public final class LottieLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final XmlLottieAnimationView lottie;

  @NonNull
  public final XmlLottieAnimationView idLottieFinish;

  @NonNull
  public final TextView label;

  /**
   * Parameters map to fields by position: btnNeed2Relax to lottie, imgAll to idLottieFinish, and
   * tvAllClean to label.
   */
  public LottieLinearBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XmlLottieAnimationView btnNeed2Relax, @NonNull XmlLottieAnimationView imgAll,
      @NonNull TextView tvAllClean) {
    this.rootView = rootView;
    this.lottie = btnNeed2Relax;
    this.idLottieFinish = imgAll;
    this.label = tvAllClean;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the inflater only takes layout params from parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_linear_xml_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieLinearBinding bind(@NonNull View rootView) {
    // Lookups run in the order imgbtnPerm, xmlGreatJob, tvAllClean, and id keeps the last one
    // tried. On a break it names the missing view, for example tvAllClean when only the two
    // animations exist.
    int id = R.id.imgbtnPerm;
    missingId: {
      XmlLottieAnimationView btnNeed2Relax = ViewBindings.findChildViewById(rootView, id);
      if (btnNeed2Relax == null) {
        break missingId;
      }

      id = R.id.xmlGreatJob;
      XmlLottieAnimationView imgAll = ViewBindings.findChildViewById(rootView, id);
      if (imgAll == null) {
        break missingId;
      }

      id = R.id.tvAllClean;
      TextView tvAllClean = ViewBindings.findChildViewById(rootView, id);
      if (tvAllClean == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new LottieLinearBinding((LinearLayoutCompat) rootView, btnNeed2Relax, imgAll,
          tvAllClean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
