/*
 * Reports whether the cryptogram type in an AuthStatusRecord equals, by ==, the type held by an
 * ExpectedCryptogram.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.card.ExpectedCryptogram;
import com.s.ho.Token;
import com.billing.session.AuthStatusRecord;

public final class IdentityCheck implements Assessment {
    private Token token = Token.create("ContactlessReaderSdk::core", "", "3.0.6");
    private AuthStatusRecord record;
    private ExpectedCryptogram source;

    public IdentityCheck(AuthStatusRecord authStatusRecord, ExpectedCryptogram expectedCryptogram) {
        this.record = authStatusRecord;
        this.source = expectedCryptogram;
    }

    @Override
    public final Object performAssessment() {
        // Both getters run once before the comparison and again inside it. The result is true only
        // when the second pair of returned values is ==.
        this.record.getCryptogramType();
        this.source.getType();
        return Boolean.valueOf(this.record.getCryptogramType() == this.source.getType());
    }
}
