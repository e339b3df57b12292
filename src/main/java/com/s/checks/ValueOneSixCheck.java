/*
 * Passes only when the stored byte equals 106, returning the result as a Boolean.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.ho.Token;

public final class ValueOneSixCheck implements Assessment {
    private Token token = Token.create("ContactlessReaderSdk::core", "", "3.0.6");
    private byte value;

    public ValueOneSixCheck(byte b) {
        this.value = b;
    }

    private Boolean evaluate() {
        // 106 is 0x6A, which lies inside the positive byte range, so it is the single matching
        // value.
        if (((int) this.value) != 106) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }
}
