/*
 * Handles a billing session as a MessageProcessor. attach keeps the PaymentClient and callback
 * before handing over to the superclass, and onTimeout passes the time-out result to handleResult
 * and then finishes the callback. Three private static decoders each build a string into out[0]:
 * from a byte table, from a character table, or from per-character helpers looked up by
 * MethodLookup.find, with MethodLookup.load as the fallback. The callStateA to callStateD counters
 * are static, so every instance and every call updates the same values.
 */
package com.s.gb;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.s.callback.Callback2;
import com.s.client.Client;
import com.cipher.stream.ByteDecoderState;
import com.s.decoding.CharDecoderState;
import com.s.lookup.MethodLookup;
import com.s.payment.PaymentClient;
import com.s.fl.MessageProcessor;
import com.s.request.Request;
import com.s.hp.ControlStatus;
import java.lang.reflect.Method;

/**
 * Holds the payment client and callback per instance, while all other state here is static and
 * shared across sessions.
 */
public final class BillingSession extends MessageProcessor {
    private PaymentClient billing;
    private Callback2 callback;
    /**
     * Each update writes (another counter + a constant) % 128. The counters start non-negative, so
     * they stay in 0..127. Only their parity is read back, to choose a branch in decodeWithTable
     * and attach.
     */
    private static int callStateA;
    private static int callStateB = 1;
    private static int callStateC;
    private static int callStateD;
    /**
     * Combined with a fixed constant and XORed into every helper result in decodeChars, so any
     * change here changes every decoded character.
     */
    private static long mask;
    /**
     * Character table read by decodeWithTable. It is copied through a helper before use, so this
     * array itself is not changed there.
     */
    private static char[] charBuffer;
    /**
     * Passed to a helper in decodeWithTable; the integer that comes back is subtracted from every
     * table character.
     */
    private static int shiftAmount;
    /**
     * Together with altFlag, picks the decodeWithTable source: altFlag set uses the encoded bytes;
     * otherwise this flag picks the input characters when set and the index array when clear.
     */
    private static boolean reverseFlag;
    private static boolean altFlag;

    // Builds a short string from the key table; the result is stored in out[0].
    private static void decodeAscii(int k1, byte b1, byte b2, Object[] out) {
        // The output length is 4 - b1, so b1 must be below 4. A negative length throws
        // NegativeArraySizeException, and zero fails on the first store.
        int len = 4 - b1;
        int i1 = 10 - b2;
        int i2 = 89 - k1 * 6;
        byte[] keys = keyBytes;

        byte[] result = new byte[len];
        int pos = 0;
        int idx;
        int val;
        byte[] keysRef;

        // A null table shifts the start value by i1 + 17 and begins reading one entry later;
        // otherwise the start value is 89 - 6 * k1, read from index 10 - b2.
        if (keys == null) {
            val = i2 + i1;
            val += 17;
            idx = i1 + 1;
            pos = 0;
            keysRef = keys;
        } else {
            val = i2;
            idx = i1;
            keysRef = keys;
            pos = 0;
        }

        // The first byte is the start value. Each later byte adds the next table entry plus 17.
        // For example, k1 = 0 and b1 = 3 with a non-null table give a single byte of 89.
        while (true) {
            result[pos++] = (byte) val;
            if (pos == len) {
                break;
            }
            int b = keysRef[idx++];
            val += b + 17;
        }

        // The hibyte constructor makes each char the byte's low 8 bits with a zero high byte, so
        // sign does not carry into the string.
        out[0] = new String(result, 0);
    }

    /**
     * Replacing the null table with an array moves decodeAscii onto its non-null branch.
     */
    public static void initKeys() {
        keyBytes = new byte[]{
        };
        keyOffset = 224;
    }

