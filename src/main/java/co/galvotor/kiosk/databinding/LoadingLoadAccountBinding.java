/*
 * Binds the loading_load_account layout: a LinearLayout root used as the container, plus a
 * call-to-action button and a message text. The inflate methods produce the views and pass them to
 * bind. bind fills each field, or throws naming the first missing child.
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

public final class LoadingLoadAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final TextView message;

  private LoadingLoadAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull MaterialButton ctaButton, @NonNull TextView message) {
    this.rootView = rootView;
    this.container = container;
    this.ctaButton = ctaButton;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLoadAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLoadAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only shapes layout parameters. The
    // addView below attaches it only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_load_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLoadAccountBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // container is the root cast, not a looked-up child, so only ctaButton and message can fail.
      LinearLayout container = (LinearLayout) rootView;

      // ctaButton is searched first; if it is absent the exception names it, and message is not
      // checked.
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

      // The same root object is passed as both rootView and container.
      return new LoadingLoadAccountBinding((LinearLayout) rootView, container, ctaButton, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
