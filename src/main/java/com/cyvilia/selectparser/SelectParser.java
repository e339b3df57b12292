/*
 * Parses a select reply. Error bytes become a SelectApduError, while content is searched for the
 * FCI template, whose value goes to the injected parser. The parsed template, or null when the tag
 * is absent, is wrapped in FciContent, so callers always get a content object even without a
 * template.
 */
package com.cyvilia.selectparser;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.cyvilia.fci.FciContent;
import com.sdk.emv.FciTemplate;
import com.cyvilia.model.IssuerData;
import com.cyvilia.parser.Parser;
import com.cyvilia.parser.ResponseParser;
import com.s.dx.TlvParser;

import org.jetbrains.annotations.NotNull;

public final class SelectParser implements ResponseParser {
    /**
     * Supplied by the caller, this parser decides how the FCI template value becomes an
     * FciTemplate carrying IssuerData.
     */
    private final Parser<FciTemplate<IssuerData>> fciParser;

    public SelectParser(@NotNull Parser<FciTemplate<IssuerData>> parser) {
        this.fciParser = parser;
    }

    @Override
    public ApduError parseError(byte[] bytes) {
        return new SelectApduError(bytes);
    }

    @Override
    public Object parseContent(byte[] bytes) {
        byte[] applicationTemplate = TlvParser.findValue(bytes, com.talrolio.mpos.sdk.core.emv.tlv.Billing.FILE_CONTROL_INFORMATION_FCI_TEMPLATE.As());
        FciTemplate fciTemplate = null;
        if (applicationTemplate != null) {
            fciTemplate = this.fciParser.parse(applicationTemplate);
        }
        return new FciContent(fciTemplate);
    }
}
