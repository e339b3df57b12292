/*
 * Shows a full-size panel with the device id and, when present, the device name. It then fades the
 * panel out after a fixed delay and detaches both the container and the root view. The base class
 * calls containerAttached with a freshly attached container. That method inflates the panel, adds
 * it and schedules fadeOutAndRemove.
 */
package co.galvotor.kiosk.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import co.galvotor.kiosk.R
import co.galvotor.kiosk.service.device.DeviceService

class IdentifyDeviceOverlay private constructor(context: Context, val deviceService: DeviceService): OverlayInterface(context) {

    companion object {
        fun make(context: Context, deviceService: DeviceService): IdentifyDeviceOverlay {
            return IdentifyDeviceOverlay(context, deviceService)
        }
    }

    override fun containerAttached(rootView: View, container: CoordinatorLayout) {
        val view = LayoutInflater.from(context).inflate(R.layout.overlay_identify_device, null)
        view.findViewById<TextView>(R.id.deviceId).text = deviceService.getDeviceId()
        val deviceNameLabel = view.findViewById<TextView>(R.id.deviceNameLabel)
        val deviceName = view.findViewById<TextView>(R.id.deviceName)

        val name = deviceService.getDevice()?.name

        // A null, empty or whitespace-only name hides both the label and the value. The text is
        // still assigned, with null falling back to an empty string.
        if (name.isNullOrBlank()) {
            deviceNameLabel.visibility = View.GONE
            deviceName.visibility = View.GONE
        }

        deviceName.text = name ?: ""

        container.addView(view, CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        ))

        // The no-argument Handler binds to the looper of the thread running onAttachedToWindow.
        // Removal starts 8000 ms after the container attaches, then takes a further 500 ms fade.
        Handler().postDelayed({
            fadeOutAndRemove(view, container, rootView)
        }, 8000)
    }

    private fun fadeOutAndRemove(view: View, container: ViewGroup, rootView: View) {
        view.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removal is skipped unless both views still have parents, for example after
                    // hide has already detached them.
                    if (container.parent != null && rootView.parent != null) {
                        (container.parent as ViewGroup).removeView(container)
                        (rootView.parent as ViewGroup).removeView(rootView)
                    }
                }
            })
    }
}
