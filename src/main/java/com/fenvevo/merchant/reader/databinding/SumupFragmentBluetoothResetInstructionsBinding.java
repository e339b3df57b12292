/*
 * Binds the Bluetooth reset instructions fragment layout, whose ConstraintLayout root contains one
 * included help-instructions layout. bind() finds that included view by id and passes it to
 * SumupLayoutBluetoothHelpInstructionsBinding.bind(). The outer binding therefore exposes a nested
 * binding rather than a raw view. inflate() builds the view tree and then goes through bind().
 */
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevo.merchant.reader.R;

public final class SumupFragmentBluetoothResetInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This nested binding gives access to the included layout's own views. Its root is the child
   * view with id bluetooth_setup_layout.
   */
  @NonNull
  public final SumupLayoutBluetoothHelpInstructionsBinding bluetoothSetupLayout;

  private SumupFragmentBluetoothResetInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SumupLayoutBluetoothHelpInstructionsBinding bluetoothSetupLayout) {
    this.rootView = rootView;
    this.bluetoothSetupLayout = bluetoothSetupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupFragmentBluetoothResetInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stays detached until the caller places it
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupFragmentBluetoothResetInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used only for layout params during inflation. Attaching is done
    // separately below, so a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.sumup_fragment_bluetooth_reset_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupFragmentBluetoothResetInstructionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bluetooth_setup_layout;
      View bluetoothSetupLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSetupLayout == null) {
        break missingId;
      }
      // The found child becomes the root of the nested binding. Only the nested binding is kept,
      // not the raw child view.
      SumupLayoutBluetoothHelpInstructionsBinding binding_bluetoothSetupLayout = SumupLayoutBluetoothHelpInstructionsBinding.bind(bluetoothSetupLayout);

      // The cast requires the inflated layout's root to be a ConstraintLayout, or construction
      // fails with ClassCastException.
      return new SumupFragmentBluetoothResetInstructionsBinding((ConstraintLayout) rootView, binding_bluetoothSetupLayout);
    }
    // bluetooth_setup_layout is the only id checked, so id always holds it here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
