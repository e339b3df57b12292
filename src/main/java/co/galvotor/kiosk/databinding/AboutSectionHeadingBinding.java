/*
 * Typed wrapper for about_section_heading, a ConstraintLayout root that holds one heading
 * TextView. Its shape matches AboutListItemBinding: the root doubles as the
 * aboutListItemConstraint field, and the only lookup is for the heading text, so a failure here
 * always names aboutSectionHeading.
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

public final class AboutSectionHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutListItemConstraint;

  @NonNull
  public final TextView aboutSectionHeading;

  @NonNull
  public static AboutSectionHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutSectionHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build layout params for
    // the root from that parent. It also keeps the returned view as the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.about_section_heading, parent, false);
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

  private AboutSectionHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutListItemConstraint, @NonNull TextView aboutSectionHeading) {
    this.rootView = rootView;
    this.aboutListItemConstraint = aboutListItemConstraint;
    this.aboutSectionHeading = aboutSectionHeading;
  }

  @NonNull
  public static AboutSectionHeadingBinding bind(@NonNull View rootView) {
    // Reports the resource name of the first required view that is missing.
    int id;
    missingId: {
      // No ID lookup is made here because the root view is the field's value. This field can
      // therefore never be missing, only of the wrong type, which this cast reports as
      // ClassCastException.
      ConstraintLayout aboutListItemConstraint = (ConstraintLayout) rootView;

      id = R.id.aboutSectionHeading;
      TextView aboutSectionHeading = ViewBindings.findChildViewById(rootView, id);
      if (aboutSectionHeading == null) {
        break missingId;
      }

      return new AboutSectionHeadingBinding((ConstraintLayout) rootView, aboutListItemConstraint,
          aboutSectionHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
