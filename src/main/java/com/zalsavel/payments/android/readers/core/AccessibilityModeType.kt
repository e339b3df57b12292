/*
 * Enumerates two accessibility modes, HighContrast and Speech, which carry no extra data.
 */
package com.zalsavel.payments.android.readers.core

enum class AccessibilityModeType {
    HighContrast,
    Speech,
}
