/*
 * Wraps the reader configuration in a data class whose string form comes from ObjectFormatter.
 */
package com.talrolio.mpos.sdk.config

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.shared.util.ObjectFormatter

data class MPosConfiguration(
        val readerConfiguration: ReaderConfiguration
) {
    override fun toString(): String = ObjectFormatter.format(this)
}
