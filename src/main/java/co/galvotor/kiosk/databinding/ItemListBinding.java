/*
 * Inflates or wraps the item_list layout and exposes its action button and auto-resizing label as
 * typed fields. Both inflate overloads end in bind. bind finds each required child by ID under the
 * given root and builds the holder only when all are present. Otherwise it throws, naming the
 * first ID it could not find.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;
import com.lb.auto_fit_textview.AutoResizeTextView;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AutoResizeTextView labelTextView;

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and attached afterwards. That way the
    // returned view is always the layout's own root rather than the parent, which bind needs
    // because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull AutoResizeTextView labelTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelTextView = labelTextView;
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path with id still
    // holding the missing view's ID. For example, if actionButton is absent, the label lookup
    // never runs and the message names actionButton.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      AutoResizeTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemListBinding((LinearLayout) rootView, actionButton, labelTextView);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
