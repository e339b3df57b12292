/*
 * Declares two top-level string constants used as setup caller values.
 */
package com.fenvevo.merchant.reader.ui.activities

const val VALUE_SETUP_CALLER_FW_UPDATE = "fw_update"

const val VALUE_SETUP_CALLER_PAYMENT_METHODS = "payment_methods"
