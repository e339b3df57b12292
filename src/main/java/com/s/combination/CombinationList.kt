/*
 * Data holder for configuration-and-billing pairs, plus a candidate that is assigned after
 * construction. Only configPairs is a constructor property, so equals, hashCode and copy ignore
 * the candidate.
 */
package com.s.combination

import android.os.Process
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.processing.Billing
import com.s.candidate.Candidate
import com.s.record.DataRecord
import com.s.text.TextFormatter
import kotlin.Pair

data class CombinationList private constructor(
    val configPairs: List<Pair<CombinationConfiguration, Billing>>
) {
    lateinit var candidate: Candidate
    private val records: List<DataRecord>? = null

    /**
     * Reading the lateinit candidate before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun requireCandidate(): Candidate {
        return candidate
    }

    override fun toString(): String = TextFormatter.format(this)

    companion object {
        @JvmField
        var cachedUptime = 0

        @JvmField
        var callCount = 0

        // Re-reads the process start uptime only once every 6720155 calls
        @JvmStatic
        fun cachedStartUptime(): Int = if (callCount++ % 6720155 != 0)
            cachedUptime
        else {
            cachedUptime = Process.getStartUptimeMillis().toInt()
            cachedUptime
        }
    }
}
