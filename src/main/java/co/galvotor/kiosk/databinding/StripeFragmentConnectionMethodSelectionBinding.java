/*
 * Binds the connection method selection layout, giving typed fields for the bluetoothButton and
 * usbButton buttons and the usbNotSupported text view, plus the root LinearLayout. inflate creates
 * the tree from the layout resource and passes its root to bind. bind finds the three views in
 * order and builds the binding only when all of them are present. A missing view ends the search
 * at that point and raises a NullPointerException carrying its resource name, so renaming an ID in
 * the layout without updating this class breaks binding at runtime.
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

public final class StripeFragmentConnectionMethodSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bluetoothButton;

  @NonNull
  public final MaterialButton usbButton;

  @NonNull
  public final TextView usbNotSupported;

  private StripeFragmentConnectionMethodSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bluetoothButton, @NonNull MaterialButton usbButton,
      @NonNull TextView usbNotSupported) {
    this.rootView = rootView;
    this.bluetoothButton = bluetoothButton;
    this.usbButton = usbButton;
    this.usbNotSupported = usbNotSupported;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeFragmentConnectionMethodSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeFragmentConnectionMethodSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false defers
    // attachment to the addView below.
    View root = inflater.inflate(R.layout.stripe_fragment_connection_method_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeFragmentConnectionMethodSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is bluetoothButton, usbButton, usbNotSupported. For example, if only usbButton is
    // absent, the bluetoothButton lookup succeeds, id becomes the usbButton ID, and that name
    // appears in the exception.
    missingId: {
      id = R.id.bluetoothButton;
      MaterialButton bluetoothButton = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothButton == null) {
        break missingId;
      }

      id = R.id.usbButton;
      MaterialButton usbButton = ViewBindings.findChildViewById(rootView, id);
      if (usbButton == null) {
        break missingId;
      }

      id = R.id.usbNotSupported;
      TextView usbNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (usbNotSupported == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new StripeFragmentConnectionMethodSelectionBinding((LinearLayout) rootView,
          bluetoothButton, usbButton, usbNotSupported);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
