/*
 * Builds a numeric keypad from an inflated layout: ten digit keys labelled 0 to 9, one action key,
 * and a decimal-separator key and a "00" key, of which setKeypadMode shows one at a time. Every
 * key's click goes to an ActionClickListener built with this view and a KeypadInput. Init prepares
 * the action key's icons once as state-list drawables, tinted one colour for enabled and another
 * for disabled, and setAction swaps them in. setEnabled, setModeEnabled and setActionEnabled each
 * toggle a different set of keys, so callers combine them to get the state they want.
 */
package com.zalsavel.android.tipping.ui.keypad

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import co.galvotor.kiosk.R

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import input.ActionClickListener
import input.KeyPadPressListener
import input.KeypadInput

@SuppressLint("SetTextI18n")
class KeypadView @JvmOverloads constructor(
	context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

	/**
	 * Chooses the icon on the action key. NONE hides the key with INVISIBLE, not GONE, so the key
	 * keeps its slot in the layout.
	 */
	enum class Action {
		NONE,
		BACK,
		ADD
	}

	/**
	 * Chooses which of the decimal and double-zero keys is visible; the other is set GONE.
	 */
	enum class Mode {
		DECIMAL,
		DOUBLE_ZERO
	}
	private val actionButton: View
	private val addToCartIcon: ImageView
	private val addToCartPlusIcon: ImageView
	private val decimalButton: View
	private val doubleZeroButton: View
	private val digitButton0: View
	private val digitButton1: View
	private val digitButton2: View
	private val digitButton3: View
	private val digitButton4: View
	private val digitButton5: View
	private val digitButton6: View
	private val digitButton7: View
	private val digitButton8: View
	private val digitButton9: View
	/**
	 * Built in init. Each holds an enabled and a disabled variant and picks one from the enabled
	 * state of the view that shows it.
	 */
	private lateinit var addToCartDrawable: StateListDrawable
	private lateinit var addToCartPlusDrawable: StateListDrawable
	private lateinit var backDrawable: StateListDrawable

	init {
		// Inflates into this view, so every findViewById below searches the keypad layout. All the
		// val fields must be assigned in this block.
		inflate(context, R.layout.tipping_widget_keypad, this)

		actionButton = findViewById(R.id.keypad_number_action)
		// Both icons live inside the action key and are looked up from it, not from the whole
		// keypad.
		addToCartIcon = actionButton.findViewById(R.id.keypad_image_0)
		addToCartPlusIcon = actionButton.findViewById(R.id.keypad_image_1)
		decimalButton = findViewById(R.id.keypad_number_decimal)
		// Every key layout reuses the id keypad for its label, so the lookup must start from that
		// key's view. A keypad-wide lookup would return only the first match.
		val decimalTextView = decimalButton.findViewById<TextView>(R.id.keypad)
		doubleZeroButton = findViewById(R.id.keypad_number_double_zero)
		val doubleZeroTextView = doubleZeroButton.findViewById<TextView>(R.id.keypad)
			digitButton0 = findViewById(R.id.keypad_number_0)
		digitButton1 = findViewById(R.id.keypad_number_1)
		digitButton2 = findViewById(R.id.keypad_number_2)
		digitButton3 = findViewById(R.id.keypad_number_3)
		digitButton4 = findViewById(R.id.keypad_number_4)
		digitButton5 = findViewById(R.id.keypad_number_5)
		digitButton6 = findViewById(R.id.keypad_number_6)
		digitButton7 = findViewById(R.id.keypad_number_7)
		digitButton8 = findViewById(R.id.keypad_number_8)
		digitButton9 = findViewById(R.id.keypad_number_9)

		digitButton0.findViewById<TextView>(R.id.keypad).text = 0.toString()
		digitButton1.findViewById<TextView>(R.id.keypad).text = 1.toString()
		digitButton2.findViewById<TextView>(R.id.keypad).text = 2.toString()
		digitButton3.findViewById<TextView>(R.id.keypad).text = 3.toString()
		digitButton4.findViewById<TextView>(R.id.keypad).text = 4.toString()
		digitButton5.findViewById<TextView>(R.id.keypad).text = 5.toString()
		digitButton6.findViewById<TextView>(R.id.keypad).text = 6.toString()
		digitButton7.findViewById<TextView>(R.id.keypad).text = 7.toString()
		digitButton8.findViewById<TextView>(R.id.keypad).text = 8.toString()
		digitButton9.findViewById<TextView>(R.id.keypad).text = 9.toString()

		setClickAction(digitButton0, KeypadInput(0))
		setClickAction(digitButton1, KeypadInput(1))
		setClickAction(digitButton2, KeypadInput(2))
		setClickAction(digitButton3, KeypadInput(3))
		setClickAction(digitButton4, KeypadInput(4))
		setClickAction(digitButton5, KeypadInput(5))
		setClickAction(digitButton6, KeypadInput(6))
		setClickAction(digitButton7, KeypadInput(7))
		setClickAction(digitButton8, KeypadInput(8))
		setClickAction(digitButton9, KeypadInput(9))

		val addToCartVDrawable = VectorDrawableCompat.create(
			resources, R.drawable.otto_icon_symbols_shoppingcart_m, context.theme)!!
		val addToCartPlusVDrawable = VectorDrawableCompat.create(
			resources, R.drawable.otto_icon_simpleandarrows_plus_xs, context.theme)!!
		// mutate() gives this drawable its own state before tinting, so the tint does not spread
		// to other drawables loaded from the same resource.
		addToCartVDrawable.mutate()
		addToCartVDrawable.setTint(ResourcesCompat.getColor(resources, R.color.iconDefault, context.theme))
		addToCartPlusVDrawable.mutate()
		addToCartPlusVDrawable.setTint(ResourcesCompat.getColor(resources, R.color.iconDefault, context.theme))
		// The same icons are loaded a second time so the enabled and disabled variants can carry
		// different tints.
		val addToCartDisabledDrawable = VectorDrawableCompat.create(
			resources, R.drawable.otto_icon_symbols_shoppingcart_m, context.theme)!!
		val addToCartPlusDisabledDrawable = VectorDrawableCompat.create(
			resources, R.drawable.otto_icon_simpleandarrows_plus_xs, context.theme)!!
		addToCartDisabledDrawable.mutate()
		addToCartDisabledDrawable.setTint(ResourcesCompat.getColor(resources, R.color.iconDisabled, context.theme))
		addToCartPlusDisabledDrawable.mutate()
		addToCartPlusDisabledDrawable.setTint(ResourcesCompat.getColor(resources, R.color.iconDisabled, context.theme))

		addToCartDrawable = StateListDrawable()

		addToCartPlusDrawable = StateListDrawable()

		// Enabled entries are added first because a StateListDrawable uses the first state set
		// that matches. A negative attribute such as -state_enabled matches when the view is
		// disabled.
		addToCartDrawable.addState(intArrayOf(android.R.attr.state_enabled), addToCartVDrawable)
		addToCartPlusDrawable.addState(intArrayOf(android.R.attr.state_enabled), addToCartPlusVDrawable)
		addToCartDrawable.addState(intArrayOf(-android.R.attr.state_enabled), addToCartDisabledDrawable)
		addToCartPlusDrawable.addState(intArrayOf(-android.R.attr.state_enabled), addToCartPlusDisabledDrawable)

		// Only the disabled backspace icon gets a tint; the enabled one keeps the colours from its
		// resource.
		val backVDrawable =
			VectorDrawableCompat.create(resources, R.drawable.otto_icon_symbols_backspace_m, context.theme)
		val backDisabledVDrawable =
			VectorDrawableCompat.create(resources, R.drawable.otto_icon_symbols_backspace_m, context.theme)!!
		backDisabledVDrawable.mutate()
		backDisabledVDrawable.setTint(ResourcesCompat.getColor(resources, R.color.iconDisabled, context.theme))

		backDrawable = StateListDrawable()

		backDrawable.addState(intArrayOf(android.R.attr.state_enabled), backVDrawable)
		backDrawable.addState(intArrayOf(-android.R.attr.state_enabled), backDisabledVDrawable)

		// Until setAction runs, the action key shows the plain enabled cart icons, not the state
		// lists, so they keep the default tint even when disabled.
		addToCartIcon.setImageDrawable(addToCartVDrawable)
		addToCartPlusIcon.setImageDrawable(addToCartPlusVDrawable)

		setClickAction(actionButton, KeypadInput(0))

		// The cast throws ClassCastException if the default locale's currency format is not a
		// DecimalFormat. The label follows the locale, for example "." in US English and "," in
		// many European locales.
		val decimalFormat = NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
		val decimalSymbols = decimalFormat.decimalFormatSymbols
		decimalTextView.text = decimalSymbols.decimalSeparator.toString()

		// ascent() is negative and descent() is positive, so their sum is usually negative and the
		// top padding lifts the separator. For example, ascent -40 and descent 10 give -30.
		val p = decimalTextView.paint
		val paddingTop = (p.descent() + p.ascent()).toInt()
		decimalTextView.setPadding(0, paddingTop, 0, 0)
		setClickAction(decimalButton, KeypadInput(0))

		doubleZeroTextView.text = "00"
		setClickAction(doubleZeroButton, KeypadInput(0))
	}

	/**
	 * Shows the icons for the action. NONE clears and hides both icons, BACK shows the backspace
	 * state list alone with its accessibility text, and ADD shows the cart and plus icons. Every
	 * branch sets the visibility of each icon it shows, so the result does not depend on the
	 * previous action.
	 */
	fun setAction(action: Action) {
		when (action) {
			KeypadView.Action.NONE -> {
				// The drawables are cleared as well as hidden, so a later BACK or ADD must set
				// them again, and both branches do for the icons they show.
				addToCartIcon.setImageDrawable(null)
				addToCartPlusIcon.setImageDrawable(null)

				addToCartIcon.visibility = GONE
				addToCartPlusIcon.visibility = GONE
			}
			KeypadView.Action.BACK -> {
				addToCartIcon.setImageDrawable(backDrawable)
				addToCartIcon.visibility = VISIBLE
				addToCartPlusIcon.visibility = GONE
				addToCartIcon.contentDescription = context.getString(R.string.accessibility_backspace)
				setClickAction(actionButton, KeypadInput(0))
			}
			KeypadView.Action.ADD -> {
				addToCartIcon.setImageDrawable(addToCartDrawable)
				addToCartPlusIcon.setImageDrawable(addToCartPlusDrawable)

				addToCartIcon.visibility = VISIBLE
				addToCartPlusIcon.visibility = VISIBLE

				addToCartIcon.contentDescription = context.getString(R.string.accessibility_add_custom_amount_cart)
				addToCartPlusIcon.contentDescription =
					context.getString(R.string.accessibility_add_custom_amount_cart)
				setClickAction(actionButton, KeypadInput(0))
			}
		}
		actionButton.visibility = if (action == KeypadView.Action.NONE) INVISIBLE else VISIBLE
	}

	/**
	 * Keeps the framework enabled flag and also sets each key's clickable flag. The keys' own
	 * enabled flags are untouched, so they keep their enabled look while touch clicks are ignored.
	 */
	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		digitButton0.isClickable = enabled
		digitButton1.isClickable = enabled
		digitButton2.isClickable = enabled
		digitButton3.isClickable = enabled
		digitButton4.isClickable = enabled
		digitButton5.isClickable = enabled
		digitButton6.isClickable = enabled
		digitButton7.isClickable = enabled
		digitButton8.isClickable = enabled
		digitButton9.isClickable = enabled
		actionButton.isClickable = enabled
		decimalButton.isClickable = enabled
		doubleZeroButton.isClickable = enabled
	}

	/**
	 * Changes only visibility; the hidden key keeps its enabled state and its click listener.
	 */
	fun setKeypadMode(mode: Mode) {
		when (mode) {
			KeypadView.Mode.DECIMAL -> {
				decimalButton.visibility = VISIBLE
				doubleZeroButton.visibility = GONE
			}
			KeypadView.Mode.DOUBLE_ZERO -> {
				doubleZeroButton.visibility = VISIBLE
				decimalButton.visibility = GONE
			}
		}
	}

	/**
	 * Enables or disables both mode keys together, including the hidden one, so the state carries
	 * over when setKeypadMode switches keys.
	 */
	fun setModeEnabled(enabled: Boolean) {
		decimalButton.isEnabled = enabled
		doubleZeroButton.isEnabled = enabled
	}

	/**
	 * Replaces any listener already on the view, so a later call for the same key overrides the
	 * earlier one, as setAction does for the action key.
	 */
	private fun setClickAction(view: View, input: KeypadInput) {
		view.setOnClickListener(ActionClickListener(this, input))
	}

	fun setKeyPadPressListener(listener: KeyPadPressListener?) {
	}

	/**
	 * Changes only the action key's enabled flag; its clickable flag stays under setEnabled.
	 */
	fun setActionEnabled(enabled: Boolean) {
		actionButton.isEnabled = enabled
	}

	companion object {

		const val DEFAULT_VALUE = 0
	}
}
