/*
 * Collects a card scheme, a terminal type, a transaction type and int-keyed byte payloads into one
 * TransactionData. build() then asks the shared ProfileSelector for a template matching those
 * three settings and applies it to that data. Every setter ignores null and returns the builder
 * for chaining, and build() refuses to run until all three settings are present.
 */
package com.s.gp;

import com.s.api.TransactionProfile;
import com.s.api.TransactionProfileBuilder;
import com.s.config.CardScheme;
import com.s.config.TerminalType;
import com.s.config.TransactionType;
import com.s.rules.ProfileTemplate;
import com.s.gq.ProfileSelector;

public final class DefaultTransactionProfileBuilder implements TransactionProfileBuilder {
    private TerminalType terminalType;
    private CardScheme scheme;
    private TransactionType transactionType;
    /**
     * Every build() call returns this same instance, so payloads added after a build also appear
     * in the profile returned earlier.
     */
    private final TransactionData data = new TransactionData();

    @Override
    public final TransactionProfileBuilder setMode(CardScheme s) {
        if (s != null) {
            scheme = s;
        }
        return this;
    }


    @Override
    public final TransactionProfileBuilder setTerminalType(TerminalType t)  {
        if (t != null) {
            terminalType = t;
        }
        return this;
    }


    @Override
    public final TransactionProfileBuilder setTransactionType(TransactionType d)
    {
        if (d != null) {
            transactionType = d;
        }
        return this;
    }


    @Override
    public final TransactionProfileBuilder setCvmTransactionLimit(byte[] b)
    {
        if (b != null) {
            data.put(14647589, b);
        }
        return this;
    }

    @Override
    public final TransactionProfileBuilder setNoCvmTransactionLimit(byte[] b)  {
        if (b != null) {
            data.put(14647588, b);
        }
        return this;
    }

    @Override
    public final TransactionProfileBuilder setCustomProfile(byte[] b) {
        if (b != null) {
            // A custom profile overrides any scheme set earlier through setMode, and a later
            // setMode call can override it in turn.
            scheme = CardScheme.CUSTOM;
            data.put(-16777215, b);
        }
        return this;
    }


    /**
     * Writes under any key the caller chooses, into the same store the named setters use.
     */
    @Override
    public final TransactionProfileBuilder addPayload(int ti, byte[] b)
    {
        if (b != null) {
            data.put(ti, b);
        }
        return this;
    }


    @Override
    public final TransactionProfileBuilder setCvmRequiredLimit(byte[] b)
    {
        if (b != null) {
            data.put(14647590, b);
        }
        return this;
    }

    @Override
    public final TransactionProfile build() {
        // The payload setters are optional, but all three settings are required; if any is
        // missing, the IllegalArgumentException below is thrown.
        if (scheme != null && terminalType != null && transactionType != null) {
            // The selector is created on the first build and then reused through its static field
            // by every later build.
            if (ProfileSelector.instance == null) {
                ProfileSelector.instance = new ProfileSelector();
            }

            ProfileTemplate template = ProfileSelector.instance.select(scheme, terminalType, transactionType);
            // With no matching template, the data is returned exactly as the caller filled it.
            if (template != null) {
                template.applyTo(data);
            }

            return data;
        }
        throw new IllegalArgumentException("Invalid Transaction Profile configuration");
    }


}
