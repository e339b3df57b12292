/*
 * Small view helpers: showing or hiding an action button together with its click listener, turning
 * a drawable resource into an Icon, and moving accessibility focus to a view.
 */
package com.melnonex.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Icon
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.melnonex.widget.ActionButton

/** Shows the button with the given click action, or hides it and clears its listener. */
internal fun bindClickAction(
    button: ActionButton,
    show: Boolean,
    onClick: () -> Unit,
) {
    if (show) {
        button.visibility = View.VISIBLE
        button.setOnClickListener { onClick() }
    } else {
        button.visibility = View.GONE
        button.setOnClickListener(null)
    }
}

internal fun Context.iconFromDrawable(@DrawableRes iconRes: Int): Icon? {
    // Returns null when the resource yields no drawable; otherwise it draws the drawable into a
    // bitmap at its intrinsic size and wraps that bitmap.
    val drawable = ContextCompat.getDrawable(this, iconRes) ?: return null
    val bitmap = drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
    return Icon.createWithBitmap(bitmap)
}

@SuppressLint("AccessibilityFocus")
internal fun View.focusAccessibility() {
    // Asks the view to take accessibility focus so a screen reader moves to it; the action's
    // result is not used.
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}
