/*
 * Maps an IconType to an IconAnimation by copying its animation frames, start delay and frame
 * duration field for field.
 */
@file:JvmName("TransactionFailedUiStateKt")

package com.fenvevo.txresult.failed.model

import com.fenvevo.txresult.api.model.IconType

internal fun IconType.toIconAnimation(): IconAnimation =
    IconAnimation(
        frames = this.animationFrames,
        startDelay = this.animationStartDelay,
        frameDuration = this.frameDuration,
    )
