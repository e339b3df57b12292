/*
 * A FrameLayout that takes the left and right system window insets as its own padding and lets
 * only the top and bottom insets reach its children.
 */
package co.galvotor.kiosk.util

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class FitsSystemWindowsExceptTopAndBottomFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    /**
     * Applies the left and right system insets as padding and passes
     * only the top and bottom insets on.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Top and bottom padding are forced to 0, replacing any padding set in layout XML.
        setPadding(insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight, 0)
        // The returned copy has left and right set to 0, so children don't pad for those sides a
        // second time.
        return insets.replaceSystemWindowInsets(
            0, insets.systemWindowInsetTop,
            0, insets.systemWindowInsetBottom
        )
    }
}
