/*
 * Reports whether two byte arrays hold identical contents: performAssessment delegates to
 * evaluate, which runs each array through HexEncoder and then returns Boolean true or false from
 * Arrays.equals. Separately, a static counter and a static cache let getStartTime skip querying
 * the process start time on most calls.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.codec.HexEncoder;
import com.s.ho.Token;
import com.billing.session.Constants;

import java.util.Arrays;

public final class BytesMatchCheck implements Assessment {
    /**
     * Total number of getStartTime calls, shared by all instances. It grows without bound, so past
     * Integer.MAX_VALUE it wraps to negative values; those still give nonzero remainders except at
     * multiples of 6405203.
     */
    public static int callCount;
    /**
     * The last process start time read, narrowed from the long returned by getStartElapsedRealtime
     * to int by the cast in getStartTime.
     */
    public static int cachedStartTime;

    private final Token token = Token.create("ContactlessReaderSdk::core", "Stripe", "3.0.6");
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    public BytesMatchCheck(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }

    // Re-reads the process start time only once every 6405203 calls.
    public static int getStartTime() {
        // Example: the first call sees count 0 and remainder 0, so it reads the real value. Calls
        // 2 through 6405203 see remainders 1 to 6405202 and return the cache, and call 6405204
        // refreshes it again.
        int count = callCount;
        int remainder = count % 6405203;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedStartTime;
        }
        return cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    private Boolean evaluate() {
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{this.firstBytes}, -565417756, 565417756, Constants.get())).encode();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{this.secondBytes}, -565417756, 565417756, Constants.get())).encode();
        // Arrays.equals is true for two nulls, or for arrays of equal length with the same bytes
        // in order. For example, {1,2} against {1,2} is true, while {1,2} against {1,2,0} is
        // false.
        return !Arrays.equals(this.firstBytes, this.secondBytes) ? Boolean.valueOf(false) : Boolean.valueOf(true);
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }
}
