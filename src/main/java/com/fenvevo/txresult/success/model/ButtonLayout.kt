/*
 * Ways the success screen's buttons can be arranged.
 */
package com.fenvevo.txresult.success.model

internal enum class ButtonLayout {
    FROM_XML,
    HORIZONTAL,
    VERTICAL
}
