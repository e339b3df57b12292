package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

/**
 * Builds the argument bundle for PinPlusSpeedNegotiationFragment and restores the minute count in
 * onCreate.
 */
public final class PinPlusSpeedNegotiationFragmentBuilder {
    public final Bundle mArguments;

    /**
     * Creates a builder for {@link com.fenvevo.merchant.ui.Fragments.PinPlusSpeedNegotiationFragment} injecting the specified fields.
     * @param estimatedDurationApproxMinutes injected in the field {@code mEstimatedDurationApproxMinutes}.
     */
    public PinPlusSpeedNegotiationFragmentBuilder(int estimatedDurationApproxMinutes) {
        mArguments = new Bundle();
        // Stored as an int under the key that injectArguments checks; both places must use the
        // same key.
        mArguments.putInt ("estimatedDurationApproxMinutes", estimatedDurationApproxMinutes);
    }

    /**
     * Injects the arguments in {@code fragment}.
     * @throws IllegalStateException unless exactly all the required fields are set. The required fields are:
     * <ul>
     *     <li>{@code fragment.mEstimatedDurationApproxMinutes} must be set</li>
     * </ul>
     */
    public static final void injectArguments(PinPlusSpeedNegotiationFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set");
        }
        // getInt would quietly return 0 for a missing key, so the explicit check makes a missing
        // argument an error.
        if (!arguments.containsKey("estimatedDurationApproxMinutes")) {
            throw new IllegalStateException("required argument estimatedDurationApproxMinutes is not set");
        }
        fragment.mEstimatedDurationApproxMinutes = arguments.getInt ("estimatedDurationApproxMinutes");
    }

    /**
     * Creates a new instance of {@link com.fenvevo.merchant.ui.Fragments.PinPlusSpeedNegotiationFragment}.
     */
    public static PinPlusSpeedNegotiationFragment newPinPlusSpeedNegotiationFragment(
            int estimatedDurationApproxMinutes) {
        return new PinPlusSpeedNegotiationFragmentBuilder(estimatedDurationApproxMinutes).build();
    }

    public final PinPlusSpeedNegotiationFragment build() {
        PinPlusSpeedNegotiationFragment fragment = new PinPlusSpeedNegotiationFragment();
        // The builder's own bundle becomes the fragment's arguments, so one builder should build
        // one fragment.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
