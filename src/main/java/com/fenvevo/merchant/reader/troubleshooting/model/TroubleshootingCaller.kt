/*
 * Names which screen started troubleshooting: setup, checkout, reader page or onboarding.
 */
package com.fenvevo.merchant.reader.troubleshooting.model

enum class TroubleshootingCaller {
    SETUP,
    CHECKOUT,
    CARD_READER_PAGE,
    ONBOARDING
}
