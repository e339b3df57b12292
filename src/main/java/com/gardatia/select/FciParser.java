/*
 * Parses a card response into a SelectResult. The FCI template's value is located in the raw
 * bytes, handed to the injected TemplateReader, and the FciTemplate it returns is wrapped.
 * buildError turns failure bytes into a SelectApduError.
 */
package com.gardatia.select;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.gardatia.selection.SelectResult;
import com.s.dx.TlvParser;
import com.sdk.emv.FciTemplate;
import com.sdk.emv.ProprietaryTemplateDataSelect;
import com.gardatia.parsing.TemplateReader;

import org.jetbrains.annotations.NotNull;

public final class FciParser implements com.gardatia.parsing.ResponseParser {
    /**
     * Turns the content of the FCI template into an FciTemplate; it is fixed at construction and
     * reused for every response.
     */
    private final TemplateReader<ProprietaryTemplateDataSelect> reader;

    public FciParser(@NotNull TemplateReader<ProprietaryTemplateDataSelect> reader) {
        this.reader = reader;
    }

    @Override
    public ApduError buildError(byte[] bytes) {
        return new SelectApduError(bytes);
    }

    @Override
    public Object parse(byte[] bytes) {
        return parseFci(bytes);
    }

    @NotNull
    public SelectResult parseFci(@NotNull byte[] bytes) {
        FciTemplate data;

        byte[] content = TlvParser.findValue(bytes, com.talrolio.mpos.sdk.core.emv.tlv.Billing.FILE_CONTROL_INFORMATION_FCI_TEMPLATE.As());
        // When the FCI tag is absent, the reader is never called and SelectResult receives null.
        // Callers must therefore handle a result without data instead of expecting an exception.
        if (content != null) {
            data = reader.read(content);
        } else {
            data = null;
        }

        return new SelectResult(data);
    }
}
