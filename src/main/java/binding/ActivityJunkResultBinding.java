/*
 * Holds the views of the junk result layout in final fields, all required. Both inflate overloads
 * end in bind, which is the only place that looks views up and the only place that fails.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds activity_junk_result, the junk scan result page: back button, total size and unit, the
 * expandable list of found files and the clean button.
 */
public final class ActivityJunkResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final TextView tvBtn;

  public ActivityJunkResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvSize, @NonNull TextView tvUnit,
      @NonNull ExpandableListView expandableList, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSize = tvSize;
    this.tvUnit = tvUnit;
    this.expandableList = expandableList;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view itself afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_junk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkResultBinding bind(@NonNull View rootView) {
    int id = R.id.ivBack;
    // Each step sets id before its lookup and a miss breaks out of this block, so the throw below
    // names the first missing view in the order ivBack, tvSize, tvUnit, expandableList, tvBtn; a
    // layout lacking both tvUnit and tvBtn reports tvUnit.
    missingId: {
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.expandableList;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityJunkResultBinding((LinearLayout) rootView, ivBack, tvSize, tvUnit, expandableList,
          tvBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
