/*
 * Status screen telling the user to grant USB permission. It shows a warning icon, and a circle
 * background tied to the warning theme attribute only when the feature flag is on. It also adds a
 * close button to the view built by the parent class.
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

public class PinPlusUsbPermissionRequiredFragment extends PinPlusGenericConnectFragment {
    @Override
    public String getStatusText() {
        return getString(R.string.sumup_grant_usb_permission);
    }

    @Override
    public Drawable getStatusImageIcon() {
        // The feature flag picks between the vector warning icon and the older warning image.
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
        // With the flag off, the status image gets no background.
        return null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The close button is inflated into the root returned by super, so that root must be a
        // ViewGroup for the cast to succeed.
        getLayoutInflater(savedInstanceState).inflate(R.layout.button_close, (ViewGroup) view);
        return view;
    }
}
