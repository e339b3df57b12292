/*
 * Maps each result icon to its animation: the drawable frames in order, a delay before the first
 * frame and a duration for each frame. The frame durations add up to 4 × 100 = 400 for WARNING and
 * 7 × 75 = 525 for ERROR, each after a start delay of 100, in whatever time unit the animating
 * code uses.
 */
package com.fenvevo.txresult.api.model

import com.fenvevo.txresult.R

@Suppress("UnusedPrivateProperty")
enum class IconType(
    val animationFrames: List<Int>,
    val animationStartDelay: Int,
    val frameDuration: Int,
) {
    WARNING(
        listOf(
            R.drawable.sumup_ic_tx_warn_frame_1,
            R.drawable.sumup_ic_tx_warn_frame_2,
            R.drawable.sumup_ic_tx_warn_frame_3,
            R.drawable.sumup_ic_tx_warn_frame_4,
        ),
        animationStartDelay = 100,
        frameDuration = 100,
    ),
    ERROR(
        listOf(
            R.drawable.sumup_ic_tx_error_frame_1,
            R.drawable.sumup_ic_tx_error_frame_2,
            R.drawable.sumup_ic_tx_error_frame_3,
            R.drawable.sumup_ic_tx_error_frame_4,
            R.drawable.sumup_ic_tx_error_frame_5,
            R.drawable.sumup_ic_tx_error_frame_6,
            R.drawable.sumup_ic_tx_error_frame_7,
        ),
        animationStartDelay = 100,
        frameDuration = 75,
    ),
}
