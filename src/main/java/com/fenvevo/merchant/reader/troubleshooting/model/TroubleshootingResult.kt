package com.fenvevo.merchant.reader.troubleshooting.model

object TroubleshootingResult {
    /**
     * Result extra keys. Senders and receivers must use these constants.
     */
    const val EXTRA_TROUBLESHOOTED_READER = "EXTRA_TROUBLESHOOTED_READER"

    // when troubleshooting flow is completed successfully
    // and a new reader setup should fire
    const val EXTRA_NEW_READER_SETUP_REQUIRED = "EXTRA_NEW_SETUP_REQUIRED"

    const val EXTRA_TROUBLESHOOTING_FLOW_COMPLETED = "EXTRA_TROUBLESHOOTING_FLOW_COMPLETED"

    // when a connection with the card reader is re-attempted
    const val EXTRA_ATTEMPT_CONNECTION = "EXTRA_ATTEMPT_CONNECTION"
}
