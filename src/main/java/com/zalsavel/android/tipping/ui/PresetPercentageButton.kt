/*
 * Builds a preset tip button as a vertical, centered LinearLayout. Init inflates its child layout
 * into this view, applies the button background and looks up the title and description text views.
 */
package com.zalsavel.android.tipping.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import co.galvotor.kiosk.R

class PresetPercentageButton @JvmOverloads constructor(
	context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

	init {
		orientation = VERTICAL
		gravity = Gravity.CENTER
		inflate(context, R.layout.tipping_include_preset_tip_button, this)
		setBackgroundResource(R.drawable.tipping_bg_preset_tip_button)
		val titleTextView = findViewById<TextView>(R.id.preset_tip_amount_title)
		val descriptionTextView =
			findViewById<TextView>(R.id.preset_tip_amount_description)

	}
}
