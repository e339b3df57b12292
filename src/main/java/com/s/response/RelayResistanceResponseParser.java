/*
 * Checks that a single-record response has a valid template and a 10-byte value. It then splits
 * the value into four fields of 4, 2, 2 and 2 bytes, which replace the original record in the
 * returned list.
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

public final class RelayResistanceResponseParser implements ResponseParser
{
    private final Token token = Token.create("ContactlessReaderSdk::core", "Stripe", "3.0.6");

    @Override
    public final List<ApplicationRecord> parse(final CardResponse cardResponse) throws ParsingException {
        try {
            final Object[] responseArgs = { cardResponse.raw };
            final List<ApplicationRecord> records = FeatureFlags.parseList((Bytes) Bytes.dispatch(Noise.next(),
                    Noise.next(), Noise.next(), responseArgs, -565417756, 565417756, Noise.next()), null);
            if (records.size() != 1) {
                throw new ParsingException("Relay Resistance Data Response is incorrect.");
            }
            final Object[] lengthArgs = new Object[1];
            final ApplicationRecord record = records.get(0);
            lengthArgs[0] = record.value();
            final int length = ((Integer) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), lengthArgs,
                    -324689681, 324689684, Noise.next())).intValue();
            // The template check runs after the record count is checked and the length is
            // computed, but before the length is tested.
            if (!cardResponse.hasValidTemplate()) {
                throw new ParsingException("Relay Resistance Response Template received from card is incorrect");
            }
            // Exactly 10 bytes are required: 4 + 2 + 2 + 2 covers offsets 0 to 9 with nothing left
            // over.
            if (length != 10) {
                throw new ParsingException("Relay Resistance Response Length received from card is incorrect");
            }
            final byte[] value = record.value().bytes();
            final byte[] array = new byte[4];
            System.arraycopy(value, 0, array, 0, 4);
            records.add(MessageFactory.createWithValue(14648066, array));
            final byte[] array2 = new byte[2];
            System.arraycopy(value, 4, array2, 0, 2);
            records.add(MessageFactory.createWithValue(14648067, array2));
            final byte[] array3 = new byte[2];
            System.arraycopy(value, 6, array3, 0, 2);
            records.add(MessageFactory.createWithValue(14648068, array3));
            final byte[] array4 = new byte[2];
            System.arraycopy(value, 8, array4, 0, 2);
            records.add(MessageFactory.createWithValue(14648069, array4));
            // Dropping index 0 leaves exactly the four split records, in offset order.
            records.remove(0);
            return records;
        }
        catch (Exception ex) {
            // Every specific message above is replaced by this one, and the cause is dropped.
            throw new ParsingException("RelayResistance Response is incorrect");
        }
    }
}
