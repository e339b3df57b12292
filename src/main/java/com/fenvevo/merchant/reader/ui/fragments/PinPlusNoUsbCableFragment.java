/*
 * Shows the parent's generic connect screen as a warning that no USB device is present. It fills
 * in the status text, a warning icon and a circle tinted with the notify theme color, and adds a
 * close button to the layout.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.util.DrawableUtils;

import resources.DrawableLoader;

public class PinPlusNoUsbCableFragment extends PinPlusGenericConnectFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View layout = super.onCreateView(inflater, container, savedInstanceState);
    LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);

    // The cast requires the parent's root view to be a ViewGroup, otherwise it throws
    // ClassCastException; passing it as root attaches the close button to it.
    layoutInflater.inflate(R.layout.sumup_button_close, (ViewGroup) layout);

    return layout;
  }

  @Override
  public String getStatusText() {
    return getString(R.string.sumup_no_usb_device);
  }

  @Override
  public Drawable getStatusImageIcon() {
    return DrawableLoader.getDrawable(requireContext(), R.drawable.sumup_vector_warning);
  }

  @Override
  public Drawable getStatusImageBackground() {
    return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.sumupColorNotify);
  }
}
