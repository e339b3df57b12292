/*
 * Base for card APDU commands. execute sends the stored request through a CardConnector, then the
 * success checker routes the reply's content to either the parser's parse or its parseError.
 * Subclasses only supply the empty response object through createResponse.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.connectors.CardConnector;

public abstract class BaseApduCommand {

    private final ApduRequest<Object> request;
    private final com.sdk.validation.ResponseValidator<byte[]> successChecker;
    private final com.sdk.parsing.ResponseParser<Object, ApduError> responseParser;

    public BaseApduCommand(
        final ApduRequest<Object> request,
        final com.sdk.parsing.ResponseParser<Object, ApduError> responseParser,
        final com.sdk.validation.ResponseValidator<byte[]> successChecker
    ) {
        this.request = request;
        this.responseParser = responseParser;
        this.successChecker = successChecker;
    }

    public final Object execute(CardConnector connector) {
        // createResponse must return an ApduResponse, or this cast fails.
        ApduResponse apduResponse = (ApduResponse) createResponse();
        ApduResponse cardResponse = connector.execute(request);

        if (cardResponse != null) {
            if (((com.sdk.validation.ResponseValidator) successChecker).isValid(cardResponse.getContent())) {
                apduResponse.setContent(responseParser.parse((byte[]) cardResponse.getContent()));
            } else {
                apduResponse.setError(responseParser.parseError((byte[]) cardResponse.getContent()));
            }
        } else {
            // A null reply from the connector is treated as a failure, and the parser builds the
            // error from null input.
            apduResponse.setError(responseParser.parseError(null));
        }

        apduResponse.isSuccessful();

        return apduResponse;
    }

    // Creates the empty response that execute() fills with content or an error.
    public abstract Object createResponse();
}
