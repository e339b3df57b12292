/*
 * View binding for the privacy_statement layout, whose whole content is a single MaterialButton
 * that serves as both the root and the exposed showButton.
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

public final class PrivacyStatementBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton showButton;

  private PrivacyStatementBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton showButton) {
    this.rootView = rootView;
    this.showButton = showButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens separately, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.privacy_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyStatementBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a MaterialButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton showButton = (MaterialButton) rootView;

    return new PrivacyStatementBinding((MaterialButton) rootView, showButton);
  }
}
