/*
 * Shows extra help after Bluetooth setup trouble: it suggests rebooting the phone or tablet, shows
 * the support phone number and adds reader-specific hints. onCreate injects the user model and
 * tracker, which the view builder and both button handlers then use. The left button dials support
 * and the right button retries the connection. Both report which button was pressed to the hosting
 * PinPlusSetupActivity.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.util.OSUtils;
import com.fenvevo.merchant.util.Utils;
import com.fenvevo.readerlib.model.ReaderType;

import javax.inject.Inject;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class PinPlusBtMoreHelpFragment extends PinPlusSetupFragment {

    @Inject public UserModel mUserModel;
    @Inject public EventTracker mTracker;

    @Override
    public View createInstructionView(ViewGroup container) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.instruction_reboot_phone, container, false);

        TextView rebootPhoneTextView = (TextView) view.findViewById(R.id.tv_reboot_phone);
        rebootPhoneTextView.setText(getString(R.string.sumup_pp_setup_help_reboot_device, Utils.getPhoneOrTablet(getContext())));
        TextView contactSupportTextView = (TextView) view.findViewById(R.id.tv_contact_support);
        contactSupportTextView.setText(getString(R.string.sumup_pp_setup_help_optional_support, mUserModel.getUserVisibleSupportPhoneNumber()));

        // Only the reset-reader hint appears for PINPLUS_AIR and only the battery hint for
        // PINPLUS_GMX; any other reader type shows neither.
        if (getReaderType() == ReaderType.PINPLUS_AIR) {
            view.findViewById(R.id.tv_reset_reader).setVisibility(View.VISIBLE);
        }
        if (getReaderType() == ReaderType.PINPLUS_GMX) {
            view.findViewById(R.id.tv_replace_batteries).setVisibility(View.VISIBLE);
        }

        // The event is sent each time the view is built, not once per fragment.
        mTracker.compatibilityEvent("bt_more_help_screen_shown");

        return view;
    }

    @Override
    public int getLeftButtonLayout() {
        return R.layout.button_setup_secondary;
    }

    @Override
    public int getLeftButtonText() {
        return SetupFragment.getPhoneButtonTextOrDisable(getActivity());
    }

    @Override
    public int getRightButtonText() {
        return R.string.sumup_button_retry;
    }

    @Override
    public void handleLeftButtonClick() {
        mTracker.compatibilityEvent("bt_more_help_screen_call_button_clicked");
        // Logs the tap, opens the dialer with the support number, and then asks the activity to
        // post the reset-screen log. The cast requires the host to be PinPlusSetupActivity.
        OSUtils.startIntentDialSupportAction(getActivity());
        ((PinPlusSetupActivity) getActivity()).buildAndPostBtResetScreenLog("call_button");
    }

    @Override
    public void handleRightButtonClick() {
        // Resets the base-class counter before starting a new attempt with the current connection
        // mode, and then logs the retry through the activity.
        resetFragmentCounter();
        attemptConnection(getConnectionMode());

        ((PinPlusSetupActivity) getActivity()).buildAndPostBtResetScreenLog("retry_button");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mUserModel and mTracker; they stay null until this runs, and the view and click
        // handlers read them.
        CoreState.Instance().inject(this);
        setShowCloseButton(true);
    }

}
