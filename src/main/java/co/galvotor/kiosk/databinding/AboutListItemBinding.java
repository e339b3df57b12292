/*
 * Binds the about_list_item layout, whose ConstraintLayout root holds one TextView. inflate
 * creates the tree and passes it to bind. bind checks for the TextView and builds the object, or
 * throws with the resource name when the TextView is absent.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class AboutListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutListItemConstraint;

  @NonNull
  public final TextView aboutListItemValue;

  @NonNull
  public static AboutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private AboutListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutListItemConstraint, @NonNull TextView aboutListItemValue) {
    this.rootView = rootView;
    this.aboutListItemConstraint = aboutListItemConstraint;
    this.aboutListItemValue = aboutListItemValue;
  }

  @NonNull
  public static AboutListItemBinding bind(@NonNull View rootView) {
    // Reports the resource name of the first required view that is missing.
    int id;
    missingId: {
      // The root is itself the aboutListItemConstraint view, so no lookup is made for it, and
      // rootView and this field refer to the same object. A root of any other type fails this cast
      // with ClassCastException before the TextView is searched for.
      ConstraintLayout aboutListItemConstraint = (ConstraintLayout) rootView;

      id = R.id.aboutListItemValue;
      TextView aboutListItemValue = ViewBindings.findChildViewById(rootView, id);
      if (aboutListItemValue == null) {
        break missingId;
      }

      return new AboutListItemBinding((ConstraintLayout) rootView, aboutListItemConstraint,
          aboutListItemValue);
    }
    // The TextView lookup is the only one that can fail, so id here is always
    // R.id.aboutListItemValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
