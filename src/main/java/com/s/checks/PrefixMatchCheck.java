/*
 * Compares two byte arrays as hex strings, ignoring case, up to the first 'F' in the first string,
 * and returns the outcome as a Boolean.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.codec.HexEncoder;
import com.s.ho.Token;
import com.billing.session.Constants;

public final class PrefixMatchCheck implements Assessment {
    private Token token = Token.create("ContactlessReaderSdk::core", "", "3.0.6");
    private final byte[] firstPrefixBytes;
    private final byte[] secondPrefixBytes;

    public PrefixMatchCheck(byte[] firstPrefixBytes, byte[] secondPrefixBytes) {
        this.firstPrefixBytes = firstPrefixBytes;
        this.secondPrefixBytes = secondPrefixBytes;
    }

    private Boolean evaluate() {
        String first = ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{this.firstPrefixBytes}, -565417756, 565417756, Constants.get())).encode();
        String second = ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{this.secondPrefixBytes}, -565417756, 565417756, Constants.get())).encode();
        // Compare only the part before the 'F' padding, if any.
        int indexOf = first.indexOf((int) 'F') >= 0 ? first.indexOf(70) : first.length();
        // Both strings are cut at the index found in the first one. The second string must be at
        // least that long, or substring throws StringIndexOutOfBoundsException, which is not
        // caught here. Example: "1234FF" and "1234ab" are both cut at 4, giving "1234" twice, so
        // the result is true.
        return Boolean.valueOf(first.substring(0, indexOf).equalsIgnoreCase(second.substring(0, indexOf)));
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }
}
