/*
 * Binds an already inflated LinearLayout that holds a frame, an icon, a top bar, a RecyclerView
 * and a text view. There is no inflate method, so callers pass the inflated root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RecyclerFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled from the view with id imgClearall.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView rvAppUsage;

  /**
   * Filled from the view with id txtVietnamese.
   */
  @NonNull
  public final TextView txtTotalUsage;

  public RecyclerFrameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llTopBar, @NonNull RecyclerView rvAppUsage,
      @NonNull TextView txtTotalUsage) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivIcon = ivIcon;
    this.llTopBar = llTopBar;
    this.rvAppUsage = rvAppUsage;
    this.txtTotalUsage = txtTotalUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFrameBinding bind(@NonNull View rootView) {
    // Ids are tried in the order frame_layout, imgClearall, llTopBar, rvAppUsage, txtVietnamese. A
    // null result stops the sequence with id naming the view that was missing.
    int id = R.id.frame_layout;
    missingId: {
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgClearall;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rvAppUsage;
      RecyclerView rvAppUsage = ViewBindings.findChildViewById(rootView, id);
      if (rvAppUsage == null) {
        break missingId;
      }

      id = R.id.txtVietnamese;
      TextView txtTotalUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalUsage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout, and it runs
      // only after all five children have been found.
      return new RecyclerFrameBinding((LinearLayout) rootView, frameLayout, ivIcon,
          llTopBar, rvAppUsage, txtTotalUsage);
    }
    // For example, a layout with every view except rvAppUsage yields a message naming rvAppUsage,
    // and txtVietnamese is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
