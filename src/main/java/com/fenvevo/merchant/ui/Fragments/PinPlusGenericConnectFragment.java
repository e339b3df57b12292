/*
 * Base for setup hint screens whose OK button retries the connection in the current mode;
 * subclasses supply text and images.
 */
package com.fenvevo.merchant.ui.Fragments;

import com.fenvevo.merchant.R;

public abstract class PinPlusGenericConnectFragment extends PinPlusSetupStatusFragment {

    @Override public int getLeftButtonText() {
        return R.string.sumup_btn_ok;
    }

    @Override public void handleLeftButtonClick() {
        attemptConnection(getConnectionMode());
    }
}
