/*
 * Binds the loading_check_features_fragment layout, a RelativeLayout root with a single logout
 * button. Either inflate path ends in bind, which returns a binding only when that button is
 * present.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

public final class LoadingCheckFeaturesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton logoutButton;

  private LoadingCheckFeaturesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton logoutButton) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCheckFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCheckFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; it is added with addView below only when requested,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_check_features_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCheckFeaturesFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // With one required child there is a single failure path: a null logoutButton breaks out with
    // id still set to R.id.logoutButton, and the code after the block throws.
    missingId: {
      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Reaching this return means logoutButton was found. The cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LoadingCheckFeaturesFragmentBinding((RelativeLayout) rootView, logoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
