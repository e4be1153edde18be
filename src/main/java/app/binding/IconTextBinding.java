/*
 * Binds a row under a LinearLayoutCompat root that has an icon, a name, a state and a sub-line
 * text view. bind takes an already inflated view, looks each child up by id and returns an
 * immutable holder.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.noober.background.view.BLTextView;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgFrontIcon;

  @NonNull
  public final BLTextView permName;

  @NonNull
  public final TextView permState;

  @NonNull
  public final TextView subPerm;

  public IconTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFrontIcon, @NonNull BLTextView permName,
      @NonNull TextView permState, @NonNull TextView subPerm) {
    this.rootView = rootView;
    this.imgFrontIcon = imgFrontIcon;
    this.permName = permName;
    this.permState = permState;
    this.subPerm = subPerm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // Lookups run in the order img_front_icon, permName, permState, subPerm and stop at the first
    // one that is missing. A layout lacking both permState and subPerm therefore reports only
    // permState.
    int id = R.id.img_front_icon;
    missingId: {
      AppCompatImageView imgFrontIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFrontIcon == null) {
        break missingId;
      }

      id = R.id.permName;
      BLTextView permName = ViewBindings.findChildViewById(rootView, id);
      if (permName == null) {
        break missingId;
      }

      id = R.id.permState;
      TextView permState = ViewBindings.findChildViewById(rootView, id);
      if (permState == null) {
        break missingId;
      }

      id = R.id.subPerm;
      TextView subPerm = ViewBindings.findChildViewById(rootView, id);
      if (subPerm == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException for any other root type, and it
      // runs only after all four children have been found.
      return new IconTextBinding((LinearLayoutCompat) rootView, imgFrontIcon, permName, permState,
          subPerm);
    }
    // The message carries the full resource name of the missing id, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
