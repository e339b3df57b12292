/*
 * Bundles an icon animation's frames, start delay and frame duration.
 */
package com.fenvevo.txresult.failed.model

internal data class IconAnimation(
    val frames: List<Int>,
    val startDelay: Int,
    val frameDuration: Int,
)
