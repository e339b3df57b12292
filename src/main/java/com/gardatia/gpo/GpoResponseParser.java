/*
 * Converts a card response into a TlvList holding the entries inside its format-2 response message
 * template. buildError wraps failure bytes in a GetProcessingOptionsError.
 */
package com.gardatia.gpo;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.dx.TlvParser;
import com.s.x.TlvList;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GpoResponseParser implements com.gardatia.parsing.ResponseParser {

    @Override
    public ApduError buildError(byte[] bytes) {
        return new GetProcessingOptionsError(bytes);
    }

    @Override
    public Object parse(byte[] bytes) {
        byte[] content = TlvParser.findValue(bytes, Billing.RESPONSE_MESSAGE_TEMPLATE_FORMAT_2.As());
        List<Tlv> tlvs;

        // A missing template and a null parse result both fall back to an empty list, so parse
        // always returns a TlvList that callers can iterate or clear.
        if (content != null) {
            tlvs = TlvParser.parse(content, false, false, 3, null);
            if (tlvs == null) {
                tlvs = CollectionsKt.emptyList();
            }
        } else {
            tlvs = CollectionsKt.emptyList();
        }

        return new TlvList(tlvs);
    }
}
