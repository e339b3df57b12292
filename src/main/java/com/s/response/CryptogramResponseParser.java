/*
 * Splits a single-record card response into fixed fields. It first checks that there is exactly
 * one top-level record and that its value length is 11 to 43. It then cuts the value into 1-, 2-
 * and 8-byte parts plus an optional tail, and returns them as new records in place of the
 * original.
 */
package com.s.response;

import com.contactless.apdu.CardResponse;
import com.contactless.common.Bytes;
import com.billing.session.ApplicationRecord;
import com.billing.session.MessageFactory;
import com.contactless.data.Noise;
import com.contactless.errors.ParsingException;
import com.s.ho.Token;
import com.contactless.tlv.FeatureFlags;

import java.util.List;

public final class CryptogramResponseParser implements ResponseParser
{
    private final Token token = Token.create("ContactlessReaderSdk::core", "a", "3.0.6");

    @Override
    public final List<ApplicationRecord> parse(final CardResponse cardResponse) throws ParsingException {
        try {
            final Object[] responseArgs = { cardResponse.raw };
            final List<ApplicationRecord> records = FeatureFlags.parseList((Bytes) Bytes.dispatch(Noise.next(),
                    Noise.next(), Noise.next(), responseArgs, -565417756, 565417756, Noise.next()), null);
            if (records.size() != 1) {
                throw new ParsingException("Generate Application Cryptogram Response is empty or is in incorrect Format.");
            }
            final Object[] lengthArgs = new Object[1];
            final ApplicationRecord record = records.get(0);
            lengthArgs[0] = record.value();
            // The second dispatch turns the record value into the integer used below as its byte
            // length.
            final int length = ((Integer) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), lengthArgs,
                    -324689681, 324689684, Noise.next())).intValue();
            // Both bounds are inclusive: 11 covers the three fixed parts exactly, and 43 allows a
            // tail of up to 32 bytes.
            if (length < 11 || length > 43) {
                throw new ParsingException("Generate Application Cryptogram Response is empty or is in incorrect Format.");
            }
            final byte[] value = record.value().bytes();
            final byte[] array = new byte[1];
            System.arraycopy(value, 0, array, 0, 1);
            records.add(MessageFactory.createWithValue(40743, array));
            final byte[] array2 = new byte[2];
            System.arraycopy(value, 1, array2, 0, 2);
            records.add(MessageFactory.createWithValue(40758, array2));
            final byte[] array3 = new byte[8];
            System.arraycopy(value, 3, array3, 0, 8);
            records.add(MessageFactory.createWithValue(40742, array3));
            // Example: length 20 gives a 9-byte tail copied from offsets 11 to 19; length 11 gives
            // no tail record.
            if (length > 11) {
                final int remaining = length - 11;
                final byte[] array4 = new byte[remaining];
                System.arraycopy(value, 11, array4, 0, remaining);
                records.add(MessageFactory.createWithValue(40720, array4));
            }
            // Removing index 0 drops the original record, leaving three or four split records in
            // offset order.
            records.remove(0);
            return records;
        }
        catch (Exception ex) {
            // Every failure reaches the caller as this same message without a cause, including the
            // explicit checks above and a copy past the end of a shorter byte array.
            throw new ParsingException("Generate Application Cryptogram Response is empty or is in incorrect Format.");
        }
    }
}
