/*
 * Passes only when the stored byte equals 2, returning the result as a Boolean.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.ho.Token;

public final class ValueTwoCheck implements Assessment {
    private Token token = Token.create("ContactlessReaderSdk::core", "You", "3.0.6");
    private byte youByte;

    public ValueTwoCheck(byte b) {
        this.youByte = b;
    }

    private Boolean evaluate() {
        // The byte widens to int with its sign, so only 0x02 gives true.
        if (((int) this.youByte) != 2) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }
}
