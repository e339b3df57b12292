/*
 * Parses a card response into a flat list of application records. The raw bytes are converted to
 * Bytes, parsed as a record list and flattened by collect; subclasses add their own checks and
 * then call this parse.
 */
package com.s.response;

import com.contactless.apdu.CardResponse;
import com.contactless.common.Bytes;
import com.billing.session.ApplicationRecord;
import com.billing.session.EmvTag;
import com.contactless.data.Noise;
import com.contactless.errors.ParsingException;
import com.s.ho.Token;
import com.contactless.tlv.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

public class BaseResponseParser implements ResponseParser {
    /**
     * Replaced with a new list on every parse, so a list returned earlier is not changed by later
     * calls.
     */
    private List<ApplicationRecord> records;
    protected final Token token;

    public BaseResponseParser() {
        super();
        this.token = Token.create("ContactlessReaderSdk::core", this.getClass().getSimpleName(), "3.0.6");
    }

    @Override
    public List<ApplicationRecord> parse(final CardResponse cardResponse) throws ParsingException {
        try {
            final Object[] responseArgs = { cardResponse.raw };
            final Bytes data = (Bytes) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), responseArgs,
                    -565417756, 565417756, Noise.next());
            this.records = new ArrayList<>();
            this.collect(FeatureFlags.parseList(data, null));
            return this.records;
        }
        catch (Exception ex) {
            // Any failure, including one inside the recursive collect, is reported as this same
            // ParsingException, and the cause is not kept.
            throw new ParsingException("Parsing Failed.");
        }
    }

    // Descends into constructed records of a known kind and keeps the rest.
    private void collect(final List<ApplicationRecord> list) throws Exception {
        for (final ApplicationRecord applicationRecord : list) {
            // Example: a constructed record of known kind with two primitive children yields those
            // two children, while a constructed record of UNKNOWN kind is kept whole with its
            // children unopened.
            if (applicationRecord.isConstructed() && applicationRecord.kind() != EmvTag.Kind.UNKNOWN) {
                this.collect(applicationRecord.children());
            }
            else {
                this.records.add(applicationRecord);
            }
        }
    }
}
