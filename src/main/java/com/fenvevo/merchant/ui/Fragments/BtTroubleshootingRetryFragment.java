/*
 * Supplies the content and buttons for a troubleshooting step that shows a reader-not-found
 * message. The instruction view names the reader by a suffix of its stored Bluetooth device name
 * and shows a warning icon on a warning-colored circle. The parent BtTroubleshootingFragment calls
 * these hooks. Both button handlers finish the activity, and only the left one first sets
 * RESULT_OK with the new_air_setup extra.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.ReaderUtils;
import com.fenvevo.readerlib.model.ReaderType;

public class BtTroubleshootingRetryFragment extends BtTroubleshootingFragment {
    public static BtTroubleshootingRetryFragment newInstance() {
        return new BtTroubleshootingRetryFragment();
    }

    @Override public View createInstructionView(final ViewGroup container) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.instruction_generic_status, container, false);
        // The serial shown is the suffix ReaderUtils derives from the saved device name for the
        // PINPLUS_AIR reader type, and it is formatted into the not-found message.
        final String serial = ReaderUtils.getSerialSuffix(CoreState.Instance().getUserPreferences().getPinPlusBluetoothDeviceName(ReaderType.PINPLUS_AIR));
        final TextView message = (TextView) view.findViewById(R.id.tv_status);
        message.setText(getString(R.string.sumup_troubleshooting_reader_not_found, serial));

        final ImageView image = (ImageView) view.findViewById(R.id.iv_status);
        image.setImageDrawable(getTroubleshootingImageIcon());
        image.setBackground(getTroubleshootingImageBackground());

        return view;
    }

    @Override public int getLeftButtonText() {
        return R.string.sumup_pax_setup_add_terminal;
    }

    @Override public int getRightButtonText() {
        return R.string.sumup_button_retry;
    }

    @Override public int getLeftButtonLayout() {
        return R.layout.button_setup_secondary;
    }

    @Override public int getRightButtonLayout() {
        return R.layout.button_setup_primary;
    }

    @Override public Drawable getTroubleshootingImageIcon() {
        return f.u.a.a.f_2.b(getResources(), R.drawable.sumup_vector_warning, null);
    }

    @Override public Drawable getTroubleshootingImageBackground() {
        return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.sumupColorWarning);
    }

    @Override public void handleLeftButtonClick() {
        Log.i("Left button clicked");
        final Intent in = new Intent();
        // The calling activity can read new_air_setup = true from the result to tell this
        // add-terminal choice apart from retry, which sets no result here before finishing.
        in.putExtra("new_air_setup", true);
        getActivity().setResult(Activity.RESULT_OK, in);
        getActivity().finish();
    }

    @Override public void handleRightButtonClick() {
        Log.i("Right button clicked");
        getActivity().finish();
    }
}
