/*
 * Builds the UsageData handed to the usage-check sub-flow, holding a domestic flag and the usage
 * control taken from one ProcessingRestrictionsData.
 */
package com.s.cv;

import com.s.da.ProcessingRestrictionsData;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.ValueSource;
import com.gardatia.util.Hex;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class UsageDataProvider implements ValueSource {
    @NotNull
    private final ProcessingRestrictionsData restrictions;

    @Override
    public final Object get(FlowContext stripe) {
        ProcessingRestrictionsData restriction = restrictions;
        byte[] issuerCountryCode = restriction.issuerCountryCode;
        // Domestic is true when the hex-encoded issuer country code equals the terminal country
        // code string, compared with case. A null issuer code becomes null, which Kotlin's equals
        // treats as equal only to a null terminal code.
        return new UsageData(StringsKt.equals(issuerCountryCode != null ? Hex.encode(issuerCountryCode) : null, restriction.terminalCountryCode), restriction.usageControl);
    }

    public UsageDataProvider(@NotNull ProcessingRestrictionsData restrictions) {
        this.restrictions = restrictions;
    }
}
