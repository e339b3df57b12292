/*
 * Shows the scanned Bluetooth readers as swipeable pages and connects to the one on screen.
 * createInstructionView builds one PinPlusOverlayStep per scanned device and hands them to
 * PinPlusOverlayPagerAdapter, which turns each step into a page fragment and shares one caption
 * across all pages. The Connect button reads the pager position and uses it as an index back into
 * getScannedDevices(). That list must therefore keep the same order and size between building the
 * pages and the click. Subclasses supply the device list and decide what happens once a device is
 * chosen.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.helpers.ScannedPinPlusBluetoothDevice;
import com.fenvevo.merchant.ui.Views.SetupPagerView;
import com.fenvevo.readerlib.model.ReaderType;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment for showing bluetooth setup steps with a view pager
 */
public abstract class PinPlusBluetoothDiscoveryFragment extends PinPlusSetupFragment {

    /**
     * Assigned in createInstructionView and read by handleRightButtonClick to find the visible
     * page.
     */
    public SetupPagerView mSetupPagerView;

    @Override
    public View createInstructionView(ViewGroup container) {
        View instructionView = LayoutInflater.from(getActivity()).inflate(R.layout.instruction_setup_pager, container, false);
        mSetupPagerView = (SetupPagerView) instructionView.findViewById(R.id.setup_pager);

        // Subclasses may override createSteps, so the adapter is only set when a list comes back.
        List<PinPlusOverlayStep> steps = createSteps(getScannedDevices());
        if (steps != null) {
            // The cast requires the host to be a FragmentActivity.
            FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
            mSetupPagerView.setAdapter(new PinPlusOverlayPagerAdapter(fm, steps));
        }
        return instructionView;
    }

    /**
     * Builds one step per device, in list order, and only the first step has showFront set. For
     * example, three devices give three pages and only page 0 shows the front; an empty list gives
     * no pages.
     */
    public List<PinPlusOverlayStep> createSteps(List<ScannedPinPlusBluetoothDevice> devices) {
        List<PinPlusOverlayStep> steps = new ArrayList<PinPlusOverlayStep>();
        for (int i = 0; i < devices.size(); i++) {
            PinPlusOverlayStep stepFour = new PinPlusOverlayStep(getReaderType(), devices.get(i), i == 0);
            steps.add(stepFour);
        }
        return steps;
    }

    @Override
    public int getLeftButtonLayout() {
        return R.layout.button_setup_secondary;
    }

    @Override
    public int getLeftButtonText() {
        return R.string.sumup_btn_rescan;
    }

    @Override
    public int getRightButtonText() {
        return R.string.sumup_btn_connect;
    }

    /**
     * Uses the visible page index to pick the device. For example, page 2 selects
     * getScannedDevices().get(2), so the list must not have shrunk or reordered since the pages
     * were built.
     */
    @Override
    public void handleRightButtonClick() {
        int position = mSetupPagerView.getPosition();
        ScannedPinPlusBluetoothDevice device = getScannedDevices().get(position);
        onBluetoothDeviceSelected(device);
    }

    public abstract List<ScannedPinPlusBluetoothDevice> getScannedDevices();

    public abstract void onBluetoothDeviceSelected(ScannedPinPlusBluetoothDevice device);

    public class PinPlusOverlayPagerAdapter extends SetupPagerView.StepAdapter {

        public List<PinPlusOverlayStep> mSteps;

        public PinPlusOverlayPagerAdapter(FragmentManager fm, List<PinPlusOverlayStep> steps) {
            super(fm);
            mSteps = steps;
        }

        @Override
        public int getCount() {
            return mSteps.size();
        }

        @Override
        public Fragment getItem(int position) {
            return PinPlusOverlayPageFragment.newInstance(mSteps.get(position));
        }

        /**
         * Every page gets the same caption. With one step it is only the select-device text; with
         * two or more, the multiple-devices text and a space are placed before it.
         */
        @Override
        public String getText(int position) {
            String text = getString(R.string.sumup_pp_setup_select_bt_device);
            if (mSteps.size() > 1) {
                text = getString(R.string.sumup_pp_setup_multiple_devices)
                        + " "
                        + text;
            }
            return text;
        }

        /**
         * Replaces the backing list and notifies the pager so that getCount and getItem reflect
         * the new steps.
         */
        public void setSteps(List<PinPlusOverlayStep> steps) {
            mSteps = steps;
            notifyDataSetChanged();
        }
    }

    /**
     * Implements Serializable, so serializing a step also requires its device field to be
     * serializable.
     */
    public static class PinPlusOverlayStep implements Serializable {
        public ReaderType mReaderType;
        public ScannedPinPlusBluetoothDevice mScannedDevice;
        public boolean mShowFront;

        public PinPlusOverlayStep(ReaderType type, ScannedPinPlusBluetoothDevice scannedDevice, boolean showFront) {
            mReaderType = type;
            mScannedDevice = scannedDevice;
            mShowFront = showFront;
        }

        public ReaderType getReaderType() {
            return mReaderType;
        }

        public ScannedPinPlusBluetoothDevice getScannedDevice() {
            return mScannedDevice;
        }

        public boolean isShowFront() {
            return mShowFront;
        }
    }
}
