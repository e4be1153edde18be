/*
 * Inflates layout_image_text_row and binds a dot image, a next arrow, two text views and a remove
 * icon under a LinearLayout root. Only the three-argument inflate exists, and it passes straight
 * through to bind, which checks each child before building the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvVietNam;

  /**
   * The constructor's argument order differs from the field order: ivRemove comes last here but is
   * stored before the two text views.
   */
  public ImageTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
      @NonNull AppCompatImageView ivNext, @NonNull TextView tvEnglish,
      @NonNull TextView tvVietNam, @NonNull AppCompatImageView ivRemove) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivNext = ivNext;
    this.ivRemove = ivRemove;
    this.tvEnglish = tvEnglish;
    this.tvVietNam = tvVietNam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent is used only for layout params. addView
    // attaches the root when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    int id = R.id.ivDot;
    missingId: {
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // tvEnglish and tvVietNam come from the ids txtEnglish and txtVietNam.
      id = R.id.txtEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.txtVietNam;
      TextView tvVietNam = ViewBindings.findChildViewById(rootView, id);
      if (tvVietNam == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      return new ImageTextRowBinding((LinearLayout) rootView, ivDot, ivNext, tvEnglish,
          tvVietNam, ivRemove);
    }
    // id is the first missing id in lookup order, for example iv_remove when the other four views
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
