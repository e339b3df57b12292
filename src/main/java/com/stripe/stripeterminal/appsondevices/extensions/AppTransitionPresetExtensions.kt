/*
 * Maps each AppTransitionPreset to the enter and exit animation ids bundled with this library, for
 * toProto's Preset case; the exhaustive when needs a branch per enum value.
 */
package com.stripe.stripeterminal.appsondevices.extensions

import com.stripe.stripeterminal.appsondevices.R
import com.stripe.stripeterminal.external.models.AppTransitionPreset

internal fun AppTransitionPreset.getEnterAnim(): Int =
    when (this) {
        AppTransitionPreset.SLIDE_FROM_BOTTOM -> R.anim.stripe_terminal_reader_transition_slide_from_bottom_enter
    }

internal fun AppTransitionPreset.getExitAnim(): Int =
    when (this) {
        AppTransitionPreset.SLIDE_FROM_BOTTOM -> R.anim.stripe_terminal_reader_transition_slide_from_bottom_exit
    }
