/*
 * Binds the views of an item whose root is a ConstraintLayout: bind looks up seven children by id
 * in a fixed order and wraps them, with the root, in an immutable holder. Callers then reach each
 * view through a final field. There is no inflate method, so the layout must already be inflated
 * before bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgBtnItemIcon;

  @NonNull
  public final ImageView imgClearall;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtItemPermissionName;

  @NonNull
  public final TextView txtItemResult;

  /**
   * Stores the views it is given without checking them, so only views that come through bind are
   * known to be non-null.
   */
  public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgBtnItemIcon,
      @NonNull ImageView imgClearall, @NonNull LinearLayout linearLayout,
      @NonNull TextView txtItemPermissionName, @NonNull TextView txtItemResult) {
    this.rootView = rootView;
    this.card = card;
    this.frameLayout = frameLayout;
    this.imgBtnItemIcon = imgBtnItemIcon;
    this.imgClearall = imgClearall;
    this.linearLayout = linearLayout;
    this.txtItemPermissionName = txtItemPermissionName;
    this.txtItemResult = txtItemResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Each step sets id first, and the first null result breaks out of the labeled block with id
    // naming that view. For example, if card and frame_layout are found but imgBtnItemIcon is not,
    // the block stops there and the last four lookups never run.
    int id = R.id.card;
    missingId: {
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgBtnItemIcon;
      ImageView imgBtnItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnItemIcon == null) {
        break missingId;
      }

      id = R.id.imgClearall;
      ImageView imgClearall = ViewBindings.findChildViewById(rootView, id);
      if (imgClearall == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txt_item_permission_name;
      TextView txtItemPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemPermissionName == null) {
        break missingId;
      }

      id = R.id.txtItemResult;
      TextView txtItemResult = ViewBindings.findChildViewById(rootView, id);
      if (txtItemResult == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, card, frameLayout, imgBtnItemIcon,
          imgClearall, linearLayout, txtItemPermissionName, txtItemResult);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message,
    // which in the case above ends in id/imgBtnItemIcon. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
