/*
 * Helps the user turn Bluetooth off and on during setup and then retry the connection. The view
 * shows the support number and a toggle button. A tap marks the host activity as having toggled
 * Bluetooth, logs the tap, and asks BluetoothStateChangeHelper to toggle through the injected
 * helper. When the toggle completes, the progress dialog closes and the same retry as the right
 * button runs. The injected fields are filled in onCreate.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.helpers.BluetoothStateChangeHelper;
import com.fenvevo.merchant.helpers.ProgressDialogHelper;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;

import javax.inject.Inject;

/**
 * Fragments help the user toggling Bluetooth from Setup
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class PinPlusBtToggleFragment extends PinPlusSetupFragment {

    @Inject public UserModel mUserModel;
    @Inject public EventTracker mTracker;
    @Inject public BluetoothHelper mBluetoothHelper;

    @Override
    public View createInstructionView(ViewGroup container) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.instruction_bt_toggle, container, false);

        TextView contactSupportTextView = (TextView) view.findViewById(R.id.tv_optional_support);
        contactSupportTextView.setText(getString(R.string.sumup_pp_setup_help_optional_support, mUserModel.getUserVisibleSupportPhoneNumber()));
        view.findViewById(R.id.btn_toggle_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the button so that repeated taps cannot start a second toggle while one
                // is in progress.
                v.setEnabled(false);
                final Dialog dialog = ProgressDialogHelper.getDialog(getContext(), R.string.sumup_please_wait);
                // A non-cancelable dialog keeps the user on this screen until the toggle callback
                // dismisses it.
                dialog.setCancelable(false);
                dialog.show();
                ((PinPlusSetupActivity) getActivity()).setWasBluetoothToogled(true);
                mTracker.compatibilityEvent("bt_toggle_button_clicked");
                BluetoothStateChangeHelper.toggleBluetooth(mBluetoothHelper, new BluetoothStateChangeHelper.Callback() {
                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        // Chains straight into the retry, so the user does not have to press Retry
                        // after the toggle.
                        handleRightButtonClick();
                    }
                });

            }
        });

        return view;
    }

    @Override
    public int getRightButtonText() {
        return R.string.sumup_button_retry;
    }

    @Override
    public void handleRightButtonClick() {
        // Resets the base-class counter before trying again with the current connection mode.
        resetFragmentCounter();
        attemptConnection(getConnectionMode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields stay null until this line; the click handler uses all three of them.
        CoreState.Instance().inject(this);
        setShowCloseButton(true);
    }

}
