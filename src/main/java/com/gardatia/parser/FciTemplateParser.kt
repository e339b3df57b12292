/*
 * Splits FCI template bytes into TLVs, picks out the dedicated file name and the proprietary
 * template, and hands the proprietary template's content to the delegate parser for typed data.
 * The companion keeps a call counter and a cached clock value shared by every instance.
 */
package com.gardatia.parser

import android.os.SystemClock
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.gardatia.data.TemplateData
import com.sdk.emv.FciTemplate
import com.gardatia.tlv.parseTlvs

/**
 * [Parser] for [FciTemplate]
 */
internal class FciTemplateParser<FciTemplateData : TemplateData>(
    delegate: Parser<FciTemplateData>
) : DelegatingParser<FciTemplate<FciTemplateData>, FciTemplateData>(delegate = delegate) {

    companion object {
        @JvmField
        var counter: Int = 0
        @JvmField
        var cachedId = 0

        // Returns the cached elapsed-realtime value, refreshed once every 7012567 calls.
        @JvmStatic
        fun nextId(): Int {
            val value =
                if (counter % 7012567 == 0)
                    SystemClock.elapsedRealtime().toInt().also { cachedId = it }
                else
                    cachedId
            counter++
            return value
        }
    }

    override fun parse(src: ByteArray): FciTemplate<FciTemplateData> = parseFciTemplate(src)

    fun parseFciTemplate(src: ByteArray): FciTemplate<FciTemplateData> {
        val tlvs = parseTlvs(
            src,
            Billing.DEDICATED_FILE_DF_NAME.As(),
            Billing.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.As()
        )
        // Same fallback as findTlv: with no name tag present, the template still gets a Tlv built
        // from the tag alone.
        val dedicatedFileName = tlvs.firstOrNull { tlv -> tlv.tag == Billing.DEDICATED_FILE_DF_NAME.As() }
            ?: Tlv(Billing.DEDICATED_FILE_DF_NAME.As())
        // Stays null when the proprietary tag is absent or has no content; otherwise the delegate
        // parses only the inner content bytes.
        val proprietaryTemplateData: FciTemplateData? = tlvs.firstOrNull { tlv ->
            (tlv.tag == Billing.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.As())
        }?.content?.let { parseDelegated(it) }
        return FciTemplate(dedicatedFileName, proprietaryTemplateData)
    }
}
