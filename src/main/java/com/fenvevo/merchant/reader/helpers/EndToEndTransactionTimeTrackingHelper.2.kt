package com.fenvevo.merchant.reader.helpers

/**
 * Screen names come in pairs, a standard one and an AIR one, so each tracked step has one
 * identifier per reader flow.
 */
private const val MAINTENANCE_MODE_SCREEN = "maintenance_textfileloading_screen"
private const val AIR_MAINTENANCE_MODE_SCREEN = "maintenance_general_screen"
private const val PRESENT_CARD_SCREEN = "present_card_screen"
private const val AIR_PRESENT_CARD_SCREEN = "air_present_card_screen"
private const val CARD_PROCESSING_SCREEN = "card_processing_screen"
private const val AIR_CARD_PROCESSING_SCREEN = "payment_air_payment_processing_nfc"
private const val SIGNATURE_SCREEN = "signature_cc_screen"
