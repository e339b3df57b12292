/*
 * Screens from which the card reader page can be opened.
 */
package com.fenvevo.merchant.reader.usecase

enum class CardReaderPageSource {
    PROFILE, HOME, TOOLS, TOOLS_CR_SHOP
}
