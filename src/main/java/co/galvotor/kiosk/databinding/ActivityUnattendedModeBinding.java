/*
 * Gives typed access to the two required children of activity_unattended_mode, the message text
 * and the toolbar, under a CoordinatorLayout root. Both inflate paths end in bind, which looks up
 * the message first and then the toolbar below the root.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * View binding for activity_unattended_mode: the toolbar and the message explaining unattended
 * mode.
 */
public final class ActivityUnattendedModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUnattendedModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView message, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnattendedModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnattendedModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unattended_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed on is the inflated layout itself, even when it was added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUnattendedModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      // A null result means the ID is absent below the root; the labelled block is left with id
      // still set to it.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUnattendedModeBinding((CoordinatorLayout) rootView, message, toolbar);
    }
    // Turns the missing view's ID into its resource name so the exception names the view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
