/*
 * Fills the status slots of the screen built by PinPlusGenericConnectFragment with a status
 * string, a warning icon and a card-reader body background tinted with the theme's primary color
 * attribute. onCreateView then adds a shared actions layout inside the view the parent creates.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.c.CoordinateEncoder;
import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.util.DrawableUtils;

public class NoSoloUsbDeviceFragment extends PinPlusGenericConnectFragment {

    @Override
    public String getStatusText() {
        return getString(R.string.sumup_no_air_usb_device);
    }

    @Override
    public Drawable getStatusImageIcon() {
        // requireContext throws if the fragment is not attached, while the background below uses
        // getContext, which can return null in that state.
        return CoordinateEncoder.getDrawable(requireContext(), R.drawable.sumup_vector_warning);
    }

    @Override
    public Drawable getStatusImageBackground() {
        return DrawableUtils.getColoredDrawable(
            getContext(),
            R.drawable.sumup_bg_card_reader_body,
            R.attr.sumupColorPrimary);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // The parent's view is cast to ViewGroup so the actions layout is attached as its child;
        // if the parent ever returns a view that is not a ViewGroup, this cast throws
        // ClassCastException.
        getLayoutInflater(savedInstanceState).inflate(R.layout.sumup_fragment_actions, (ViewGroup) view);

        return view;
    }
}
