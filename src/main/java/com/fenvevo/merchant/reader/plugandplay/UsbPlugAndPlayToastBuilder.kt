/*
 * Builds a long-duration toast without showing it. Its view is the design library's notification
 * toast, with the caller's title and style and the dismiss icon hidden, and it sits at the bottom
 * of the screen.
 */
package com.fenvevo.merchant.reader.plugandplay

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.Toast

import com.fenvevo.designlib.circuitui.components.SumUpNotificationToast
import com.fenvevo.designlib.circuitui.models.SumUpNotificationToastStyle
import com.fenvevo.merchant.reader.R

internal object UsbPlugAndPlayToastBuilder {
    fun build(
        contextThemeWrapper: ContextThemeWrapper,
        title: String,
        style: SumUpNotificationToastStyle,
    ): Toast {
        val toast = Toast(contextThemeWrapper)
        val toastInflater = SumUpNotificationToast(contextThemeWrapper).apply {
            setTitle(title)
            setToastStyle(style)
            setDismissIconVisibility(false)
        }
        toast.view = toastInflater
        toast.duration = Toast.LENGTH_LONG
        // The toast is raised from the bottom edge by the sumup_big dimension, converted to whole
        // pixels, with no horizontal offset.
        toast.setGravity(
            Gravity.BOTTOM,
            0,
            contextThemeWrapper.resources.getDimensionPixelSize(R.dimen.sumup_big)
        )
        return toast
    }
}
