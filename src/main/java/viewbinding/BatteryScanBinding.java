/*
 * Holds the views of the battery scan layout. inflate turns the layout resource into a view tree,
 * optionally adding it to a parent. bind then looks up the two animation views and the status text
 * by id, in a fixed order, and builds the holder only when all three are found. The first id that
 * has no view stops the lookup and becomes the subject of a NullPointerException.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.elrilin.cpaqias.powerfulclean.view.XmlLottieAnimationView;

/**
 * Binds battery_scan, the battery scan screen: the scan animation, the finish animation shown in
 * its place when the scan ends, and the status line.
 */
public final class BatteryScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final XmlLottieAnimationView lottieView;

  @NonNull
  public final XmlLottieAnimationView finishLottieView;

  @NonNull
  public final TextView statusText;

  public BatteryScanBinding(@NonNull LinearLayout rootView,
      @NonNull XmlLottieAnimationView lottieView,
      @NonNull XmlLottieAnimationView finishLottieView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.finishLottieView = finishLottieView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added to the parent afterwards, so bind
    // receives the layout's own root, never the parent. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.battery_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryScanBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails, the break leaves id holding the id that
    // was missing, so the message below names that view.
    int id = R.id.lottieView;
    missingId: {
      XmlLottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.finishLottieView;
      XmlLottieAnimationView finishLottieView = ViewBindings.findChildViewById(rootView, id);
      if (finishLottieView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BatteryScanBinding((LinearLayout) rootView, lottieView, finishLottieView,
          statusText);
    }
    // getResourceName gives the id in its full package:type/name form, so the message points at
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
