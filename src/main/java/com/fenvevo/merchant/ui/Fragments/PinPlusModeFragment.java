/*
 * Tells the user which mode to put the reader in, cable or Bluetooth, based on getConnectionMode,
 * and shows the matching image with no background circle; OK retries the connection through the
 * base class.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.readerlib.model.ConnectionMode;

import f.h.e.a;

public class PinPlusModeFragment extends PinPlusGenericConnectFragment {

    @Override public String getStatusText() {
        // CABLE selects the cable text; every other mode falls to the Bluetooth text, and the icon
        // follows the same rule.
        if (getConnectionMode() == ConnectionMode.CABLE) {
            return getString(R.string.sumup_pp_setup_mode_to_cable);
        }
        return getString(R.string.sumup_pp_setup_mode_to_bt);
    }

    @Override public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return a.e(getContext(), getConnectionMode() == ConnectionMode.CABLE
                    ? R.drawable.pp_setup_mode_cable : R.drawable.pp_setup_mode_bt);
        }
        return a.e(getContext(), getConnectionMode() == ConnectionMode.CABLE
                ? R.drawable.pp_setup_mode_cable : R.drawable.pp_setup_mode_bt);
    }

    @Override
    public Drawable getStatusImageBackground() {
        return null;
    }
}
