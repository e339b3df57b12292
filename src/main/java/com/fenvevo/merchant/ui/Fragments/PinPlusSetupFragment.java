/*
 * Base for reader setup screens hosted by PinPlusSetupActivity. It optionally adds a close button
 * and records its class name as the activity's last screen. It also forwards reader type,
 * connection mode and connection requests to that activity. A GMX reader over cable needs the
 * microphone permission first: if it is missing, attemptConnection requests it, and
 * onRequestPermissionsResult retries the cable connection on grant. On denial, the flag-on path
 * calls setCanAskPermission and goes back. The older path instead shows a dialog that either asks
 * again or opens the app settings.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.PermissionUtils;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;

import f.b.k.i_2;
import f.h.d.a;

public abstract class PinPlusSetupFragment extends SetupFragment {
    /**
     * Request code sent with every microphone permission request and matched in
     * onRequestPermissionsResult.
     */
    public static final int
            REQUEST_MICROPHONE_PERMISSION = 0;

    /**
     * Defaults to true. It is only read in onCreateView, so setShowCloseButton must be called
     * before the view is created to have any effect.
     */
    public boolean mShowCloseButton = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (mShowCloseButton) {
            // The close button is attached to the root from super, which must be a ViewGroup.
            // Tapping it behaves like the back key.
            getLayoutInflater(savedInstanceState).inflate(R.layout.button_close, (ViewGroup) view);

            View closeButton = view.findViewById(R.id.btn_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }

        ((PinPlusSetupActivity) getActivity()).setLastScreen(getClass().getCanonicalName());
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the microphone request code is handled; results for any other code are ignored
        // here.
        if (requestCode == REQUEST_MICROPHONE_PERMISSION) {
            //User response to microphone permission request
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // When granted, the cable connection is retried, and attemptConnection's
                // permission check now passes. An empty grantResults array, which the platform
                // delivers when the request is interrupted, is treated as a denial.
                attemptConnection(ConnectionMode.CABLE);
            } else {
                // With the flag on, a denial skips the explanation dialog and leaves the screen
                // instead.
                if (FeatureUtils.isFeatureEnabled(
                        "sumup_feature_sumup_2_0")) {
                    PermissionUtils.setCanAskPermission(getActivity(),
                            Manifest.permission.RECORD_AUDIO);
                    getActivity().onBackPressed();
                } else {
                    showMicrophonePermissionExplanation();
                }
            }
        }
    }

    /**
     * This and the accessors below cast the host activity, so the fragment must be attached to a
     * PinPlusSetupActivity.
     */
    public ReaderType getReaderType() {
        return ((PinPlusSetupActivity) getActivity()).getReaderType();
    }

    public void resetFragmentCounter() {
        ((PinPlusSetupActivity)getActivity()).resetFragmentCounter();
    }

    public ConnectionMode getConnectionMode() {
        return ((PinPlusSetupActivity) getActivity()).getConnectionMode();
    }

    /**
     * Only GMX over CABLE without microphone permission stops to request it and returns early; the
     * retry comes from onRequestPermissionsResult. Every other combination stores the mode on the
     * activity, then asks it to handle the connection. For example, an Air reader over
     * BLUETOOTH_SMART goes straight to handleConnectionRequest.
     */
    public void attemptConnection(ConnectionMode mode) {
        ReaderType readerType = getReaderType();
        if (readerType == ReaderType.PINPLUS_GMX
                && mode == ConnectionMode.CABLE
                && !PermissionUtils.hasMicrophonePermission(getActivity())) {
            PermissionUtils.requestMicrophonePermission(PinPlusSetupFragment.this,
                    REQUEST_MICROPHONE_PERMISSION);
        } else {
            ((PinPlusSetupActivity) getActivity()).setConnectionMode(mode);
            ((PinPlusSetupActivity) getActivity()).handleConnectionRequest();
        }
    }

    private void showMicrophonePermissionExplanation() {
        // This value drives both the positive button's label and its action. When true, the button
        // shows OK and requests the permission again. When false, it shows the settings label and
        // calls PermissionUtils.startSettingsActivity.
        final boolean canShowExplanation =
                a.q(getActivity(),
                        Manifest.permission.RECORD_AUDIO);

        i_2.a builder = new i_2.a(getActivity());
        builder.setMessage(R.string.sumup_microphone_permission_request_text);
        builder.setPositiveButton(
                canShowExplanation ? R.string.sumup_btn_ok : R.string.sumup_app_permission_settings,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (canShowExplanation) {
                            PermissionUtils.requestMicrophonePermission(getActivity(),
                                    REQUEST_MICROPHONE_PERMISSION);
                        } else {
                            PermissionUtils.startSettingsActivity(getActivity());
                        }
                    }
                }
        );
        // Cancel dismisses the dialog and then goes back, leaving the setup step.
        builder.setNeutralButton(R.string.sumup_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });
        // not cancelable
        builder.P.o = false;
        builder.show();
    }

    public void setShowCloseButton(boolean showCloseButton) {
        mShowCloseButton = showCloseButton;
    }
}
