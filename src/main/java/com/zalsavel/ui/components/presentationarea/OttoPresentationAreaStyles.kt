/*
 * Maps each presentation area style to a numeric value and to the color resource that the
 * component fills its background with.
 */
package com.zalsavel.ui.components.presentationarea

import androidx.annotation.ColorRes
import co.galvotor.kiosk.R

enum class OttoPresentationAreaStyles(val value: Int, @ColorRes val colorRes: Int) {
    DEFAULT(0, R.color.backgroundGroupedPrimary),
    INFO(1, R.color.backgroundInfo),
    SUCCESS(2, R.color.backgroundSuccess),
    HIGHLIGHT(3, R.color.backgroundHighlight),
    WARNING(4, R.color.backgroundWarning),
    ERROR(5, R.color.backgroundError);

    companion object
}
