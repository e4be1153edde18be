/*
 * Inflates progress_with_list and binds a list screen under a LinearLayout root: a clear icon, two
 * progress bars, a RecyclerView, an empty-state text, a recommendation text and a backup action.
 * inflate with no parent delegates to the three-argument form, which delegates to bind. bind finds
 * the seven children by id and fails on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.noober.background.view.BLTextView;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView btnBackup;

  @NonNull
  public final AppCompatImageView clearLog;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtRecommend;

  /**
   * A second ProgressBar, separate from progressBar and found by id working.
   */
  @NonNull
  public final ProgressBar working;

  /**
   * The argument order follows bind's lookup order rather than the field order, so positional
   * calls must match this list.
   */
  public ProgressListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearLog, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar working, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyTextView, @NonNull TextView txtRecommend,
      @NonNull BLTextView btnBackup) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.clearLog = clearLog;
    this.emptyTextView = emptyTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtRecommend = txtRecommend;
    this.working = working;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because the inflater never attaches the root. addView
    // does so when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.progress_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    // Each of the seven lookups is guarded. For example, with clearLog, progress_bar and working
    // present but recycler_view absent, the block breaks with id set to recycler_view and the last
    // three lookups are skipped.
    int id = R.id.clearLog;
    missingId: {
      AppCompatImageView clearLog = ViewBindings.findChildViewById(rootView, id);
      if (clearLog == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.working;
      ProgressBar working = ViewBindings.findChildViewById(rootView, id);
      if (working == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.txtRecommend;
      TextView txtRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommend == null) {
        break missingId;
      }

      id = R.id.btn_backup;
      BLTextView btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ProgressListBinding((LinearLayout) rootView, clearLog, progressBar, working,
          recyclerView, emptyTextView, txtRecommend, btnBackup);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
