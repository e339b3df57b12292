/*
 * Binds the loading_check_integration layout, a LinearLayout root with a call-to-action button and
 * a message text. The inflate methods build the view tree and hand it to bind. bind resolves both
 * children or throws.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

public final class LoadingCheckIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final TextView message;

  private LoadingCheckIntegrationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull TextView message) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCheckIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCheckIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only contributes layout parameters. It is added
    // with addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_check_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCheckIntegrationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // ctaButton is checked before message, so if both are absent only ctaButton is named in the
      // exception.
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Only the root and the two children are kept. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LoadingCheckIntegrationBinding((LinearLayout) rootView, ctaButton, message);
    }
    // The failure is reported as a NullPointerException whose message is a fixed prefix followed
    // by the resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
