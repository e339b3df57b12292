/*
 * Abstract setup screen whose instruction area is a generic status layout. createInstructionView
 * inflates that layout, keeps its text and image views, and fills them from three abstract hooks.
 * Subclasses therefore only supply the text, the icon drawable and the background drawable. The
 * getters expose the views for later updates and return null until createInstructionView has run.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvevo.merchant.R;

public abstract class PinPlusSetupStatusFragment extends PinPlusSetupFragment {

    public ImageView mStatusImageView;
    public TextView mStatusTextView;

    public abstract String getStatusText();
    public abstract Drawable getStatusImageIcon();
    public abstract Drawable getStatusImageBackground();

    @Override
    public View createInstructionView(ViewGroup container) {
        View rootView = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.instruction_generic_status, container, false);

        mStatusTextView = (TextView) rootView.findViewById(R.id.tv_status);
        mStatusImageView = (ImageView) rootView.findViewById(R.id.iv_status);

        mStatusTextView.setText(getStatusText());
        mStatusImageView.setImageDrawable(getStatusImageIcon());
        // If a subclass returns null here, the image view is left with no background.
        mStatusImageView.setBackground(getStatusImageBackground());
        return rootView;
    }

    public ImageView getStatusImageView() {
        return mStatusImageView;
    }

    public TextView getStatusTextView() {
        return mStatusTextView;
    }
}
