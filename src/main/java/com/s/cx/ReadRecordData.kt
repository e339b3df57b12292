/*
 * Carries the state of reading application records: an optional AFL TLV, the read-record
 * parameters, a record parser and the TLVs from GPO. The companion caches the process id.
 */
package com.s.cx

import android.os.Process
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.records.RecordParser

data class ReadRecordData(
        var aflTlv: Tlv? = null,
        var readRecordParameters: List<ReadRecordParameter> = emptyList(),
        val parser: RecordParser = RecordParser(),
        val gpoTlvs: List<Tlv> = emptyList()
) {
    companion object {
        @JvmField
        var counter = 0
        @JvmField
        var pid = 0

        // Refreshes the cached process id once every 7794522 calls
        @JvmStatic
        fun currentPid(): Int {
            // Counter starts at 0, so the first call reads Process.myPid(); calls 2 through
            // 7794522 return the cached value.
            if (counter++ % 7794522 == 0) pid = Process.myPid()
            return pid
        }
    }
}
