/*
 * Holds the views of activity_s700_login found by ID: a linear container, the fragment container
 * view for the login form and the logo image. bind looks them up in that order beneath the given
 * root and stops at the first one missing, reporting its resource name in a NullPointerException;
 * when all three are found it casts the root to ConstraintLayout and returns the binding.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * View binding for activity_s700_login, the login screen of the embedded reader that hosts the
 * login fragment.
 */
public final class ActivityS700LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView loginWithGalvoTorFragment;

  @NonNull
  public final ImageView logoImageView;

  private ActivityS700LoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull FragmentContainerView loginWithGalvoTorFragment,
      @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.container = container;
    this.loginWithGalvoTorFragment = loginWithGalvoTorFragment;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityS700LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityS700LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters from it; attaching is left to
    // addView afterwards, so bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_s700_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityS700LoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loginWithGalvoTorFragment;
      FragmentContainerView loginWithGalvoTorFragment = ViewBindings.findChildViewById(rootView, id);
      if (loginWithGalvoTorFragment == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as a
      // ClassCastException, not as a missing ID.
      return new ActivityS700LoginBinding((ConstraintLayout) rootView, container,
          loginWithGalvoTorFragment, logoImageView);
    }
    // getResourceName gives the ID in package:type/entry form, ending for example in
    // id/logoImageView, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
