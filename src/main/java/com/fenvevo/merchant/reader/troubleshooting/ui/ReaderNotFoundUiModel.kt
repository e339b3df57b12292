/*
 * Describes what the reader-not-found screen shows, as resource IDs and visibility flags, in two
 * variants that each fix some values and leave the rest to the caller.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import androidx.annotation.DrawableRes
import com.fenvevo.merchant.reader.R

/**
 * Variants override the open vals, but each one sets canNavigateBack only through this
 * constructor.
 */
sealed class ReaderNotFoundUiModel(
    open val title: Int,
    open val description: Int,
    open val isHelpCtaVisible: Boolean,
    open val isNewSetupBtnVisible: Boolean,
    val canNavigateBack: Boolean,
    @DrawableRes open val readerImg: Int,
    open val primaryBtnText: Int
) {
    /**
     * With a known serial number, back navigation is off and the primary button always shows the
     * retry string.
     */
    data class ReaderWithKnownSerialNumber(
        override val title: Int,
        override val description: Int,
        override val isHelpCtaVisible: Boolean,
        override val isNewSetupBtnVisible: Boolean,
        @DrawableRes override val readerImg: Int
    ) : ReaderNotFoundUiModel(
        title = title,
        description = description,
        isHelpCtaVisible = isHelpCtaVisible,
        isNewSetupBtnVisible = isNewSetupBtnVisible,
        canNavigateBack = false,
        readerImg = readerImg,
        primaryBtnText = R.string.sumup_btn_retry
    )

    /**
     * With an unknown serial number, back navigation is on, the new-setup button is hidden and the
     * caller picks the primary button text.
     */
    data class ReaderWithUnknownSerialNumber(
        override val title: Int,
        override val description: Int,
        override val isHelpCtaVisible: Boolean,
        @DrawableRes override val readerImg: Int,
        override val primaryBtnText: Int
    ) : ReaderNotFoundUiModel(
        title = title,
        description = description,
        isHelpCtaVisible = isHelpCtaVisible,
        isNewSetupBtnVisible = false,
        canNavigateBack = true,
        readerImg = readerImg,
        primaryBtnText = primaryBtnText
    )
}
