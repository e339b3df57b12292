/*
 * Rejects responses with more than one top-level record, then returns the base parser's flattened
 * records; the response bytes are parsed once here and again in the base parse.
 */
package com.s.response;

import com.contactless.apdu.CardResponse;
import com.contactless.common.Bytes;
import com.billing.session.ApplicationRecord;
import com.contactless.data.Noise;
import com.contactless.errors.ParsingException;
import com.contactless.tlv.FeatureFlags;

import java.util.List;

public final class ProcessingOptionsResponseParser extends BaseResponseParser
{
    @Override
    public final List<ApplicationRecord> parse(final CardResponse cardResponse) throws ParsingException {
        try {
            final Object[] responseArgs = { cardResponse.raw };
            if (FeatureFlags.parseList((Bytes) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), responseArgs,
                    -565417756, 565417756, Noise.next()), null).size() > 1) {
                throw new ParsingException("Get Processing Options Response contains incorrect data");
            }
            return super.parse(cardResponse);
        }
        catch (Exception ex) {
            // Wraps both this check's exception and any base failure, keeping the cause.
            throw new ParsingException("Get Processing Options Response is parsed incorrectly.", ex);
        }
    }
}
