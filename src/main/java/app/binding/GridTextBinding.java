/*
 * Binds a LinearLayout that holds a GridLayout and two text views, found by the ids gridLayout,
 * txtTitle and txtVietnamese. There is no inflate method, so bind must be given a view that is
 * already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class GridTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView txtEnglish;

  @NonNull
  public final TextView txtVietnamese;

  public GridTextBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull TextView txtEnglish, @NonNull TextView txtVietnamese) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.txtEnglish = txtEnglish;
    this.txtVietnamese = txtVietnamese;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTextBinding bind(@NonNull View rootView) {
    int id = R.id.gridLayout;
    missingId: {
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // The txtEnglish field is filled from the view with id txtTitle.
      id = R.id.txtTitle;
      TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglish == null) {
        break missingId;
      }

      id = R.id.txtVietnamese;
      TextView txtVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (txtVietnamese == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new GridTextBinding((LinearLayout) rootView, gridLayout, txtEnglish, txtVietnamese);
    }
    // id holds the first id whose lookup failed, for example txtTitle when only gridLayout was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
