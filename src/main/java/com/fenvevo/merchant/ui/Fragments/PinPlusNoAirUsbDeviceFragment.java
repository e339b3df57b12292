/*
 * Hint screen for when no Air USB device was found: a warning icon, OK retrying the connection,
 * and an extra close button added to the view.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

/**
 * This fragment is shown when no Air USB device was found.
 */
public class PinPlusNoAirUsbDeviceFragment extends PinPlusGenericConnectFragment {

    @Override public String getStatusText() {
        return getString(R.string.sumup_no_air_usb_device);
    }

    /**
     * Flag on gives the vector warning icon over a warning-tinted circle; flag off gives the
     * legacy warning image with no background.
     */
    @Override public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return f.u.a.a.f_2.b(getResources(), R.drawable.sumup_vector_warning, null);
        }
        return a.e(getContext(), R.drawable.pp_setup_warning);
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.sumupColorWarning);
        }
        return null;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The close button layout is inflated straight into the base view, which must be a
        // ViewGroup, so it attaches there.
        getLayoutInflater(savedInstanceState).inflate(R.layout.button_close, (ViewGroup) view);
        return view;
    }
}
