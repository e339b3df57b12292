/*
 * Hint screen shown when the audio cable is unplugged: OK retries the connection, a close button
 * is always added, and on Bluetooth LE capable devices a second button calls the activity's
 * switchGmxConnectionMode.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

import javax.inject.Inject;

/**
 * The audio cable was disconnected.
 */
public class PinPlusNoAudioCableFragment extends PinPlusGenericConnectFragment {

    /**
     * Filled by the injection at the start of onCreateView and read there by the Bluetooth LE
     * check.
     */
    @Inject public BluetoothHelper mBluetoothHelper;

    @Override public String getStatusText() {
        return getString(R.string.sumup_pp_setup_cable_disconnected);
    }

    @Override public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return a.e(getContext(), R.drawable.sumup_setup_please_wait);
        }
        return a.e(getContext(), R.drawable.sumup_setup_please_wait_legacy);
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.colorPrimary);
        }
        return null;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Injection runs first here because mBluetoothHelper is dereferenced a few lines below.
        CoreState.Instance().inject(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getLayoutInflater(savedInstanceState).inflate(R.layout.button_close, (ViewGroup) view);
        // Without Bluetooth LE support only the close button is added.
        if (mBluetoothHelper.isBTLECapable()) {
            LayoutInflater.from(getActivity()).inflate(R.layout.button_switch_mode, (ViewGroup) view);
            TextView tryBtLayout = (TextView) view.findViewById(R.id.switch_mode);
            tryBtLayout.setText(R.string.sumup_pp_setup_try_bluetooth);
            tryBtLayout.setOnClickListener(new View.OnClickListener() {
                // The activity is looked up when the button is clicked, and the cast requires a
                // PinPlusSetupActivity host.
                @Override public void onClick(View v) {
                    ((PinPlusSetupActivity)getActivity()).switchGmxConnectionMode();
                }
            });
        }
        return view;
    }
}
