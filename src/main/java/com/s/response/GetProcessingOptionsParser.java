/*
 * Splits a single-record response value into a 2-byte record and a record holding the remaining
 * bytes, and returns them in a new list.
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

import java.util.ArrayList;
import java.util.List;

public final class GetProcessingOptionsParser implements ResponseParser
{
    private final Token token = Token.create("ContactlessReaderSdk::core", "SDKs", "3.0.6");

    @Override
    public final List<ApplicationRecord> parse(final CardResponse cardResponse) throws ParsingException {
        final Object[] responseArgs = { cardResponse.raw };
        return this.parseOptions((Bytes) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), responseArgs,
                -565417756, 565417756, Noise.next()));
    }

    private List<ApplicationRecord> parseOptions(final Bytes data) throws ParsingException {
        List<ApplicationRecord> records;
        try {
            records = FeatureFlags.parseList(data, null);
            // This exception is caught just below, so callers see the broader empty-or-format
            // message instead.
            if (records.size() != 1) {
                throw new ParsingException("Get Processing Options Command Response is empty");
            }
        }
        catch (Exception ex) {
            throw new ParsingException("Get Processing Options Command Response is empty or is in incorrect Format.");
        }
        // Code from here on is outside the try: the length check raises its own message, and other
        // runtime exceptions, such as a copy past the value's bytes, pass through unchanged.
        final Object[] lengthArgs = new Object[1];
        final ApplicationRecord record = records.get(0);
        lengthArgs[0] = record.value();
        // A minimum of 6 leaves at least 4 bytes after the 2-byte prefix.
        if (((Integer) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), lengthArgs, -324689681, 324689684,
                Noise.next())).intValue() < 6) {
            throw new ParsingException("Get Processing Options Command Response is incorrect in length");
        }
        final Object[] valueLengthArgs = new Object[1];
        final Bytes value = record.value();
        valueLengthArgs[0] = value;
        final ArrayList<ApplicationRecord> list = new ArrayList<ApplicationRecord>();
        final byte[] array = new byte[2];
        System.arraycopy(value.bytes(), 0, array, 0, 2);
        list.add(MessageFactory.createWithValue(130, array));
        // Example: a 10-byte value gives the 2-byte record from offsets 0 and 1 and an 8-byte
        // record from offsets 2 to 9.
        final int remaining = ((Integer) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), valueLengthArgs,
                -324689681, 324689684, Noise.next())).intValue() - 2;
        final byte[] array2 = new byte[remaining];
        System.arraycopy(value.bytes(), 2, array2, 0, remaining);
        list.add(MessageFactory.createWithValue(148, array2));
        return list;
    }
}
