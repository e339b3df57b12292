/*
 * Shared event-name strings, one constant for each generic UI interaction event.
 */
package com.fenvevo.base.analytics.common

object CommonEvent {
    const val SCREEN_DISPLAYED = "screen_displayed"
    const val BUTTON_CLICKED = "button_clicked"
    const val INPUT_FIELD_FILLED = "input_field_filled"
    const val TOGGLE_CLICKED = "toggle_clicked"
}
