/*
 * View binding for whats_app_msg. The inflate overloads inflate the page and pass its root to
 * bind. bind looks up seven child views in field order and builds the binding with the root cast
 * to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds whats_app_msg. WAppMsgActivity's page: title, selected size, select-all toggle, list of
 * files and delete button.
 */
public final class WhatsAppMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView selectAllButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button deleteButton;

  /**
   * The constructor takes the views as given, with no checks. bind is what makes sure each one was
   * found.
   */
  public WhatsAppMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView titleText,
      @NonNull TextView countText,
      @NonNull TextView sizeText,
      @NonNull ImageView selectAllButton,
      @NonNull RecyclerView recyclerView,
      @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.countText = countText;
    this.sizeText = sizeText;
    this.selectAllButton = selectAllButton;
    this.recyclerView = recyclerView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsAppMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsAppMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.whats_app_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsAppMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that view's ID, so the thrown message names the
    // first absent view in field order. For example, it names id/size_text when back_button,
    // title_text and count_text exist but size_text does not.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      ImageView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById returns whatever type the assignment asks for. A view with this ID that
      // is not a RecyclerView therefore fails here with ClassCastException, not with the
      // missing-view message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      // The same holds for the delete button, which must be a Button.
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new WhatsAppMsgBinding((LinearLayout) rootView, backButton, titleText, countText, sizeText, selectAllButton, recyclerView, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
