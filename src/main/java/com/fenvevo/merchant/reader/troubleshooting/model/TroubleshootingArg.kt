/*
 * Bundle keys for the caller and troubleshot-reader arguments.
 */
package com.fenvevo.merchant.reader.troubleshooting.model

internal object TroubleshootingArg {
    const val CALLER_ARG = "CALLER_ARG"
    const val TROUBLESHOOTED_READER_ARG = "TROUBLESHOOTED_READER_ARG"
}
