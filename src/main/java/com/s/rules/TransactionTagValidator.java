/*
 * Tag rule that accepts only tags listed in EmvTagTable with the TRANSACTION_PARAMS scope. It
 * walks the header setter's tags and throws IllegalArgumentException for the first other tag,
 * naming it through TagData. An empty tag list passes.
 */
package com.s.rules;

import com.s.emv.ConfigFlag;
import com.billing.session.Constants;
import com.billing.session.EmvTagTable;
import com.billing.session.HeaderSetter;
import com.s.tags.TagData;

import lombok.SneakyThrows;

public final class TransactionTagValidator implements TagRule {
    @Override
    @SneakyThrows
    public final void apply(HeaderSetter headerSetter) {
        // The iteration order of getTags decides which offending tag is reported.
        for (Integer tagId : headerSetter.getTags()) {
            int tag = tagId.intValue();
            // Tags allowed as transaction parameters pass
            if (EmvTagTable.getTag(tag) != null && EmvTagTable.getTag(tag).getScopes().contains(ConfigFlag.TagScope.TRANSACTION_PARAMS)) {
                continue;
            }

            // Reached both for tags unknown to EmvTagTable and for known tags whose scopes lack
            // TRANSACTION_PARAMS.
            Object[] tagArgs = new Object[]{tag};
            String tagName = ((TagData) TagData.create(Constants.get(), Constants.get(), Constants.get(), tagArgs, -1135645953, 1135645958, Constants.get())).getName();
            // The capacity of 158 is only a sizing hint, and longer messages still fit.
            StringBuilder builder = new StringBuilder(158);
            StringBuilder prefix = builder.append("Invalid transaction parameter. Tag ").append(tagName).append(" is not allowed while initiating a transaction. ");
            String hint = "Please, retry transaction with valid transaction parameter.";
            String message = prefix.append(hint).toString();
            IllegalArgumentException exception;
            try {
                // Construction goes through reflection, and a failure rethrows its cause when it
                // has one.
                exception = (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message);
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectionError;
            }
            // The loop ends at the first disallowed tag, so any later ones are not reported.
            throw exception;
        }
    }
}
