/*
 * Inflates list_with_progress_circular and binds its views under a LinearLayout root: a circular
 * progress bar with side images, a RecyclerView, a start action and a divider. Both inflate
 * overloads end in bind, so the id lookups and the root type check run on every path. bind can
 * also be called on its own for a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.noober.background.view.BLTextView;

public final class CircularProgressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView actionStartScan;

  @NonNull
  public final CircularProgressBar circularProgressScan;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView progressBarLeftImage;

  @NonNull
  public final ImageView progressBarRightImage;

  @NonNull
  public final RecyclerView recyclerView;

  public CircularProgressListBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressScan, @NonNull FrameLayout frameLayout,
      @NonNull ImageView progressBarLeftImage, @NonNull ImageView progressBarRightImage,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull BLTextView actionStartScan, @NonNull View divider) {
    this.rootView = rootView;
    this.actionStartScan = actionStartScan;
    this.circularProgressScan = circularProgressScan;
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.progressBarLeftImage = progressBarLeftImage;
    this.progressBarRightImage = progressBarRightImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it uses parent only to build the root's layout params and
    // returns the inflated root itself. addView then attaches it when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_with_progress_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularProgressListBinding bind(@NonNull View rootView) {
    // Lookups run in constructor argument order. For example, if progressBarLeftImage is found but
    // progressBarRightImage is not, the exception names progressBarRightImage and recyclerView is
    // never looked up.
    int id = R.id.circularProgressScan;
    missingId: {
      CircularProgressBar circularProgressScan = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressScan == null) {
        break missingId;
      }

      // The frameLayout field is bound to the view with id progress_frame.
      id = R.id.progress_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLeftImage;
      ImageView progressBarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLeftImage == null) {
        break missingId;
      }

      id = R.id.progressBarRightImage;
      ImageView progressBarRightImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRightImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout, and it runs
      // before the remaining lookups.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.actionStartScan;
      BLTextView actionStartScan = ViewBindings.findChildViewById(rootView, id);
      if (actionStartScan == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // linearLayout is passed twice, once as the root and once for the linearLayout field.
      return new CircularProgressListBinding(linearLayout, circularProgressScan, frameLayout,
          progressBarLeftImage, progressBarRightImage, linearLayout, recyclerView,
          actionStartScan, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
