/*
 * Base for setup screens that show a subclass-supplied instruction view above up to two buttons.
 * onCreateView inflates the shared setup layout and inserts the instruction view if one is
 * returned. It then adds a left and a right button, each only when the subclass returns a string
 * resource other than -1. Button clicks go to overridable handlers, which do nothing by default.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.fenvevo.merchant.R;

public abstract class SetupFragment extends Fragment {
    public View mInstructionView;
    public ViewGroup mButtonContainer;

    /**
     * Inflates with the container as parent for layout parameters but does not attach, because
     * onCreateView adds the button itself.
     */
    private Button getButton(int layoutRes) {
        return (Button) getActivity().getLayoutInflater().inflate(layoutRes, mButtonContainer, false);
    }

    public abstract View createInstructionView(ViewGroup container);

    /**
     * Null until onCreateView runs, and it stays null when createInstructionView returns null.
     */
    public View getInstructionView() {
        return mInstructionView;
    }

    public void handleLeftButtonClick() {}

    public void handleRightButtonClick() {}

    /**
     * -1 means no left button; a subclass returns a string resource to show one.
     */
    public int getLeftButtonText() {
        return -1;
    }

    public int getLeftButtonLayout() {
        return R.layout.button_setup_primary;
    }

    public int getRightButtonText() {
        return -1;
    }

    public int getRightButtonLayout() {
        return R.layout.button_setup_primary;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setup, container, false);

        if ((mInstructionView = createInstructionView(container)) != null) {
            ViewGroup parent = (ViewGroup) rootView.findViewById(R.id.container_instructions);
            parent.addView(mInstructionView);
        }

        mButtonContainer = (ViewGroup) rootView.findViewById(R.id.container_buttons);

        // The left button is added before the right one, so it comes first in the container.
        int stringIdLeft = getLeftButtonText();
        if (stringIdLeft != -1) {
            Button button = getButton(getLeftButtonLayout());
            button.setText(stringIdLeft);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleLeftButtonClick();
                }
            });
            mButtonContainer.addView(button);
        }

        int stringIdRight = getRightButtonText();
        if (stringIdRight != -1) {
            Button button = getButton(getRightButtonLayout());
            button.setText(stringIdRight);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRightButtonClick();
                }
            });
            mButtonContainer.addView(button);
        }

        return rootView;
    }

    public static final int NO_SUCH_RESOURCE = -1;

    public static int getPhoneButtonTextOrDisable(Activity activity) {
        // Returns NO_SUCH_RESOURCE, equal to the -1 sentinel, on devices without telephony, so a
        // button whose text comes from here is left out.
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ? R.string.sumup_btn_call_support : NO_SUCH_RESOURCE;
    }
}