    /**
     * Stays null until initKeys runs, and decodeAscii branches on that.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;

    // Decodes the given characters through reflectively resolved helpers; the result is stored in out[0].
    private static void decodeChars(int key, String input, Object[] out) {
        try {
            Object[] args;
            Object method;

            char[] charData;
            if (input != null) {
                callStateB = (callStateA + 49) % 128;
                charData = input.toCharArray();
                callStateA = (callStateB + 119) % 128;
            } else {
                charData = null;
            }

            // The same state object goes to every helper call, and its position field is the loop
            // index for both passes.
            CharDecoderState state = new CharDecoderState();
            state.key = key;

            // A null input leaves charData null, so this throws NullPointerException. The outer
            // catch then rethrows it through sneakyThrow.
            int len2 = charData.length;
            long[] longBuf = new long[len2];

            state.position = 0;
            Throwable failure;
            // The first pass turns each character into a long through a helper. The second pass
            // narrows every stored long to a char, keeping only its low 16 bits, so the output has
            // one char per input char.
            while (true) {
                int index = state.position;
                if (index >= charData.length) {
                    char[] result = new char[len2];
                    state.position = 0;
                    callStateA = (callStateB + 47) % 128;

                    while (true) {
                        int pos = state.position;
                        if (pos >= charData.length) {
                            out[0] = new String(result);
                            return;
                        }
                        result[pos] = (char) longBuf[pos];
                        try {
                            args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Nothing else in this loop changes state.position, so the loop relies
                            // on this helper to move it forward.
                            method = MethodLookup.find(1130939535);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int t = 72490 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1));
                                char ch2 = (char) (Color.rgb(0, 0, 0) + 16777216);
                                long r = ExpandableListView.getPackedPositionForChild(0, 0);
                                int d2 = (r < 0L ? -1 : (r == 0L ? 0 : 1)) + 25;
                                // The arguments are built from platform calls, and load runs only
                                // when find has no method for the id.
                                method = MethodLookup.load(t, ch2, d2, 2041361386, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }

                callStateA = (callStateB + 55) % 128;
                char ch = charData[index];
                long val;
                try {
                    args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    method = MethodLookup.find(240154447);
                    if (method == null) {
                        int m = 4365 - ExpandableListView.getPackedPositionType(0L);
                        char mc = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int d = AndroidCharacter.getMirror('0') - 4;
                        method = MethodLookup.load(m, mc, d, 882114602, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // The helper takes the character code and the shared state, and returns a
                    // boxed Long that is unboxed here.
                    val = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }

                // Only the low 16 bits of this XOR survive the later cast to char.
                longBuf[index] = val ^ (mask ^ 0x835b96e326afa65fL);

                try {
                    args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    method = MethodLookup.find(1130939535);
                    if (method == null) {
                        int t = TextUtils.lastIndexOf("", '0', 0, 0) + 72490;
                        char ch2 = (char) Drawable.resolveOpacity(0, 0);
                        int d2 = 24 - (KeyEvent.getMaxKeyCode() >> 16);
                        method = MethodLookup.load(t, ch2, d2, 2041361386, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
            }

            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException.
            // The cause is thrown when there is one, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes through the character table from the bytes, the indices or the characters given,
    // depending on the static flags; the result is stored in out[0].
    private static void decodeWithTable(String input, String encoded, int offset, int[] indices, Object[] out) {
        try {
            Object[] args;
            Object method;

            callStateB = (callStateA + 105) % 128;
            // ISO-8859-1 maps each char up to 255 to one byte. This local hides the static
            // keyBytes, so the altFlag branch reads these bytes and not the field.
            byte[] keyBytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;

            char[] inputChars;
            if (input != null) {
                callStateB = (callStateA + 39) % 128;
                inputChars = input.toCharArray();
            } else {
                inputChars = null;
            }

            ByteDecoderState state = new ByteDecoderState();
            char[] tableCopy = charBuffer;
            Throwable failure;

            decode:
            {
                // Each table char is remapped through a helper into a new array, and later lookups
                // in this method read that copy.
                if (tableCopy != null) {
                    int i2 = callStateB + 101;
                    callStateA = i2 % 128;
                    int len = tableCopy.length;
                    char[] mapped = new char[len];
                    int i = i2 % 2 != 0 ? 1 : 0;
                    for (; i < len; i++) {
                        char ch = tableCopy[i];
                        char mappedChar;
                        try {
                            args = new Object[1];
                            args[0] = (int) ch;
                            method = MethodLookup.find(-286614345);
                            if (method == null) {
                                int m = 83159 - View.MeasureSpec.getSize(0);
                                char mc = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                int dd = 23 + Gravity.getAbsoluteGravity(0, 0);
                                method = MethodLookup.load(m, mc, dd, -735122478, false, "", new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = mappedChar;
                    }
                    tableCopy = mapped;
                }

                // The helper's integer result is subtracted from every character taken from the
                // table below.
                int shift = shiftAmount;
                int processed;
                try {
                    args = new Object[1];
                    args[0] = shift;
                    method = MethodLookup.find(-318224735);
                    if (method == null) {
                        int m = 64206 - Color.red(0);
                        char mc = (char) (49819 + TextUtils.getTrimmedLength(""));
                        int dd = 31 + TextUtils.indexOf("", "");
                        method = MethodLookup.load(m, mc, dd, -674483772, false, "", new Class[]{int.class});
                    }
                    processed = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                // Each of the three branches fills its output from the last source element
                // backwards, so the output is the reverse of the source order.
                if (altFlag ^ true) {
                    if (reverseFlag ^ true) {
                        int totalLen = indices.length;
                        state.length = totalLen;
                        char[] decoded = new char[totalLen];
                        state.position = 0;

                        // This mode moves state.position on itself and calls no helper. For
                        // example, indices {5, 7} with offset 5 give decoded[0] = tableCopy[2] -
                        // processed, then decoded[1] = tableCopy[0] - processed.
                        while (state.position < state.length) {
                            int index = (state.length - 1) - state.position;
                            // Every index minus offset must fall inside the table, or
                            // ArrayIndexOutOfBoundsException goes out through sneakyThrow.
                            int tabIndex = indices[index] - offset;
                            decoded[state.position] = (char) (tableCopy[tabIndex] - processed);
                            callStateB = (callStateA + 9) % 128;
                            state.position++;
                        }

                        out[0] = new String(decoded);
                        return;
                    } else {
                        int len3 = inputChars.length;
                        state.length = len3;
                        char[] decoded = new char[len3];
                        state.position = 0;

                        while (state.position < state.length) {
                            int step = callStateA + 113;
                            callStateB = step % 128;

                            if (step % 2 == 0) {
                                decoded[state.position] = (char) (tableCopy[inputChars[state.length % 1 - state.position] << offset] >>> processed);
                                try {
                                    args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    method = MethodLookup.find(79392215);
                                    if (method == null) {
                                        int t2 = TextUtils.lastIndexOf("", '0') + 36933;
                                        char ch2 = (char) Color.argb(0, 0, 0, 0);
                                        int d3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 38;
                                        method = MethodLookup.load(t2, ch2, d3, 1048517298, false, "", new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            } else {
                                // This reads the input characters from the end, and each char code
                                // minus offset selects the table slot.
                                int pos = state.length - 1 - state.position;
                                decoded[state.position] = (char) (tableCopy[inputChars[pos] - offset] - processed);
                                try {
                                    args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    method = MethodLookup.find(79392215);
                                    if (method == null) {
                                        int t3 = 36980 - AndroidCharacter.getMirror('0');
                                        char ch3 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                        int d4 = 38 - Color.red(0);
                                        method = MethodLookup.load(t3, ch3, d4, 1048517298, false, "", new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            }
                        }

                        out[0] = new String(decoded);
                        return;
                    }
                } else {
                    // A null encoded string leaves keyBytes null, so this mode then throws
                    // NullPointerException.
                    int len5 = keyBytes.length;
                    state.length = len5;
                    char[] decoded = new char[len5];
                    state.position = 0;

                    while (state.position < state.length) {
                        int pos = state.length - 1 - state.position;
                        // Java bytes are signed, so characters 128 to 255 from the ISO-8859-1
                        // bytes give -128 to -1 before offset is added.
                        int byteIdx = keyBytes[pos];
                        decoded[state.position] = (char) (tableCopy[byteIdx + offset] - processed);
                        try {
                            args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            method = MethodLookup.find(79392215);
                            if (method == null) {
                                int t4 = 36932 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                char ch4 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                int d5 = TextUtils.getTrimmedLength("") + 38;
                                method = MethodLookup.load(t4, ch4, d5, 1048517298, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }

                    out[0] = new String(decoded);
                    return;
                }
            }

            // As in decodeChars, the helper's own exception is thrown ahead of the reflection
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onTimeout(Callback2 callback2) {
        callStateD = (callStateC + 77) % 128;
        // The time-out result is handled before the callback is finished, so that result gets
        // through first.
        handleResult(controller.results.forStatus(ControlStatus.TIME_OUT));
        callback2.finish();
        callStateC = (callStateD + 71) % 128;
    }

    @Override
    public final void attach(Request request, Client client, Callback2 callback2) {
        int x = callStateD;
        int y = x + 19;
        callStateC = y % 128;

        if (y % 2 == 0) {
            // A client that is not a PaymentClient throws ClassCastException here, before either
            // field is set or the superclass is called.
            this.billing = (PaymentClient) client;
            this.callback = callback2;
            // Both fields are set before this call, so they are already in place if the superclass
            // calls back into this object.
            super.attach(request, client, callback2);
        } else {
            this.billing = (PaymentClient) client;
            this.callback = callback2;
            super.attach(request, client, callback2);
            int z = 48 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked casting to T, which is inferred as RuntimeException, lets checked exceptions
        // pass the compiler. The return type lets callers write throw sneakyThrow(t) so the
        // compiler sees the method end there.
        throw (T) thrown;
    }
}
