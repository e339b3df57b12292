/*
 * Status screen that tells the user to wait while the cable connection is made. Under a feature
 * flag it shows the newer wait image on a circle tinted with the theme's primary color. Otherwise
 * it shows the legacy image with no background.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import androidx.core.content.ContextCompat;

public class PinPlusConnectCableFragment extends PinPlusSetupStatusFragment {

	@Override
	public String getStatusText() {
		return getString(R.string.sumup_please_wait_connecting);
	}

    @Override
    public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return ContextCompat.getDrawable(getContext(), R.drawable.sumup_setup_please_wait);
        }
        return ContextCompat.getDrawable(getContext(), R.drawable.sumup_setup_please_wait_legacy);
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            // Tints the generic circle with the colorPrimary theme attribute; with the flag off,
            // null leaves the icon without a background.
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.colorPrimary);
        }
        return null;
    }
}
