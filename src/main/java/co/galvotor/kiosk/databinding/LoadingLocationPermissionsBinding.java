/*
 * Binds the loading_location_permissions layout: a RelativeLayout root containing a permissions
 * container and a set-permissions button. Both inflate overloads delegate to bind. bind returns
 * only once both children are found, and otherwise throws with the resource name of the missing
 * one.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

public final class LoadingLocationPermissionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout permissionsContainer;

  @NonNull
  public final MaterialButton setPermissionsButton;

  private LoadingLocationPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout permissionsContainer, @NonNull MaterialButton setPermissionsButton) {
    this.rootView = rootView;
    this.permissionsContainer = permissionsContainer;
    this.setPermissionsButton = setPermissionsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent is used only for layout parameters. It is
    // attached by addView when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_location_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLocationPermissionsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The container is looked up before the button, and whichever null comes first leaves its ID
      // in id. A layout missing both therefore reports only permissionsContainer.
      id = R.id.permissionsContainer;
      LinearLayout permissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsContainer == null) {
        break missingId;
      }

      id = R.id.setPermissionsButton;
      MaterialButton setPermissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (setPermissionsButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // when both children were found.
      return new LoadingLocationPermissionsBinding((RelativeLayout) rootView, permissionsContainer,
          setPermissionsButton);
    }
    // The numeric ID is converted to its resource name, so the message reads as a view name rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
