/*
 * Reports whether a byte array, once hex-encoded by HexEncoder, parses as a date in
 * Dates.Format.MMYY.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.codec.Dates;
import com.s.codec.HexEncoder;
import com.s.ho.Token;
import com.billing.session.Constants;

public final class ProcessCheck implements Assessment {
    private Token token = Token.create("ContactlessReaderSdk::core", "", "3.0.6");
    private byte[] bytes;

    public ProcessCheck(byte[] dateBytes) {
        this.bytes = dateBytes;
    }

    private Boolean evaluate() {
        try {
            ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{this.bytes}, -565417756, 565417756, Constants.get())).encode();
            // Success is signalled only by Dates.parse returning normally, and the parsed value is
            // discarded. Any Exception from encoding or parsing yields false; Errors propagate.
            Dates.parse(((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{this.bytes}, -565417756, 565417756, Constants.get())).encode(), Dates.Format.MMYY);
            return Boolean.valueOf(true);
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
