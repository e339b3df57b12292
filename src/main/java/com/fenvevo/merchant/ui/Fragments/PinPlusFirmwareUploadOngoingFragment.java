/*
 * Firmware upload progress screen of the reader setup. createInstructionView builds a circular
 * progress view, onCreate registers with the app bus and onDestroy unregisters, and each
 * FirmwareFileLoadUpdateEvent sets the ring's percentage and appends a remaining-time line to the
 * status text. The screen is kept on while the fragment is resumed, and Cancel asks the activity
 * for a confirmation dialog rather than stopping the upload directly.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.events.FirmwareFileLoadUpdateEvent;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.ui.Views.CircleProgress;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.ThemeUtils;

import f.h.e.a;

import n.b.a.m_2;

import org.greenrobot.eventbus.ThreadMode;

public class PinPlusFirmwareUploadOngoingFragment extends PinPlusSetupFragment {

    /**
     * Views assigned in createInstructionView and rewritten by onProgressUpdate.
     */
    public TextView mStatusTextView;
    public ImageView mStatusImageView;
    public CircleProgress mCircleProgressView;

    /**
     * Inflated with attachToRoot false, so the returned view is not yet added to container.
     */
    @Override public View createInstructionView(ViewGroup container) {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.instruction_firmware_update_progress, container, false);
        mStatusTextView = (TextView) view.findViewById(R.id.tv_status);
        mStatusImageView = (ImageView) view.findViewById(R.id.iv_status);
        mStatusTextView.setText(getString(R.string.sumup_pp_setup_text_firmware_update_ongoing));
        mCircleProgressView = (CircleProgress) view.findViewById(R.id.circle_progress);
        // The completed arc takes the theme's primary color and the remaining arc the darker
        // primary variant.
        mCircleProgressView.setFinishedColor(
                ThemeUtils.getColorFromThemeAttribute(R.attr.colorPrimary, getContext()));
        mCircleProgressView.setUnfinishedColor(
                ThemeUtils.getColorFromThemeAttribute(R.attr.colorPrimaryDark, getContext()));
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            mStatusImageView.setImageDrawable(DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.colorPrimary));
            // With the flag on, the status image is a primary-tinted circle and the progress ring
            // is resized to fill its parent; with it off, the legacy firmware-update background
            // image is used.
            mCircleProgressView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mStatusImageView.setImageDrawable(a.e(getContext(), R.drawable.pp_setup_firmware_update_bg));
        }
        return view;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreState.getBus().k(this); // register for progress events.
    }

    @Override public void onDestroy() {
        super.onDestroy();
        CoreState.getBus().o(this); // unregister.
    }

    @Override public int getLeftButtonLayout() {
        return R.layout.button_setup_secondary;
    }

    @Override public int getLeftButtonText() {
        return R.string.sumup_btn_cancel;
    }

    @Override public void handleLeftButtonClick() {
        ((PinPlusSetupActivity) getActivity()).showConfirmCancelFWUpdateDialog();
    }

    /**
     * Touches views, so it is subscribed with ThreadMode.MAIN.
     */
    @m_2(threadMode = ThreadMode.MAIN)
    public void onProgressUpdate(FirmwareFileLoadUpdateEvent event) {
        new StringBuilder("onProgressUpdate: ").append(event);
        // Integer division drops the remainder, e.g. 61999 ms becomes 61 s.
        long seconds = event.getEstimatedRemainingTimeMs() / 1000;
        String estimatedTime;
        // At 100 percent the installing text wins regardless of time left. Over 60 s the minutes
        // are seconds/60 plus one: 61 s gives 2, 120 s gives 3. Anything 60 s or less, zero
        // included, shows the one-minute text.
        if (event.getProgressPercent() == 100) {
            estimatedTime = getString(R.string.sumup_pp_setup_firmware_update_installing);
        } else if (seconds > 60) {
            // round up to guard against "1 minute remaining" turning to "0 minutes remaining"
            int min = (int) (seconds / 60) + 1;
            estimatedTime = getString(R.string.sumup_pp_setup_firmware_update_minutes_remaining, min);
        } else {
            estimatedTime = getString(R.string.sumup_pp_setup_firmware_update_one_minute_remaining);
        }
        // The ring shows the raw percentage, and the time line goes under the fixed ongoing text
        // after a blank line.
        mCircleProgressView.setProgress(event.getProgressPercent());
        mStatusTextView.setText(
                getString(R.string.sumup_pp_setup_text_firmware_update_ongoing) + "\n\n" + estimatedTime);
    }

    @Override public void onResume() {
        super.onResume();
        // Keep screen active during firmware update
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override public void onPause() {
        super.onPause();
        // Remove keep screen on because this fragment is not visible anymore
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
