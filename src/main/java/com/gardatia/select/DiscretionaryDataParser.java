/*
 * Splits a discretionary-data template into its log entry, its form factor identifier and the tags
 * that follow them, and returns all three parts as one DiscretionaryData.
 */
package com.gardatia.select;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.dx.TlvParser;
import com.gardatia.parsing.TemplateParser;

import kotlin.collections.ArraysKt;

@SuppressWarnings("unused")
public final class DiscretionaryDataParser extends TemplateParser {

    @Override
    public Object parseTemplate(byte[] bytes) {
        Tlv logEntry = findTlv(TlvParser.parseTags(bytes, com.talrolio.mpos.sdk.core.emv.tlv.Billing.LOG_ENTRY.As()),
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.LOG_ENTRY.As());
        Tlv formFactorIndicator =
                findTlv(TlvParser.parseTags(bytes, com.talrolio.mpos.sdk.core.emv.tlv.Billing.FORM_FACTOR_IDENTIFIER.As()),
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.FORM_FACTOR_IDENTIFIER.As());

        // The remaining data starts after the form factor identifier, or after the log entry if that is absent.
        int pos = formFactorIndicator.getLength() != 0 ? endIndex(formFactorIndicator) : endIndex(logEntry);
        return new com.gardatia.fci.DiscretionaryData(logEntry, formFactorIndicator, TlvParser.parseTags(ArraysKt.copyOfRange(bytes, pos, bytes.length)));
    }

    /**
     * An entry of length 0 yields 0. When both entries are absent, pos is 0 and the whole buffer
     * is parsed as trailing tags. Otherwise the entry's getLastByteIndex value becomes the start
     * of the copied range.
     */
    private static int endIndex(Tlv tlv) {
        return tlv.getLength() != 0 ? tlv.getLastByteIndex() : tlv.getLength();
    }
}
