/*
 * A Payload that wraps one ApplicationRecord with a token, and dispose does nothing.
 */
package com.s.gk;

import com.billing.session.ApplicationRecord;
import com.s.ho.Token;

public final class RecordPayload implements com.s.message.Payload {
    private Token token = Token.of("ContactlessReaderSdk::core", "and", "3.0.6");

    public ApplicationRecord record;

    public RecordPayload(ApplicationRecord record) {
        this.record = record;
    }

    @Override
    public final void dispose() {}
}
