/*
 * Holds resource ids for the Bluetooth failure screen's title, description and reader image.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import androidx.annotation.DrawableRes

internal data class BtConnectionFailureUiModel(
    val title: Int,
    val description: Int,
    @DrawableRes val readerImg: Int,
)
