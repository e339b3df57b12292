/*
 * Status screen in the reader connect flow that tells the user no USB device was found. It shows a
 * warning icon, and a circle background tinted with the warning theme attribute only when the
 * feature flag is on. It also adds a close button to the view the parent class builds.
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

public class PinPlusNoUsbCableFragment extends PinPlusGenericConnectFragment {
    @Override
    public String getStatusText() {
        return getString(R.string.sumup_no_usb_device);
    }

    @Override
    public Drawable getStatusImageIcon() {
        // The feature flag picks between two icon resources; with it off, the older warning image
        // is used.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return f.u.a.a.f_2.b(getResources(), R.drawable.sumup_vector_warning, null);
        } else {
            return a.e(getContext(), R.drawable.pp_setup_warning);
        }
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(),
                    R.drawable.generic_circle,
                    R.attr.sumupColorWarning);
        }
        // With the flag off, null is returned, so the status image gets no background.
        return null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The close button layout is inflated into the root returned by super. That root must be a
        // ViewGroup, or the cast throws ClassCastException.
        getLayoutInflater(savedInstanceState).inflate(R.layout.button_close, (ViewGroup) view);
        return view;
    }
}
