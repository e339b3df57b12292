/*
 * Wraps cancel_button, a layout made of one MaterialButton. inflate passes the new button to bind,
 * which casts it and stores it twice, so getRoot and button return the same view.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for cancel_button, whose root is itself the button, so root and button are the same
 * view.
 */
public final class CancelButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private CancelButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelButtonBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a MaterialButton.
    MaterialButton button = (MaterialButton) rootView;

    return new CancelButtonBinding((MaterialButton) rootView, button);
  }
}
