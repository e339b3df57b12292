/*
 * Shows a scanning animation and rotates hint texts while the app searches for a reader. A
 * main-looper Handler runs ChangeTextRunnable every four seconds, and each run changes the text
 * and schedules the next one. onResume starts the text cycle and waits for the first layout pass
 * before starting the animation. onPause removes the pending runnable and stops the animation. The
 * hint index lives in the runnable, which is created once in the constructor, so after a pause the
 * cycle picks up where it stopped.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.ui.animations.BtScanAnimationController;

/**
 * Fragment shows a scan animation and cycling hints while searching for a reader
 */
public class PinPlusBtScanFragment extends PinPlusSetupFragment {
    public BtScanAnimationController mSetupAnimationController;
    public ViewGroup mAnimationContainer;
    public TextView mStatusTextView;
    public Handler mHandler;
    public Runnable mChangeTextRunnable;

    public PinPlusBtScanFragment() {
        super();
        // Uses the main looper so that the runnable changes the TextView on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mChangeTextRunnable = new ChangeTextRunnable();
    }

    public class ChangeTextRunnable implements Runnable {

        /**
         * The number of switch cases in run; the index wraps modulo this value.
         */
        public static final int INSTRUCTIONS_SIZE = 3;
        public int mInstructionIndex = 0;

        private ChangeTextRunnable() {}

        @Override
        public void run() {
            String status;
            switch (mInstructionIndex) {
                case 0:
                    status = getString(R.string.sumup_pp_setup_charge_batteries);
                    break;
                case 1:
                    status = getString(R.string.sumup_pp_setup_check_power);
                    break;
                case 2:
                    status = getString(R.string.sumup_pp_setup_searching);
                    break;
                default:
                    throw new IllegalStateException("Unknown index " + mInstructionIndex);
            }
            // Asks for the old text to be hidden at once, sets the new text, and then asks for a
            // fade back to full opacity over 500 ms.
            mStatusTextView.animate()
                    .setDuration(0)
                    .alpha(0.0f)
                    .start();
            mStatusTextView.setText(status);
            mStatusTextView.animate()
                    .setDuration(500)
                    .alpha(1.0f)
                    .start();
            // Moves to the next index and reschedules, so the chain runs until onPause removes it.
            // For example, index 2 becomes (2 + 1) % 3 = 0.
            mInstructionIndex = (mInstructionIndex + 1) % INSTRUCTIONS_SIZE;
            cycleText();
        }
    }

    private void cycleText() {
        // Posts the runnable with a 4000 ms delay, so the first new hint appears four seconds
        // after onResume.
        mHandler.postDelayed(mChangeTextRunnable, 4 * 1000);
    }

    @Override
    public View createInstructionView(ViewGroup container) {
        View instructionView = LayoutInflater.from(getActivity()).inflate(R.layout.instruction_bt_scan, container, false);
        mStatusTextView = (TextView) instructionView.findViewById(R.id.tv_status);
        // Starts on the searching text; the first run then replaces it with the charge-batteries
        // hint.
        mStatusTextView.setText(R.string.sumup_pp_setup_searching);
        mAnimationContainer = (ViewGroup) instructionView.findViewById(R.id.container_animation);
        mSetupAnimationController = new BtScanAnimationController();
        mSetupAnimationController.init(mAnimationContainer);
        return instructionView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending callback breaks the repost chain, so no text changes happen while
        // paused.
        mHandler.removeCallbacks(mChangeTextRunnable);
        mSetupAnimationController.stopScanAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener removes itself on its first call, so the animation starts once per resume
        // and only after the container has a size.
        cycleText();
        // Start the animation once the container has been laid out
        mAnimationContainer.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // removeOnGlobalLayoutListener exists only from API 16, which is why the lint
                    // check is suppressed here.
                    @SuppressLint("NewApi")
                    @Override
                    public void onGlobalLayout() {
                        mAnimationContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mSetupAnimationController.startScanAnimation();
                    }
                });
    }

}
