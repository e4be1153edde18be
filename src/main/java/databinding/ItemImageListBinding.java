/*
 * View binding for item_image_list. The inflate overloads inflate the cell and pass its root to
 * bind, which finds iv_image and then iv_select and keeps them with the root cast to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds item_image_list. An image cell for ImageAdapter's list mode: the picture and a selection
 * mark.
 */
public final class ItemImageListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  public ItemImageListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here. Adding the root is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding the missing view's ID. If both views are absent,
    // iv_image is the one reported because it is checked first.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Unlike the other bindings here, this root must be a FrameLayout, or the cast throws.
      return new ItemImageListBinding((FrameLayout) rootView, ivImage, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
