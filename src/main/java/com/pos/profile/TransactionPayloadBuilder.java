/*
 * Collects transaction tags into one tag payload, then runs a fixed step sequence over it at build
 * time. Callers add the amount, the transaction type and any extra tags through the chained add
 * and set methods. build first checks that the amount and transaction-type tags are present, then
 * sets three values read from the header setter, and then runs a transaction tag check.
 */
package com.pos.profile;

import com.pos.api.Payload;
import com.pos.api.PayloadBuilder;
import com.pos.mapping.TransactionTypes;
import com.pos.model.TransactionType;
import com.billing.session.HeaderSetter;
import com.s.rules.MissingTagValidator;
import com.pos.steps.StepGroup;
import com.pos.steps.TagValueSetter;
import com.s.rules.TransactionTagValidator;

/**
 * Collects transaction tags and builds a payload that is validated against the header values.
 */
public final class TransactionPayloadBuilder implements PayloadBuilder {

    /**
     * A single payload per builder, so every build call runs the steps again on the same object
     * and returns that same instance.
     */
    private TagPayload payload = new TagPayload();
    private HeaderSetter headerSetter;

    public TransactionPayloadBuilder(HeaderSetter headerSetter) {
        this.headerSetter = headerSetter;
    }

    @Override
    public final PayloadBuilder addPayloadA(byte[] amount) {
        // Null data is ignored rather than stored, so a later build reports the tag as missing.
        if (amount != null)
            payload.put(40706, amount);
        return this;
    }

    @Override
    public final PayloadBuilder addPayload(int additional, byte[] data) {
        if (data != null)
            payload.put(additional, data);
        return this;
    }

    @Override
    public final PayloadBuilder setTransactionType(TransactionType t) {
        if (t != null)
            payload.put(156, new byte[] {TransactionTypes.toByte(t) });
        return this;
    }

    @Override
    public final Payload build() {

        // The outer group holds the steps in order: presence checks, then header-derived setters,
        // then the transaction tag check. The presence checks sit first so that an unset amount or
        // transaction type is reported with its own message.
        StepGroup builder = new StepGroup();

        StepGroup tag = new StepGroup();
        MissingTagValidator missing = new MissingTagValidator(40706, "Mobile POS failed to configure Amount Authorised");
        tag.steps.add(missing);
        missing = new MissingTagValidator(156, "Mobile POS failed to configure Transaction Type");
        tag.steps.add(missing);
        builder.steps.add(tag);

        // Tag values taken from the header setter
        tag = new StepGroup();
        TagValueSetter enumerationValueTag = new TagValueSetter(headerSetter.get(24362));
        tag.steps.add(enumerationValueTag);

        enumerationValueTag = new TagValueSetter(headerSetter.get(24374));
        tag.steps.add(enumerationValueTag);

        enumerationValueTag = new TagValueSetter(headerSetter.get(40787));
        tag.steps.add(enumerationValueTag);

        builder.steps.add(tag);

        TransactionTagValidator transactionTagValidator = new TransactionTagValidator();
        builder.steps.add(transactionTagValidator);

        builder.apply(payload);

        return payload;
    }
}
