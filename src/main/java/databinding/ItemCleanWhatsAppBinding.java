/*
 * View binding for item_clean_whatsapp. The inflate overloads inflate the row and pass its root to
 * bind. bind finds nine child views in field order and builds the binding with the root cast to
 * LinearLayout.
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
 * Binds item_clean_whatsapp. One WhatsApp media category row: icon, title, size, state, up to
 * three thumbnails or an empty note.
 */
public final class ItemCleanWhatsAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout layoutThumbnails;

  @NonNull
  public final ImageView ivThumb1;

  @NonNull
  public final ImageView ivThumb2;

  @NonNull
  public final ImageView ivThumb3;

  /**
   * The public constructor stores its arguments without checks. bind is the path that verifies
   * every view exists.
   */
  public ItemCleanWhatsAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSize,
      @NonNull ImageView ivState,
      @NonNull TextView emptyView,
      @NonNull LinearLayout layoutThumbnails,
      @NonNull ImageView ivThumb1,
      @NonNull ImageView ivThumb2,
      @NonNull ImageView ivThumb3) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSize = tvSize;
    this.ivState = ivState;
    this.emptyView = emptyView;
    this.layoutThumbnails = layoutThumbnails;
    this.ivThumb1 = ivThumb1;
    this.ivThumb2 = ivThumb2;
    this.ivThumb3 = ivThumb3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanWhatsAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanWhatsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root the parent's layout params
    // without adding it. The addView below adds it when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clean_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanWhatsAppBinding bind(@NonNull View rootView) {
    // Every break below follows an assignment to id, so the error message always reads a set ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // findChildViewById searches beneath rootView, not rootView itself, so an ID placed on the
      // root element would count as missing.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_thumbnails;
      LinearLayout layoutThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbnails == null) {
        break missingId;
      }

      // All three thumbnail views must exist in the layout, whatever number a row shows.
      id = R.id.iv_thumb1;
      ImageView ivThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_thumb2;
      ImageView ivThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb3;
      ImageView ivThumb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb3 == null) {
        break missingId;
      }

      // The checks run in field order, so with both tv_size and iv_thumb3 absent the error names
      // tv_size. The root must be a LinearLayout, or the cast throws.
      return new ItemCleanWhatsAppBinding((LinearLayout) rootView, ivIcon, tvTitle, tvSize, ivState, emptyView, layoutThumbnails, ivThumb1, ivThumb2, ivThumb3);
    }
    // getResourceName gives the full resource name, so the message ends like "id/empty_view" when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
