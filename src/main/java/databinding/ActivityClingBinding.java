/*
 * View binding for activity_cling. Both inflate overloads inflate the layout and hand the root to
 * bind, which looks up ivLoading and then tvProgress and keeps them with the root cast to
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
 * Binds activity_cling, the junk cleaning progress page: a spinning image and the percentage.
 */
public final class ActivityClingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvProgress;

  public ActivityClingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_cling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClingBinding bind(@NonNull View rootView) {
    int id = R.id.ivLoading;
    // Any failed lookup breaks out of this block with id still holding the ID last tried. The
    // error therefore names the first missing view, for example id/tvProgress when only that one
    // is absent.
    missingId: {
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new ActivityClingBinding((LinearLayout) rootView, ivLoading, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
