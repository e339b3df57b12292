/*
 * Combines an optional tag filter with a DefaultFilter and accepts a TLV only when both agree. The
 * name is stored but plays no part in the decision.
 */
package com.cyvilia.filter;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.cyvilia.base.Filter;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NamedFilter implements Filter {

    @Nullable
    private final Filter<Tlv> tagFilter;

    @NotNull
    private final Filter<Tlv> defaultFilter;

    @NotNull
    private final String name;

    private NamedFilter(@Nullable Filter<Tlv> tagFilter, @NotNull Filter<Tlv> defaultFilter, @NotNull String name) {

        this.tagFilter = tagFilter;
        this.defaultFilter = defaultFilter;
        this.name = name;
    }

    /**
     * A null tag filter is allowed and counts as accepting every element, so only the
     * DefaultFilter then decides.
     */
    public NamedFilter(Filter tagFilter, String name) {

        this(tagFilter, new DefaultFilter(), name);
    }

    public final boolean matches(@NotNull Tlv tlv) {
        Pair pair = new Pair(Boolean.valueOf(this.tagFilter != null ? this.tagFilter.accept(tlv) : true), Boolean.valueOf(this.tagFilter == null));
        boolean accepted = this.defaultFilter.accept(tlv);
        tlv.getTag();
        pair.getFirst();
        pair.getSecond();
        // Both results must be true to match: the tag filter's result, which is true when there is
        // no tag filter, and the default filter's result.
        if (!((Boolean) pair.getFirst()).booleanValue() || !accepted) {
            return false;
        }
        return true;
    }

    @Override
    public boolean accept(Object obj) {
        // Casts to Tlv before matching, so non-Tlv input fails with ClassCastException.
        return matches((Tlv) obj);
    }
}
