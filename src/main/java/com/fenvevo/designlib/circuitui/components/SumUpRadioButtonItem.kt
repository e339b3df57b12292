/*
 * Selectable list row that inflates a radio button, title, optional description, trailing icon and
 * divider into itself. Tapping the row calls setChecked(true), which recolours the background and
 * checks the radio button. The row never unchecks itself, so setChecked(false) is up to callers.
 * The inner radio button and trailing icon take listeners separate from the row's own.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.size.Dimension
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.databinding.SumupRadioButtonListItemBinding

class SumUpRadioButtonItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    val binding: SumupRadioButtonListItemBinding

    init {
        // Inflating with this as root attaches the children here, which bind(this) relies on to
        // find them.
        LayoutInflater.from(context).inflate(R.layout.sumup_radio_button_list_item, this)
        binding = SumupRadioButtonListItemBinding.bind(this)

        isClickable = true
        isFocusable = true
        setOnClickListener {
            setChecked(true)
        }
        // Overrides any padding from attrs.
        setPadding(0, 0, 0, 0)
    }

    fun setTitle(title: CharSequence) {
        binding.itemTitle.text = title
        // Resets the row listener, replacing any click listener set on the row since construction.
        setOnClickListener {
            setChecked(true)
        }
    }

    fun setDescription(description: CharSequence?) {
        binding.itemDescription.apply {
            text = description
            // Null or empty text sets the view GONE.
            isVisible = description?.isNotEmpty() == true
        }
    }

    fun setChecked(isChecked: Boolean) {
        // Background color comes from a theme attribute: selected vs. default fill
        setBackgroundColor(
            Dimension.getColorFromAttr(
                if (isChecked) 2130968886 else 2130968939,
                context,
            )
        )
        // Fires a registered OnCheckedChangeListener when this changes the state.
        binding.radioButton.isChecked = isChecked
    }

    fun setOnRadioButtonClickListener(listener: OnClickListener?) {
        binding.radioButton.setOnClickListener(listener)
    }

    fun setOnRadioButtonCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.radioButton.setOnCheckedChangeListener(listener)
    }

    fun setOnTrailingIconClickListener(listener: OnClickListener?) {
        binding.trailingIcon.setOnClickListener(listener)
    }

    fun setDividerVisibility(isVisible: Boolean) {
        // GONE also removes the divider's space from the layout.
        binding.divider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
