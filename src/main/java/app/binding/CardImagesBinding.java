/*
 * Holds the two image views of a card whose root is a CardView, filled in by the static bind
 * method from an already inflated view. The fields ivTools and ivToolsRight are found by the ids
 * imgBtnItemIcon and imgClearall.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CardImagesBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivTools;

  @NonNull
  public final ImageView ivToolsRight;

  public CardImagesBinding(@NonNull CardView rootView, @NonNull ImageView ivTools,
      @NonNull ImageView ivToolsRight) {
    this.rootView = rootView;
    this.ivTools = ivTools;
    this.ivToolsRight = ivToolsRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImagesBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the block it still names the view that
    // was not found.
    int id = R.id.imgBtnItemIcon;
    missingId: {
      ImageView ivTools = ViewBindings.findChildViewById(rootView, id);
      if (ivTools == null) {
        break missingId;
      }

      id = R.id.imgClearall;
      ImageView ivToolsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new CardImagesBinding((CardView) rootView, ivTools, ivToolsRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
