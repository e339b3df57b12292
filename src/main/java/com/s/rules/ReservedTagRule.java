/*
 * Tag rule that checks every tag on the header setter against MessageFactory's reserved list. It
 * throws IllegalArgumentException for the first reserved tag, naming it through TagData, and
 * returns without changes when none match.
 */
package com.s.rules;

import com.billing.session.Constants;
import com.billing.session.HeaderSetter;
import com.billing.session.MessageFactory;
import com.s.tags.TagData;

import lombok.SneakyThrows;

import java.util.List;

public final class ReservedTagRule implements TagRule {
    // Rejects configured tags that are reserved for card use
    @Override
    @SneakyThrows
    public final void apply(HeaderSetter headerSetter) {
        // The reserved list is fetched once per apply. contains autoboxes the int tag, so Integer
        // equality is used.
        List<Integer> reservedTags = MessageFactory.getReservedTags();
        for (Integer tagId : headerSetter.getTags()) {
            int tag = tagId.intValue();
            if (!reservedTags.contains(tag)) {
                continue;
            }

            Object[] tagArgs = new Object[]{tag};
            // TagData.create receives the tag wrapped in an argument array, and the resulting name
            // is placed in the message.
            String tagName = ((TagData) TagData.create(Constants.get(), Constants.get(), Constants.get(), tagArgs, -1135645953, 1135645958, Constants.get())).getName();
            // The capacity of 137 is only a sizing hint, and the builder grows if the name is
            // longer.
            StringBuilder builder = new StringBuilder(137);
            StringBuilder prefix = builder.append("Invalid mPOS configuration. Tag ").append(tagName).append(" is reserved for card ");
            String hint = "usage only. Please reinitialize the SDK with correct configuration.";
            String message = prefix.append(hint).toString();
            IllegalArgumentException exception;
            try {
                exception = (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message);
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectionError;
            }
            // Throwing inside the loop stops at the first reserved tag, so later reserved tags are
            // not reported.
            throw exception;
        }

    }
}
