/*
 * Specializes the generic PIN+ connect screen into a prompt to turn on USB from the reader, with a
 * retry button, a warning icon on a tinted status background, and USB instructions added below the
 * parent's content. The parent builds the base view, and onCreateView then appends the
 * instructions layout to it.
 */
package com.fenvevo.merchant.reader.ui.fragments

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.d.c.CoordinateEncoder
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.util.DrawableUtils

class EnableUsbFromReaderFragment : PinPlusGenericConnectFragment() {

    override fun initButtonsText() {
        setPrimaryButtonText(R.string.sumup_btn_retry)
    }

    public override fun getStatusText(): String {
        return getString(R.string.sumup_turn_on_usb_from_reader)
    }

    public override fun getStatusImageIcon(): Drawable? {
        return CoordinateEncoder.getDrawable(
            requireContext(),
            R.drawable.sumup_vector_warning
        )
    }

    public override fun getStatusImageBackground(): Drawable? {
        // Tints the status card background with the theme attribute textAndIcon.
        return DrawableUtils.getColoredDrawable(
            context,
            R.drawable.sumup_bg_status_card_reader_screen,
            R.attr.textAndIcon
        )
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        val layoutInflater = getLayoutInflater(savedInstanceState)
        // With a non-null root the instructions are attached to the parent's view; the cast throws
        // ClassCastException if that view is not a ViewGroup, and a null view leaves the inflated
        // layout unattached.
        layoutInflater.inflate(R.layout.sumup_pinplus_usb_instructions, v as ViewGroup?)
        return v
    }
}
