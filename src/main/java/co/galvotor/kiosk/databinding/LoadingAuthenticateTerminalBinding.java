/*
 * Binds the loading_authenticate_terminal layout: a LinearLayout root plus a call-to-action
 * button, a message text and a retry button. The inflate methods build the view tree and pass it
 * to bind. bind fills every field or throws, so a constructed binding never holds a missing view.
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

public final class LoadingAuthenticateTerminalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton retryButton;

  private LoadingAuthenticateTerminalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MaterialButton ctaButton,
      @NonNull TextView message, @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.container = container;
    this.ctaButton = ctaButton;
    this.message = message;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAuthenticateTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAuthenticateTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only shapes the layout parameters. With
    // attachToParent true the view is added next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.loading_authenticate_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAuthenticateTerminalBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // container is the root itself rather than a looked-up child, so it needs no ID check and
      // can never be reported missing.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run ctaButton, then message, then retryButton, and the first null leaves its ID in
      // id. For example, a missing message stops the search before retryButton, and the exception
      // names message.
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

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // rootView fills both the root slot and the container slot.
      return new LoadingAuthenticateTerminalBinding((LinearLayout) rootView, container, ctaButton,
          message, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
