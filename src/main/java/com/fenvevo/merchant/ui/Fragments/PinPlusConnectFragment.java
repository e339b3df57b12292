/*
 * Shows the waiting-while-connecting status screen of the reader setup, choosing its icon and
 * circular background by a feature flag.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

public class PinPlusConnectFragment extends PinPlusSetupStatusFragment {

    @Override public String getStatusText() {
        return getString(R.string.sumup_please_wait_connecting);
    }

    @Override public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return a.e(getContext(), R.drawable.sumup_setup_please_wait);
        }
        return a.e(getContext(), R.drawable.sumup_setup_please_wait_legacy);
    }

    @Override
    public Drawable getStatusImageBackground() {
        // With the flag on, the circle is tinted with the theme's primary color; with it off there
        // is no background image.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.colorPrimary);
        }
        return null;
    }
}
