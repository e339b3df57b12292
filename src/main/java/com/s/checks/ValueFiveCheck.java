/*
 * Passes only when the stored byte equals 5, returning the result as a Boolean from
 * performAssessment.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.ho.Token;

public final class ValueFiveCheck implements Assessment {
    private Token token = Token.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
    private byte valueFiveByte;

    public ValueFiveCheck(byte b) {
        this.valueFiveByte = b;
    }

    private Boolean evaluate() {
        // The comparison uses the sign-extended int, so 0x05 is the only byte that matches.
        if (((int) this.valueFiveByte) != 5) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }
}
