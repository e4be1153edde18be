/*
 * Inflates layout_text_animation_pair and binds two XmlLottieAnimationView children and two text
 * views under a LinearLayout root. Both inflate overloads lead into bind, which can also be used
 * on its own for a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.elrilin.cpaqias.powerfulclean.view.XmlLottieAnimationView;

public final class LottieTextPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final XmlLottieAnimationView primaryAnimation;

  @NonNull
  public final XmlLottieAnimationView secondaryAnimation;

  @NonNull
  public final TextView txtClean;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments are stored by position: editLottienNewHeader in primaryAnimation, imgSetting in
   * secondaryAnimation, and txtNoAds in subtitleText.
   */
  public LottieTextPairBinding(@NonNull LinearLayout rootView,
      @NonNull XmlLottieAnimationView editLottienNewHeader,
      @NonNull XmlLottieAnimationView imgSetting, @NonNull TextView txtClean,
      @NonNull TextView txtNoAds) {
    this.rootView = rootView;
    this.primaryAnimation = editLottienNewHeader;
    this.secondaryAnimation = imgSetting;
    this.txtClean = txtClean;
    this.subtitleText = txtNoAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, and parent only supplies layout params. addView
    // attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_animation_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieTextPairBinding bind(@NonNull View rootView) {
    // Ids are tried in the order edit_lottien_new_header, imgSetting, txtClean, txtNoAds. The
    // first null result ends the block with id still holding that id.
    int id = R.id.edit_lottien_new_header;
    missingId: {
      XmlLottieAnimationView editLottienNewHeader = ViewBindings.findChildViewById(rootView, id);
      if (editLottienNewHeader == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      XmlLottieAnimationView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.txtClean;
      TextView txtClean = ViewBindings.findChildViewById(rootView, id);
      if (txtClean == null) {
        break missingId;
      }

      id = R.id.txtNoAds;
      TextView txtNoAds = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAds == null) {
        break missingId;
      }

      // Reached only when all four children exist. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LottieTextPairBinding((LinearLayout) rootView, editLottienNewHeader, imgSetting,
          txtClean, txtNoAds);
    }
    // For example, if txtClean is missing, the message holds the full resource name of txtClean
    // and txtNoAds is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
