/*
 * Connect-flow status screen asking the user to check the reader's power. It shows a power-on
 * icon, plus a circle background tied to colorPrimary only when the feature flag is on; otherwise
 * the background is null.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

public class PinPlusPowerOnFragment extends PinPlusGenericConnectFragment {

    @Override
    public String getStatusText() {
        return getString(R.string.sumup_pp_setup_check_power);
    }

    @Override
    public Drawable getStatusImageIcon() {
        // The feature flag switches between the vector power icon and the older image resource.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return f.u.a.a.f_2.b(getResources(), R.drawable.sumup_vector_power_on, null);
        } else {
            return a.e(getContext(), R.drawable.sumup_setup_power_on);
        }
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(),
                    R.drawable.generic_circle,
                    R.attr.colorPrimary);
        }
        return null;
    }
}
