/*
 * View binding for item_image_grid. The inflate overloads inflate the row and hand its root to
 * bind. bind finds iv_icon, tv_name, tv_size and iv_select in that order and wraps them with the
 * root cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds item_image_grid. A file row for ImageAdapter's grid mode: file icon, name, size and a
 * selection mark.
 */
public final class ItemImageGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final ImageView ivSelect;

  public ItemImageGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvName,
      @NonNull TextView tvSize,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. The three-argument form
    // with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is acted on by hand below, so a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.item_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGridBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that comes back null breaks out with id still set to that view's ID. For
    // example, the error names id/tv_size if iv_icon and tv_name were found but tv_size was not.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemImageGridBinding((LinearLayout) rootView, ivIcon, tvName, tvSize, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
