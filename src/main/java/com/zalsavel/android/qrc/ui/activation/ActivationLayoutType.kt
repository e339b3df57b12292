package com.zalsavel.android.qrc.ui.activation

/**
 * Selects which header layout variant ActivationBottomSheetHeaderView inflates.
 */
enum class ActivationLayoutType {
    Accessibility, Default
}
