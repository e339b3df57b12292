package co.galvotor.kiosk.activity.fundraising.template.itemselector

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Lays the amounts out as a flexbox that never scrolls, so every item stays where it was placed.
 */
class NoScrollFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    /**
     * Scrolling is off on both axes, so the items cannot be dragged or flung.
     */
    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false
}
