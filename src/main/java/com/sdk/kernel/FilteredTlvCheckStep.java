package com.sdk.kernel;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.cyvilia.filter.LengthRangeFilter;
import com.sdk.filters.NamedValidator;
import com.sdk.validation.Validator;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TLV check step whose validator is either given or built as a length filter over a range.
 */
public abstract class FilteredTlvCheckStep<InputData> extends TlvCheckStep<InputData> {
    private final Validator<Tlv> connector;

    // Bit 1 of the mask marks the range as absent, bit 2 the connector; an absent connector
    // is replaced by a length filter over the range, if there is one
    public FilteredTlvCheckStep(IntRange range, Validator connector, int mask) {
        // Example: mask 2 with a range gives a length filter over that range; mask 3 gives a null
        // validator; mask 0 keeps the given connector.
        this((mask & 2) != 0 ? ((mask & 1) != 0 ? null : range) != null ? new LengthRangeFilter((mask & 1) != 0 ? null : range) : null
                : connector);
    }

    private FilteredTlvCheckStep(@Nullable Validator<Tlv> connector) {
        this.connector = connector;
    }

    @Override
    @NotNull
    public final Validator<Tlv> getConnector() {
        // Wraps the validator with the kernel name on every call; a null validator is passed
        // through as it is.
        return new NamedValidator(connector, getKernelName());
    }
}
