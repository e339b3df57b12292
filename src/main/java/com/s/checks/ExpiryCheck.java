/*
 * Decides whether a two-byte date has not yet been passed by the current date. keysInOrder fetches
 * the current date bytes from Dates, runs both arrays through HexEncoder and compares them byte by
 * byte. evaluate inverts that answer and maps any Exception to false.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.codec.Dates;
import com.s.codec.HexEncoder;
import com.s.ho.Token;
import com.billing.session.Constants;

public final class ExpiryCheck implements Assessment {
    private Token assessmentName = Token.create("ContactlessReaderSdk::core", "Billing", "3.0.6");
    private byte[] keyBytes;

    public ExpiryCheck(byte[] dateBytes) {
        this.keyBytes = dateBytes;
    }

    /**
     * Returns true when current[0] is greater than dateBytes[1], or when they are equal and
     * current[1] is greater than dateBytes[0]; note the crossed indices. Bytes are signed, so 0x80
     * and above compare as negative. Example: current {0x25,0x03} against given {0x02,0x25} ties
     * on the first pair, and 3 > 2 gives true.
     */
    private boolean keysInOrder(byte[] dateBytes) throws Exception {
        byte[] current = Dates.getCurrentDateBytes();
        Object[] currentArgs = {current};
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), currentArgs, -565417756, 565417756, Constants.get())).encode();
        Object[] givenArgs = {dateBytes};
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), givenArgs, -565417756, 565417756, Constants.get())).encode();
        byte currentFirst = current[0];
        byte givenSecond = dateBytes[1];
        if (currentFirst > givenSecond) {
            return true;
        }
        return currentFirst == givenSecond && current[1] > dateBytes[0];
    }

    /**
     * Returns true only when keysInOrder is false. Arrays shorter than two bytes, or failing Dates
     * calls, raise an Exception and yield false; Errors propagate.
     */
    private Boolean evaluate() {
        try {
            if (!keysInOrder(this.keyBytes)) {
                return Boolean.valueOf(true);
            }
            return Boolean.valueOf(false);
        } catch (Exception e) {
            return Boolean.valueOf(false);
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }
}
