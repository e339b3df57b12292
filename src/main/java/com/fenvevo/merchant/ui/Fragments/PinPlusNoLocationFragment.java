/*
 * Hint screen shown when no recent geo location was received; it reuses the waiting icon, and OK
 * retries the connection in the current mode.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

public class PinPlusNoLocationFragment extends PinPlusGenericConnectFragment {

    @Override public String getStatusText() {
        return getString(R.string.sumup_err_no_recent_geo_location_received);
    }

    @Override public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return a.e(getContext(), R.drawable.sumup_setup_please_wait);
        }
        return a.e(getContext(), R.drawable.sumup_setup_please_wait_legacy);
    }

    @Override
    public Drawable getStatusImageBackground() {
        // With the flag on, the icon sits on a primary-tinted circle; with it off there is no
        // background.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.colorPrimary);
        }
        return null;
    }
}
