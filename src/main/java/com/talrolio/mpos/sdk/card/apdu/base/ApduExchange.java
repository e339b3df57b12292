/*
 * Runs one command and response exchange with a card. The stored request goes through a
 * CardConnector, and a response object made by the subclass is then filled with either parsed
 * content or a parsed error. The request, parser and validator are fixed at construction, so every
 * call sends the same request.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.common.bytes.ResponseValidator;
import com.common.parsing.ResponseParser;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.connectors.CardConnector;

public abstract class ApduExchange {
    private final ApduRequest<Object> request;
    private final ResponseParser<Object, ApduError> parser;
    private final ResponseValidator<byte[]> validator;

    public final Object exchange(CardConnector cardConnector) {
        ApduResponse responseData = (ApduResponse) createResponse();
        // A null result, which NfcCardConnector returns when it is disabled or has no channel,
        // counts as failure and reaches parseError as null.
        ApduResponse result = cardConnector.execute(request);
        if (result != null) {
            // Only when the validator accepts the raw bytes is the parser's success path used;
            // otherwise the same bytes are parsed as an error.
            if (validator.checkSuccess((byte[]) result.getContent())) {
                responseData.setContent(this.parser.parse((byte[]) result.getContent()));
            } else {
                responseData.setError(this.parser.parseError((byte[]) result.getContent()));
            }
        } else {
            responseData.setError(this.parser.parseError(null));
        }
        responseData.isSuccessful();
        return responseData;
    }

    public ApduExchange(ApduRequest request, ResponseParser parser, ResponseValidator validator) {
        this.request = request;
        this.parser = parser;
        this.validator = validator;
    }

    /**
     * Must return an ApduResponse, or the cast in exchange fails.
     */
    public abstract Object createResponse();
}
