/*
 * Binds the recurring options card layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind, which finds the monthly button, the toggle group
 * and the single button in that order and wraps them with the root CardView. bind stops at the
 * first view it cannot find and throws a NullPointerException naming that ID, so each of the three
 * IDs must stay in the layout. The one-argument inflate leaves the view detached from any parent.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.view.ButtonToggleGroup;

import com.google.android.material.button.MaterialButton;

public final class RecurringOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton monthlyButton;

  @NonNull
  public final ButtonToggleGroup recurringOptions;

  @NonNull
  public final MaterialButton singleButton;

  private RecurringOptionsBinding(@NonNull CardView rootView, @NonNull MaterialButton monthlyButton,
      @NonNull ButtonToggleGroup recurringOptions, @NonNull MaterialButton singleButton) {
    this.rootView = rootView;
    this.monthlyButton = monthlyButton;
    this.recurringOptions = recurringOptions;
    this.singleButton = singleButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurringOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. With attachToParent true it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.recurring_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run monthly button, toggle group, single button. If both the monthly and single
    // buttons are missing, only the monthly ID is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.monthlyButton;
      MaterialButton monthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyButton == null) {
        break missingId;
      }

      id = R.id.recurringOptions;
      ButtonToggleGroup recurringOptions = ViewBindings.findChildViewById(rootView, id);
      if (recurringOptions == null) {
        break missingId;
      }

      id = R.id.singleButton;
      MaterialButton singleButton = ViewBindings.findChildViewById(rootView, id);
      if (singleButton == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new RecurringOptionsBinding((CardView) rootView, monthlyButton, recurringOptions,
          singleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
