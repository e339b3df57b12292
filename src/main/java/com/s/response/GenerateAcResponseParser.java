/*
 * Adds a rule of at most one top-level record to the base parse and then delegates to it, so the
 * response bytes are parsed twice.
 */
package com.s.response;

import com.contactless.apdu.CardResponse;
import com.contactless.common.Bytes;
import com.billing.session.ApplicationRecord;
import com.contactless.data.Noise;
import com.contactless.errors.ParsingException;
import com.s.ho.Token;
import com.contactless.tlv.FeatureFlags;

import java.util.List;

public final class GenerateAcResponseParser extends BaseResponseParser {
    /**
     * Hides the token field inherited from the base parser.
     */
    private final Token token;

    public GenerateAcResponseParser() {
        super();
        this.token = Token.create("ContactlessReaderSdk::core", "accounts", "3.0.6");
    }

    @Override
    public final List<ApplicationRecord> parse(final CardResponse cardResponse) throws ParsingException {
        try {
            final Object[] responseArgs = { cardResponse.raw };
            // Zero records passes this check, and the base parse then returns an empty list.
            if (FeatureFlags.parseList((Bytes) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), responseArgs,
                    -565417756, 565417756, Noise.next()), null).size() > 1) {
                throw new ParsingException("Generate Ac Response contains incorrect data");
            }
            return super.parse(cardResponse);
        } catch (Exception ex) {
            // Both this check's exception and any base failure are wrapped here with the cause
            // kept.
            throw new ParsingException("Generate Ac Response is parsed incorrectly.", ex);
        }
    }
}
