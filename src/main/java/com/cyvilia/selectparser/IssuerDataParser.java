/*
 * Extracts the issuer discretionary data from an FCI template and hands its content to the
 * delegate supplied at construction, expecting an ApplicationList back. The result is wrapped in
 * IssuerData, which holds null when that tag has no content. A static counter method also caches a
 * value from a terminal helper between refreshes.
 */
package com.cyvilia.selectparser;

import com.cyvilia.model.ApplicationList;
import com.cyvilia.model.IssuerData;
import com.cyvilia.parser.ParserDelegate;
import com.cyvilia.parser.TemplateParser;
import com.cyvilia.terminal.Terminal$$ExternalSyntheticOutline0;
import com.s.dx.TlvParser;

import org.jetbrains.annotations.NotNull;

public final class IssuerDataParser extends TemplateParser {
    public static int callCount;
    public static int cachedPid;

    public IssuerDataParser(@NotNull ParserDelegate delegate) {
        super(delegate);
    }

    @Override
    public Object parseTemplate(byte[] bytes) {
        byte[] content = TemplateParser.findTag(TlvParser.parse(bytes, new String[]{com.talrolio.mpos.sdk.core.emv.tlv.Billing.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.As()}), com.talrolio.mpos.sdk.core.emv.tlv.Billing.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.As()).getContent();
        ApplicationList applications = null;
        if (content != null) {
            // The delegate's result is cast to ApplicationList, so the delegate must produce that
            // type or the cast fails.
            applications = (ApplicationList) parseDelegated(content);
        }
        return new IssuerData(applications);
    }

    // Refreshes the cached value only once every 5408037 calls.
    public static int nextPid() {
        // Counts 0, 5408037, 10816074 and so on refresh the cached value, and every other call
        // returns it unchanged.
        int count = callCount;
        int remainder = count % 5408037;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        cachedPid = Terminal$$ExternalSyntheticOutline0.m();
        return cachedPid;
    }
}
