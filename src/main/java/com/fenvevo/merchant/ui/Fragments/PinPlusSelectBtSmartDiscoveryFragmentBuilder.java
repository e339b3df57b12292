package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import com.fenvevo.merchant.helpers.ScannedPinPlusBluetoothDevice;

import java.util.ArrayList;

/**
 * Builds the argument bundle for PinPlusSelectBtSmartDiscoveryFragment and reads it back into the
 * field in onCreate.
 */
public final class PinPlusSelectBtSmartDiscoveryFragmentBuilder {
    public final Bundle mArguments;

    /**
     * Creates a builder for {@link com.fenvevo.merchant.ui.Fragments.PinPlusSelectBtSmartDiscoveryFragment} injecting the specified fields.
     * @param scannedDevices injected in the field {@code mScannedDevices}.
     */
    public PinPlusSelectBtSmartDiscoveryFragmentBuilder(
            ArrayList<ScannedPinPlusBluetoothDevice> scannedDevices) {
        mArguments = new Bundle();
        // The list is stored as a Serializable under the key that injectArguments looks up; both
        // places must use the same key.
        mArguments.putSerializable ("scannedDevices", scannedDevices);
    }

    /**
     * Injects the arguments in {@code fragment}.
     * @throws IllegalStateException unless exactly all the required fields are set. The required fields are:
     * <ul>
     *     <li>{@code fragment.mScannedDevices} must be set</li>
     * </ul>
     */
    public static final void injectArguments(PinPlusSelectBtSmartDiscoveryFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // A fragment created without this builder has no arguments and fails here, not later with
        // a null list.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set");
        }
        // The key must be present, but a null value stored under it still passes and leaves the
        // field null.
        if (!arguments.containsKey("scannedDevices")) {
            throw new IllegalStateException("required argument scannedDevices is not set");
        }
        fragment.mScannedDevices = (ArrayList<ScannedPinPlusBluetoothDevice>) arguments.getSerializable ("scannedDevices");
    }

    /**
     * Creates a new instance of {@link com.fenvevo.merchant.ui.Fragments.PinPlusSelectBtSmartDiscoveryFragment}.
     */
    public static PinPlusSelectBtSmartDiscoveryFragment newPinPlusSelectBtSmartDiscoveryFragment(
            ArrayList<ScannedPinPlusBluetoothDevice> scannedDevices) {
        return new PinPlusSelectBtSmartDiscoveryFragmentBuilder(scannedDevices).build();
    }

    public final PinPlusSelectBtSmartDiscoveryFragment build() {
        PinPlusSelectBtSmartDiscoveryFragment fragment = new PinPlusSelectBtSmartDiscoveryFragment();
        // The builder's own bundle is handed to the fragment, so a second build() shares that same
        // bundle.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
