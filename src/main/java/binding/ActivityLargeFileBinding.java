/*
 * Holds fourteen views of the large file layout: the root and thirteen required children, each in
 * a final field. Both inflate overloads end in bind, which finds each child by id under the root,
 * stops at the first one not found and throws naming it. Otherwise bind builds the holder in one
 * constructor call.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds activity_large_file: back button, the filter bar (type, size, time), the file list with
 * its progress and empty views, the ad frame and the delete button.
 */
public final class ActivityLargeFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final FrameLayout idFlAd;

  @NonNull
  public final TextView btnDelete;

  /**
   * Parameters come in the same order bind finds the views, which is also the field order; two
   * TextView or LinearLayout arguments swapped would still compile.
   */
  public ActivityLargeFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llType, @NonNull TextView tvType,
      @NonNull LinearLayout llSize, @NonNull TextView tvSize, @NonNull LinearLayout llTime,
      @NonNull TextView tvTime, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout llEmpty,
      @NonNull FrameLayout idFlAd, @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llFilter = llFilter;
    this.llType = llType;
    this.tvType = tvType;
    this.llSize = llSize;
    this.tvSize = tvSize;
    this.llTime = llTime;
    this.tvTime = tvTime;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.llEmpty = llEmpty;
    this.idFlAd = idFlAd;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added by hand, so parent must be
    // non-null when it is true, and bind runs after the view is attached.
    View root = inflater.inflate(R.layout.activity_large_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeFileBinding bind(@NonNull View rootView) {
    int id = R.id.btnBack;
    // findChildViewById searches the children of rootView and their subtrees, not rootView itself,
    // so a matching id on the root does not count; a root that is not a ViewGroup finds nothing
    // and fails at btnBack.
    missingId: {
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so on a miss it holds the failing id; for example,
      // if recyclerView is missing, the eight lookups before it succeeded and the message names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The ad frame is required like every other child: a layout without idFlAd fails to bind
      // even when the rest of the screen is present.
      id = R.id.idFlAd;
      FrameLayout idFlAd = ViewBindings.findChildViewById(rootView, id);
      if (idFlAd == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here,
      // after every child was found.
      return new ActivityLargeFileBinding((LinearLayout) rootView, btnBack, llFilter, llType,
          tvType, llSize, tvSize, llTime, tvTime, recyclerView, progressBar, llEmpty, idFlAd,
          btnDelete);
    }
    // Reached only by break. getResourceName yields the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
