/*
 * Passes when the single stored byte equals 1, returning Boolean true, and fails for every other
 * byte value.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.ho.Token;

public final class TerminalByteCheck implements Assessment {
    private Token token = Token.create("ContactlessReaderSdk::core", "Terminal", "3.0.6");
    private byte terminalByte;

    public TerminalByteCheck(byte b) {
        this.terminalByte = b;
    }

    private Boolean evaluate() {
        // The byte is widened with its sign, so 0x01 is the only matching value.
        if (((int) this.terminalByte) != 1) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }
}
