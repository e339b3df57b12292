/*
 * An analytics event for a button click, with the button's description as its only parameter.
 */
package com.fenvevo.base.analytics.events

import android.os.Bundle

import androidx.core.os.bundleOf

import com.fenvevo.base.analytics.util.AnalyticsEvent

class ButtonClickedAnalyticsEvent(description: String) : AnalyticsEvent {

    override val name: String = EVENT_BUTTON_CLICKED

    override val params: Bundle = bundleOf(
        PARAM_BUTTON_DESCRIPTION to description,
    )

    companion object {
        // Holds the same string as CommonEvent.BUTTON_CLICKED, so both paths report under one
        // event name.
        @Deprecated("Use `CommonEvent.BUTTON_CLICKED`")
        private const val EVENT_BUTTON_CLICKED = "button_clicked"
        @Deprecated("Deprecated")
        private const val PARAM_BUTTON_DESCRIPTION = "button_description"
    }
}
