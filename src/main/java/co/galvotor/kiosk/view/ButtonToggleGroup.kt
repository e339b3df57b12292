package co.galvotor.kiosk.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * The single/monthly toggle of the recurring options; its buttons are checked by id.
 */
class ButtonToggleGroup : MaterialButtonToggleGroup {
    /**
     * The three constructors let the view be built in code or inflated from XML, with or without a
     * default style.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
