/*
 * Wraps dialog_amount_input for the donation amount dialog. bind finds seven children in order:
 * cancel button, center group, donate button, amount field, its error message, the on-screen
 * keyboard and the included timeout indicator. It wraps the indicator's root in
 * TimeoutIndicatorBinding before building the binding. The first view not found ends binding with
 * a NullPointerException naming it, so no partly filled binding is ever returned. This class only
 * holds the references; it connects no listeners between the keyboard, the field and the buttons.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.view.KeyboardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for dialog_amount_input: the amount field, its error message, the on-screen
 * keyboard, the donate and cancel buttons and the included timeout indicator.
 */
public final class DialogAmountInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout centerGroup;

  @NonNull
  public final MaterialButton donateButton;

  @NonNull
  public final TextInputEditText donationAmountInput;

  @NonNull
  public final TextView donationAmountInputErrorMessage;

  /**
   * The keyboard field has the app's own KeyboardView type, so the view under this id in the
   * layout must be of that class.
   */
  @NonNull
  public final KeyboardView keyboardView;

  /**
   * This is a binding for the included timeout layout, not a View; the indicator's children are
   * reached through its fields.
   */
  @NonNull
  public final TimeoutIndicatorBinding timeoutIndicator;

  private DialogAmountInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull LinearLayout centerGroup,
      @NonNull MaterialButton donateButton, @NonNull TextInputEditText donationAmountInput,
      @NonNull TextView donationAmountInputErrorMessage, @NonNull KeyboardView keyboardView,
      @NonNull TimeoutIndicatorBinding timeoutIndicator) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.centerGroup = centerGroup;
    this.donateButton = donateButton;
    this.donationAmountInput = donationAmountInput;
    this.donationAmountInputErrorMessage = donationAmountInputErrorMessage;
    this.keyboardView = keyboardView;
    this.timeoutIndicator = timeoutIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand. The parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_amount_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmountInputBinding bind(@NonNull View rootView) {
    // Set before each lookup. For example, if the layout had no keyboardView, id would stay at
    // R.id.keyboardView and the error would name it.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.centerGroup;
      LinearLayout centerGroup = ViewBindings.findChildViewById(rootView, id);
      if (centerGroup == null) {
        break missingId;
      }

      id = R.id.donateButton;
      MaterialButton donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.donationAmountInput;
      TextInputEditText donationAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountInput == null) {
        break missingId;
      }

      id = R.id.donationAmountInputErrorMessage;
      TextView donationAmountInputErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountInputErrorMessage == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      // findChildViewById is generic, so its result is cast to KeyboardView. A view of another
      // class under this id throws ClassCastException.
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.timeoutIndicator;
      // The included layout's root is found as a plain View and only then wrapped, so a missing
      // include is reported by its id like any other view.
      View timeoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeoutIndicator == null) {
        break missingId;
      }
      TimeoutIndicatorBinding binding_timeoutIndicator =
          TimeoutIndicatorBinding.bind(timeoutIndicator);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogAmountInputBinding((ConstraintLayout) rootView, cancelButton, centerGroup,
          donateButton, donationAmountInput, donationAmountInputErrorMessage, keyboardView,
          binding_timeoutIndicator);
    }
    // Reached only after a break. The message uses the full resource name of the id held at that
    // moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
