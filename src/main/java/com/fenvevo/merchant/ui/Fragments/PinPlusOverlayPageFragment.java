/*
 * Shows one page for a scanned reader, built from three parts. Front and back device images are
 * chosen by reader type, service UUID and isThreeG. An overlay text reads "##" plus a serial
 * suffix taken from the scanned device name. A coloured circle sits in the background. The step
 * travels as a serialized argument and is read back in onCreate, so it is set before onCreateView
 * uses it. When the step asks for the front, the back is hidden at first. After 500 ms on the main
 * thread, flip animates the back in and the front out together.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.helpers.ScannedPinPlusBluetoothDevice;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.ReaderUtils;
import com.fenvevo.readerlib.model.ReaderType;
import com.fenvevo.readerlib.pinplus.transport.BtSmartAirTransport;

public class PinPlusOverlayPageFragment extends Fragment {

    /**
     * These are fractions of the page's layout width and height, used as the overlay text's left
     * and top padding to place it over the device image. For example, a page 400 px wide and 600
     * px tall gives a left padding of 188 and a top padding of 321.
     */
    public static final double OVERLAY_POSITION_PERCENT_X = 0.47;
    public static final double OVERLAY_POSITION_PERCENT_Y = 0.535;

    /**
     * Argument key under which newInstance stores the step and onCreate reads it back.
     */
    public static final String EXTRA_STEP = "step";
    public static final String PREFIX_OVERLAY = "##";

    public TextView mOverlay;
    public View mPinPlusBackContainer;
    public ImageView mPinPlusBackView;
    public ImageView mPinPlusFrontView;
    /**
     * Read from the arguments in onCreate. onCreateView, setFrontView and setBackView all
     * dereference it without a null check.
     */
    public PinPlusBluetoothDiscoveryFragment.PinPlusOverlayStep mStep;

    /**
     * The step must be Serializable because it goes through Bundle.putSerializable. Keeping it in
     * the arguments lets it survive when the framework re-creates the fragment.
     */
    public static PinPlusOverlayPageFragment newInstance(PinPlusBluetoothDiscoveryFragment.PinPlusOverlayStep step) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_STEP, step);
        PinPlusOverlayPageFragment fragment = new PinPlusOverlayPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pinplus_overlay_page, container, false);

        // Without a container, the view is returned as inflated. No overlay text, device images or
        // background are set, and no flip is scheduled.
        if (container == null) {
            Log.w("container is null, not possible to calculate height and width. skipping");
            return view;
        }

        //Position of the Text in the device
        int height = view.getLayoutParams().height;
        // These come from the layout params generated when inflating against the container. That
        // is why a null container returns early above.
        int width = view.getLayoutParams().width;
        mOverlay = (TextView) view.findViewById(R.id.tv_overlay);

        mOverlay.setPadding((int) (width * OVERLAY_POSITION_PERCENT_X),
                (int) (height * OVERLAY_POSITION_PERCENT_Y), 0, 0);

        ScannedPinPlusBluetoothDevice scannedDevice = mStep.getScannedDevice();
        // The overlay reads "##" followed by whatever ReaderUtils.getSerialSuffix returns for the
        // scanned device's name.
        mOverlay.setText(PREFIX_OVERLAY + ReaderUtils.getSerialSuffix(scannedDevice.getName()));

        //PinPlusBack
        mPinPlusBackView = (ImageView) view.findViewById(R.id.iv_pinplus_back);
        mPinPlusBackContainer = view.findViewById(R.id.container_pinplus_back);
        //PinPlus Front
        mPinPlusFrontView = (ImageView) view.findViewById(R.id.iv_pinplus_front);

        // The back image is always set. The front image is only set when the step shows the front.
        setBackView();
        if (mStep.isShowFront()) {
            // The back starts fully transparent, so only the front is visible until the flip runs.
            mPinPlusBackContainer.setAlpha(0.0f);
            setFrontView();
            // The flip is delayed by 500 ms. flip checks the activity again because the fragment
            // may be gone by then.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    flip();
                }
            }, 500);
        }

        ImageView backgroundView =
                (ImageView) view.findViewById(R.id.iv_pinplus_background);
        // With the flag on, the background is the generic circle coloured with colorPrimary; with
        // it off, a fixed blue circle image is used.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            backgroundView.setImageDrawable(DrawableUtils
                    .getColoredDrawable(getContext(), R.drawable.generic_circle,
                            R.attr.colorPrimary));
        } else {
            backgroundView.setImageResource(R.drawable.sumup_setup_blue_background_circle);
        }

        return view;
    }

    private void setFrontView() {
        // An Air reader whose service UUID equals either lite UUID gets the lite front image. Any
        // other reader gets the 3G or default front, chosen by isThreeG. For Air readers
        // getServiceUUID() is dereferenced, so it must not be null.
        if (mStep.getReaderType() == ReaderType.PINPLUS_AIR &&
                (mStep.getScannedDevice().getServiceUUID()
                        .equals(BtSmartAirTransport.AIR_LITE_SERVICE_UUID) || mStep
                        .getScannedDevice().getServiceUUID()
                        .equals(BtSmartAirTransport.AIR_LITE_V2_SERVICE_UUID))) {
            mPinPlusFrontView
                    .setImageResource(R.drawable.pp_setup_scan_result_front_air_lite);
        } else {
            if (mStep.getScannedDevice().isThreeG()) {
                mPinPlusFrontView
                        .setImageResource(R.drawable.setup_scan_result_front_three_g);
            } else {
                mPinPlusFrontView
                        .setImageResource(R.drawable.pp_setup_scan_result_front);
            }
        }
    }

    private void setBackView() {
        // Air readers get the 3G or Air back, chosen by isThreeG. Every other reader type gets the
        // same back image.
        if (mStep.getReaderType() == ReaderType.PINPLUS_AIR) {
            mPinPlusBackView
                    .setImageResource(mStep.getScannedDevice().isThreeG() ?
                            R.drawable.setup_scan_result_back_three_g :
                            R.drawable.pp_setup_scan_result_back_air);
        } else {
            mPinPlusBackView
                    .setImageResource(R.drawable.pp_setup_scan_result_back_gmx);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, which holds when the fragment was built by newInstance.
        mStep = (PinPlusBluetoothDiscoveryFragment.PinPlusOverlayStep) getArguments().getSerializable(EXTRA_STEP);
    }

    public void flip() {
        // Guards the delayed call: with no activity, or one that is finishing, no animation runs.
        if (getActivity() == null || getActivity().isFinishing()) return;

        Animator backIn = AnimatorInflater.loadAnimator(getActivity(),
                R.animator.card_flip_right_in);
        backIn.setTarget(mPinPlusBackContainer);
        Animator frontOut = AnimatorInflater.loadAnimator(getActivity(),
                R.animator.card_flip_right_out);
        frontOut.setTarget(mPinPlusFrontView);
        AnimatorSet set = new AnimatorSet();
        // Both animators start together, so the back container turns in while the front view turns
        // out.
        set.playTogether(backIn, frontOut);
        set.start();
    }
}
