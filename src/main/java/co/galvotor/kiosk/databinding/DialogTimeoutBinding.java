/*
 * Wraps dialog_timeout. bind finds the negative button, the positive button and the included
 * timeout indicator, and wraps the indicator's root in TimeoutIndicatorBinding. It returns a
 * binding only when all three exist; the first one missing ends binding with a
 * NullPointerException naming it. The button ids are the same ones the tax scheme dialog uses, but
 * each binding searches only beneath its own root, so the lookups do not clash.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for dialog_timeout, the warning that the screen is about to time out, with its
 * countdown and two buttons.
 */
public final class DialogTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * This is the binding of the included indicator layout, not a View; the same binding type is
   * used by the amount input dialog.
   */
  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  private DialogTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull TimeoutIndicatorBinding timeoutIndicator) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.timeoutIndicator = timeoutIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.timeoutIndicator;
      // The include is looked up last, so it is reported only when both buttons were found.
      View timeoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeoutIndicator == null) {
        break missingId;
      }
      // Wrapping the include gives access to the indicator's own children through its binding.
      TimeoutIndicatorBinding binding_timeoutIndicator =
          TimeoutIndicatorBinding.bind(timeoutIndicator);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogTimeoutBinding((LinearLayout) rootView, negativeButton, positiveButton,
          binding_timeoutIndicator);
    }
    // The message uses the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
