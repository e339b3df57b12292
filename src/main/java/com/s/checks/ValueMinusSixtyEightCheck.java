/*
 * Passes only when the stored byte equals -68, returning the result as a Boolean.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.ho.Token;

public final class ValueMinusSixtyEightCheck implements Assessment {
    private Token token = Token.create("ContactlessReaderSdk::core", "accounts", "3.0.6");
    private byte value;

    public ValueMinusSixtyEightCheck(byte b) {
        this.value = b;
    }

    private Boolean evaluate() {
        // Bytes are signed, so -68 is the unsigned value 188, i.e. 0xBC. A caller holding 188 as
        // an int must cast it to byte first.
        if (((int) this.value) != -68) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }
}
