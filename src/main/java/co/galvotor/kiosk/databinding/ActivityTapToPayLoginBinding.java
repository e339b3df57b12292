/*
 * Binds the tap-to-pay login layout to typed view fields. Both inflate overloads build the tree
 * from activity_tap_to_pay_login and pass its root to bind. bind looks up the three required
 * children by ID and fails with the resource name of the first one it cannot find. The root must
 * be a ConstraintLayout, because bind casts it. The binding holds only view references.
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

public final class ActivityTapToPayLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView loginWithGalvoTorFragment;

  @NonNull
  public final ImageView logoImageView;

  private ActivityTapToPayLoginBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTapToPayLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapToPayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_tap_to_pay_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapToPayLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path while id still holds the
    // missing ID. For example, if container is found but loginWithGalvoTorFragment is not, id
    // stays at R.id.loginWithGalvoTorFragment and that name goes into the message.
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

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityTapToPayLoginBinding((ConstraintLayout) rootView, container,
          loginWithGalvoTorFragment, logoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
