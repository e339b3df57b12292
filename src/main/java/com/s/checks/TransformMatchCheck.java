/*
 * Checks that applying a ByteTransformer to an input array reproduces an expected array. evaluate
 * encodes the expected bytes, transforms the whole input, encodes the result and compares the two
 * arrays with Arrays.equals.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.codec.HexEncoder;
import com.s.ho.Token;
import com.billing.session.Constants;
import com.s.transform.ByteTransformer;

import java.util.Arrays;

public final class TransformMatchCheck implements Assessment {
    private Token accessoriesName = Token.create("ContactlessReaderSdk::core", "accessories", "3.0.6");
    private byte[] input;
    private byte[] expected;
    private ByteTransformer terminalEngine;

    public TransformMatchCheck(byte[] input, byte[] expected, ByteTransformer transformer) {
        this.input = input;
        this.expected = expected;
        this.terminalEngine = transformer;
    }

    private Boolean evaluate() {
        try {
            ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{this.expected}, -565417756, 565417756, Constants.get())).encode();
            // The full input length is passed as the count. A null input throws
            // NullPointerException here, which the catch turns into false, as it does for any
            // Exception from the transformer; Errors propagate.
            byte[] computed = this.terminalEngine.transform(this.input, this.input.length);
            ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{computed}, -565417756, 565417756, Constants.get())).encode();
            return Boolean.valueOf(Arrays.equals(this.expected, computed));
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
