/*
 * Passes only when the stored byte equals 4, returning the result as a Boolean.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.ho.Token;

public final class ValueFourCheck implements Assessment {
    private final Token token = Token.create("ContactlessReaderSdk::core", "", "3.0.6");
    private final byte saasByte;

    public ValueFourCheck(byte b) {
        this.saasByte = b;
    }

    private Boolean evaluate() {
        // The byte widens to int with its sign, so only 0x04 yields true and every other value
        // yields false.
        if (((int) this.saasByte) != 4) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }
}
