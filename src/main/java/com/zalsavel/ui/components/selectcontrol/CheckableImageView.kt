/*
 * An image view that implements Checkable. Its checked flag adds state_checked to the drawable
 * state, so state-list drawables follow it. Accessibility services also see the view as checkable
 * and get its checked flag.
 */
package com.zalsavel.ui.components.selectcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

internal class CheckableImageView(context: Context, attrs: AttributeSet)
    : AppCompatImageView(context, attrs), Checkable {

    private var checked = false

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Redraws so that a drawable whose state just changed is shown at once.
        invalidate()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so state_checked can be merged into the array without running
        // out of room.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = checked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = checked
    }

    override fun setChecked(value: Boolean) {
        // Equal values return early, so drawable state is rebuilt only on a real change.
        if (value != checked) {
            checked = value
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        // Goes through setChecked, so toggling also refreshes the drawable state.
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
