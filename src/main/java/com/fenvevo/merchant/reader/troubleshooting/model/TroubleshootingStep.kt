/*
 * Lists the troubleshooting screens: reader choice, reader not found, Bluetooth reset and
 * connection failure.
 */
package com.fenvevo.merchant.reader.troubleshooting.model

enum class TroubleshootingStep {
    READER_SELECTION,
    READER_NOT_FOUND,
    BT_RESET_OPTION,
    BT_CONNECTION_FAILURE,
}
