/*
 * Groups the transaction qualifiers, terminal profile, reader config and logger into one value,
 * whose toString output comes from ObjectFormatter.
 */
package com.elvevo.terminal

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.elvevo.config.ReaderConfig
import com.elvevo.format.ObjectFormatter
import com.elvevo.logging.Logger

data class TerminalSetup(
    val qualifiers: TerminalTransactionQualifiers,
    val profile: TerminalProfile,
    val config: ReaderConfig,
    val logger: Logger
) {
    override fun toString(): String = ObjectFormatter.format(this)
}
