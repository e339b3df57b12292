/*
 * Packs a FlowState and a Screen into a Bundle under fixed keys and attaches it as a new
 * ReadCardFragment's arguments. injectArguments later reads them back into the fragment's
 * mFlowState and mScreenData, so the key strings must match in both places.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import com.fenvevo.merchant.serverdriven.FlowState;
import com.fenvevo.merchant.serverdriven.model.Screen;

public final class ReadCardFragmentBuilder {
    public final Bundle mArguments = new Bundle();

    public ReadCardFragmentBuilder(FlowState flowState, Screen screenData) {
        mArguments.putSerializable("flowState", flowState);
        mArguments.putSerializable("screenData", screenData);
    }

    public final ReadCardFragment build() {
        ReadCardFragment fragment = new ReadCardFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static ReadCardFragment newReadCardFragment(FlowState flowState, Screen screenData) {
        return new ReadCardFragmentBuilder(flowState, screenData).build();
    }

    /**
     * Throws IllegalStateException when the Bundle is absent or a key is missing. Only presence is
     * checked, so a key stored with a null value passes and assigns null. Each field is assigned
     * right after its key is checked, so a missing screenData leaves mFlowState already set.
     */
    public static final void injectArguments(ReadCardFragment target) {
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set");
        }
        if (!args.containsKey("flowState")) {
            throw new IllegalStateException("required argument flowState is not set");
        }
        target.mFlowState = (FlowState) args.getSerializable("flowState");
        if (!args.containsKey("screenData")) {
            throw new IllegalStateException("required argument screenData is not set");
        }
        target.mScreenData = (Screen) args.getSerializable("screenData");
    }
}
