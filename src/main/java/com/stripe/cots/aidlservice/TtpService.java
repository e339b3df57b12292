/*
 * Runs a message-handler routine as a loop over int codes. createMessageHandler decodes names from
 * a packed byte table, uses reflection to split a decoded text into parts and turn each part into
 * a code, then walks the codes with a position counter. Each code goes through
 * MessageHandlerFrame.run, and the int that comes back picks a jump, a further frame call, a
 * reflective member call resolved through MethodLookup, a return of the frame's result, or a plain
 * advance. firstState and secondState are static, so every instance and call shares them, and the
 * static initializer fills the table before any decoding. Errors at a few positions go to the
 * frame's step 39; any other error leaves the method unchecked through sneakyThrow.
 */
package com.stripe.cots.aidlservice;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.lookup.MethodLookup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TtpService extends AbstractTtpService {

    /**
     * Source for every name decoded in this class. decodeString reads it as a chain of deltas: a
     * start index picks where a string begins, and each later byte adds to the previous character.
     * createMessageHandler also reads single entries of it directly and uses them as seeds,
     * offsets and lengths for decoding.
     */
    private static byte[] stringTable = null;

    private static int decodeBase = 0;

    /**
     * Static, so one value is shared by all service instances and all calls. It starts at 0, is
     * overwritten by step kind -11 with the frame's int result after frame steps 1 and 24, and is
     * handed to frame step 10 as its int argument by step kind -17.
     */
    private static int firstState;

    /**
     * Shared the same way as firstState but starts at 1; step kind -18 stores into it the same
     * way, and step kind -10 passes it to frame step 10.
     */
    private static int secondState;

    /**
     * Must run before any decode, which the static initializer guarantees; each call rebuilds the
     * table from the literal.
     */
    public static void initStringTable() {
        stringTable = new byte[]{48, -53, -22, 107, 2, -7, 6, -10, -1, 3, -8, -1, 4, -9, -1, 5, -10, -1, 6, -11, -1, 7, -12, -1, 8, -13, 7, -11, 8, -12, 9, -13, -1, 9, -14, 11, -15, -1, 10, -15, -1, 2, -3, -6, 3, -2, -7, 3, -1, -8, 3, 0, -9, 3, 1, -10, 9, -13, 3, 2, -11, 9, -13, 3, 3, -12, 3, 4, -13, 3, 5, -14, 3, 3, -12, 3, 6, -15, 4, -4, -6, 9, -13, 4, -3, -7, 4, -2, -8, 4, -1, -9, 4, 1, -11, -1, 2, -2, -7, 7, -11, 4, 3, -13, -1, 2, -1, -8, -1, 2, 0, -9, -1, 2, 1, -10, -1, 2, 2, -11, 11, -15, 4, 4, -14, -1, 2, 3, -12, 9, -13, -1, 10, -15, -1, 2, 4, -13, 4, 5, -15, 5, -5, -6, 5, -4, -7, 3, 6, -15, 5, -3, -8, 5, -2, -9, 5, -1, -10, 5, 0, -11, 4, 3, -13, -1, 2, 5, -14, 7, -11, 4, 3, -13, -1, 2, 6, -15, -1, 3, -4, -6, -1, 3, -3, -7, -1, 3, -3, -7, -1, 3, -2, -8, 5, -3, -8, -1, 3, -1, -9, 5, 3, -14, -1, 3, -1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 31, -4, -11, 3, -9, -5, -6, -5, 9, -11, 19, -23, -53, 60, -13, 11, -9, -59, 25, 35, 4, -17, 0, -4, 11, -23, 9, 7, -18, -24, 21, 3, 4, -32, 9, 9, 7, -18};
        decodeBase = 151;
    }

    // Decodes length + 1 characters from the string table into out[0].
    private static void decodeString(int seed, short offset, short length, Object[] out) {
        // The first character is the seed plus 44, and each following character adds the next
        // table byte plus 2 to the one before. With seed 20 and next bytes 3 and -5, the
        // characters are 64, 69 and 66.
        int value = seed + 44;
        byte[] table = stringTable;
        // The first table byte consumed is at 248 - offset, one past this index, because the loop
        // increments before reading; a larger offset therefore starts earlier in the table.
        int index = 247 - offset;
        // There are length + 1 slots because position length is also written before the loop
        // stops. Any negative length throws, since position 0 is always written: -1 gives an empty
        // array that fails on that write, and lower values fail to allocate.
        byte[] chars = new byte[length + 1];
        int pos;
        // With no table, the index is folded into the starting value; the loop still reads the
        // table for every character after the first, so only length 0 completes in that case.
        if (table == null) {
            value = value + index + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // Only the low eight bits of the running sum are kept for each character.
            chars[pos] = (byte) value;
            int next = pos + 1;
            if (pos == length) {
                // The String constructor with high byte 0 maps each byte to the char whose code is
                // its unsigned value, 0 to 255, so no charset is involved.
                out[0] = new String(chars, 0);
                return;
            }
            // The increment comes before the read because the seed already supplied the first
            // character; table bytes feed only the second character onward.
            index++;
            value = value + table[index] + 2;
            pos = next;
        }
    }

    static {
        // Runs once at class load, before any createMessageHandler call can decode from the table;
        // the two state fields get their starting values here as well.
        initStringTable();
        firstState = 0;
        secondState = 1;
    }

    @Override // android.app.Service, android.content.ContextWrapper
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
    }

    // Decodes the list of step codes, then runs them one by one on the frame.
    @Override // com.stripe.cots.aidlservice.AbstractTtpService
    @Nullable
    public Object createMessageHandler(@NotNull Continuation<? super Object> continuation) {
        // Every Throwable raised below, checked or not, reaches the catch at the end and leaves
        // through sneakyThrow, which lets the method throw checked exceptions without declaring
        // them.
        try {
            // The frame is built from this service and the continuation and carries values between
            // steps: intArg and arg are set before a run, and intResult and result are read after
            // it.
            MessageHandlerFrame frame = new MessageHandlerFrame(this, continuation);
            byte[] table = stringTable;
            // The seed is read from the table itself, so the decoded text depends only on the
            // table contents; with length 203 the source has 204 characters.
            byte sourceSeed = (byte) table[54];
            Object[] sourceOut = new Object[1];
            decodeString(sourceSeed, (short) 244, (short) 203, sourceOut);
            String source = (String) sourceOut[0];
            // One table byte serves as both seed and length, and OR-ing it with 0x29 gives the
            // offset. For example, a byte of 4 would give seed 4, length 4 (five characters) and
            // offset 45.
            byte argumentLength = table[51];
            byte argumentSeed = (byte) argumentLength;
            Object[] argumentOut = new Object[1];
            decodeString(argumentSeed, (short) (argumentSeed | 0x29), (short) argumentLength, argumentOut);
            String argument = (String) argumentOut[0];
            Throwable failure;
            // Any failure while splitting or converting breaks out of this block to the unwrapping
            // at its end. Normal completion never reaches that point, because the step loop only
            // leaves by return or throw.
            lookup: {
                byte classSeed;
                short classOffset;
                Object[] parts;
                try {
                    // The decoded argument is the single call argument, and the decoded source is
                    // the receiver of the reflective call below.
                    Object[] callArgs = {argument};
                    classSeed = (byte) 62;
                    classOffset = (short) 41;
                    // The class name and the parameter type are decoded with identical seed,
                    // offset and length, so the method looked up takes one parameter of the same
                    // class that declares it.
                    short classLength = (short) -table[36];
                    Object[] classOut = new Object[1];
                    decodeString(classSeed, classOffset, classLength, classOut);
                    Class<?> targetClass = Class.forName((String) classOut[0]);
                    short methodOffset = (short) (table[235] + 1);
                    short methodLength = (short) table[12];
                    Object[] methodOut = new Object[1];
                    decodeString((byte) 71, methodOffset, methodLength, methodOut);
                    String methodName = (String) methodOut[0];
                    short paramLength = (short) -table[36];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decodeString(classSeed, classOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // getMethod finds only public methods. The result must be an Object array;
                    // otherwise the cast throws ClassCastException, which is caught like any other
                    // lookup failure.
                    parts = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(source, callArgs);
                } catch (Throwable lookupError) {
                    // A failure here skips the step loop entirely and is rethrown after unwrapping
                    // below.
                    failure = lookupError;
                    break lookup;
                }
                // One int code per part, in the same order. An empty result leaves no codes, so
                // the first dispatch throws ArrayIndexOutOfBoundsException reading codes[0], and
                // that error is rethrown because position 0 is outside the handled range.
                int[] codes = new int[parts.length];
                int index = 0;
                while (true) {
                    if (index < parts.length) {
                        Object part = parts[index];
                        int code;
                        try {
                            // Each part goes through two reflective calls. A static one-argument
                            // method of a decoded class turns the part into an object, and a
                            // no-argument method of that same class yields an Integer that becomes
                            // the code; the class name is decoded twice with the same arguments.
                            Object[] callArgs = {part};
                            byte[] current = stringTable;
                            // These decodes depend only on the table, not on the part, so every
                            // iteration produces the same class and method names.
                            short converterOffset = (short) -current[2];
                            Object[] converterOut = new Object[1];
                            decodeString(classSeed, converterOffset, (short) (converterOffset & 0x78), converterOut);
                            Class<?> converterClass = Class.forName((String) converterOut[0]);
                            short factoryOffset = (short) current[6];
                            Object[] factoryOut = new Object[1];
                            decodeString((byte) 74, factoryOffset, (short) factoryOffset, factoryOut);
                            String factoryName = (String) factoryOut[0];
                            short factoryParamLength = (short) -current[36];
                            Class[] factoryParams = new Class[1];
                            Object[] factoryParamOut = new Object[1];
                            decodeString(classSeed, classOffset, factoryParamLength, factoryParamOut);
                            factoryParams[0] = Class.forName((String) factoryParamOut[0]);
                            // The receiver is null, so the method must be static; the part is its
                            // only argument.
                            Object boxed = converterClass.getMethod(factoryName, factoryParams).invoke(null, callArgs);
                            short unboxOffset = (short) -current[2];
                            Object[] unboxClassOut = new Object[1];
                            decodeString(classSeed, unboxOffset, (short) (unboxOffset & 0x78), unboxClassOut);
                            Class<?> unboxClass = Class.forName((String) unboxClassOut[0]);
                            byte unboxSeed = (byte) (current[211] + 1);
                            short unboxNameOffset = (short) current[51];
                            short unboxNameLength = (short) current[21];
                            Object[] unboxNameOut = new Object[1];
                            decodeString(unboxSeed, unboxNameOffset, unboxNameLength, unboxNameOut);
                            // The value is cast to Integer and unboxed to int. A null return
                            // throws NullPointerException here, which is caught and ends the
                            // conversion like any other failure.
                            code = (Integer) unboxClass.getMethod((String) unboxNameOut[0], null).invoke(boxed, null);
                        } catch (Throwable lookupError) {
                            failure = lookupError;
                            // Converting stops at the first failure; the codes array is abandoned
                            // and control reaches the unwrapping after the lookup block.
                            break;
                        }
                        codes[index] = code;
                        index++;
                        continue;
                    }
                    // Execution always starts at position 0 and runs until a step returns the
                    // frame result or an error leaves the loop.
                    int pc = 0;
                    while (true) {
                        // next is recomputed from pc on every turn, so a jump that sets pc and
                        // continues gets its own next. Only case -22 overrides next directly.
                        int next = pc + 1;
                        // Each labeled block below ends where its handler code begins, so breaking
                        // a label from the switch skips to the code after that block's closing
                        // brace, and the handlers appear in reverse order of the labels. Breaking
                        // advance moves pc to next. Breaking failed, dispatchFailed or opFailed
                        // leads to the error check at the end of the loop body.
                        advance: {
                            Throwable stepError;
                            failed: {
                                dispatchFailed: {
                                    runStep10: {
                                        opFailed: {
                                            hashResult: {
                                                throwResult: {
                                                    jumpTo63: {
                                                        jumpTo65: {
                                                            checkAt26: {
                                                                storeFirst: {
                                                                    runWithSecond: {
                                                                        returnResult: {
                                                                            jumpTo45: {
                                                                                jumpTo14: {
                                                                                    try {
                                                                                        // frame.run returns an int for the code at this
                                                                                        // position. The values -23 to -1 select the cases
                                                                                        // below, and any other value simply advances to
                                                                                        // next.
                                                                                        switch (frame.run(codes[pc])) {
                                                                                            // -23, -21, -20, -14, -13, -8, -7 and -1 are plain
                                                                                            // jumps to positions 62, 1, 61, 63, 65, 45, 14 and
                                                                                            // 8. The middle four reach their pc assignment
                                                                                            // through labeled blocks further down.
                                                                                            case -23:
                                                                                                pc = 62;
                                                                                                continue;
                                                                                            // -22 runs frame step 37 and jumps to position 12
                                                                                            // when its int result is 1. Any other result,
                                                                                            // including 0, continues at position 40 rather than
                                                                                            // at pc + 1.
                                                                                            case -22: {
                                                                                                frame.run(37);
                                                                                                int flag = frame.intResult;
                                                                                                next = 40;
                                                                                                if (flag != 0 && flag == 1) {
                                                                                                    pc = 12;
                                                                                                    continue;
                                                                                                }
                                                                                                break advance;
                                                                                            }
                                                                                            case -21:
                                                                                                pc = 1;
                                                                                                continue;
                                                                                            case -20:
                                                                                                pc = 61;
                                                                                                continue;
                                                                                            // -19 runs frame step 36 and jumps to position 60
                                                                                            // when the int result is 0; otherwise it advances to
                                                                                            // pc + 1.
                                                                                            case -19: {
                                                                                                frame.run(36);
                                                                                                if (frame.intResult == 0) {
                                                                                                    pc = 60;
                                                                                                    continue;
                                                                                                }
                                                                                                break advance;
                                                                                            }
                                                                                            // -18 follows the same pattern as -11 below: int
                                                                                            // argument 1, then frame steps 1 and 24, then the
                                                                                            // int result is kept, here in secondState for later
                                                                                            // -10 steps.
                                                                                            case -18: {
                                                                                                frame.intArg = 1;
                                                                                                frame.run(1);
                                                                                                frame.run(24);
                                                                                                secondState = frame.intResult;
                                                                                                break advance;
                                                                                            }
                                                                                            // -17 passes firstState as the int argument to frame
                                                                                            // step 10, which runs after the runStep10 block
                                                                                            // closes.
                                                                                            case -17:
                                                                                                frame.intArg = firstState;
                                                                                                break runStep10;
                                                                                            // -16 through -6 leave the switch through their
                                                                                            // labels; the code reached for each one follows the
                                                                                            // matching closing brace below.
                                                                                            case -16:
                                                                                                break hashResult;
                                                                                            case -15:
                                                                                                break throwResult;
                                                                                            case -14:
                                                                                                break jumpTo63;
                                                                                            case -13:
                                                                                                break jumpTo65;
                                                                                            case -12:
                                                                                                break checkAt26;
                                                                                            case -11:
                                                                                                break storeFirst;
                                                                                            case -10:
                                                                                                break runWithSecond;
                                                                                            case -9:
                                                                                                break returnResult;
                                                                                            case -8:
                                                                                                break jumpTo45;
                                                                                            case -7:
                                                                                                break jumpTo14;
                                                                                            case -6:
                                                                                                break;
                                                                                            // -5 gets an object from frame steps 1 and 2 and
                                                                                            // calls a no-argument method on it, resolved and
                                                                                            // cached by MethodLookup under a fixed key. The
                                                                                            // return value goes to frame step 3 through arg.
                                                                                            case -5: {
                                                                                                frame.intArg = 1;
                                                                                                frame.run(1);
                                                                                                frame.run(2);
                                                                                                Object receiver = frame.result;
                                                                                                Object value;
                                                                                                try {
                                                                                                    // getCached is tried first. On a miss, resolve is
                                                                                                    // given values computed from platform calls together
                                                                                                    // with a fixed key and name, and its result is used
                                                                                                    // as a Method.
                                                                                                    Object member = MethodLookup.getCached(-1120260448);
                                                                                                    if (member == null) {
                                                                                                        int memberId = 50175 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                                                                        char memberKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                                                                                        float complexToFloat = TypedValue.complexToFloat(0);
                                                                                                        member = MethodLookup.resolve(memberId, memberKey, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23, -2013374011, false, "As", new Class[0]);
                                                                                                    }
                                                                                                    value = ((Method) member).invoke(receiver, null);
                                                                                                } catch (Throwable caught) {
                                                                                                    // When the error has a cause, the cause is thrown in
                                                                                                    // place of the wrapper, so a failure inside the
                                                                                                    // invoked method surfaces as its own exception. The
                                                                                                    // throw lands in the catch after the switch and goes
                                                                                                    // to the error check.
                                                                                                    Throwable cause = caught.getCause();
                                                                                                    if (cause != null) {
                                                                                                        throw cause;
                                                                                                    }
                                                                                                    throw caught;
                                                                                                }
                                                                                                frame.arg = value;
                                                                                                frame.run(3);
                                                                                                break advance;
                                                                                            }
                                                                                            // -4 reads a static field, resolved and cached
                                                                                            // through MethodLookup the same way, and passes its
                                                                                            // value to frame step 3. Unlike the method calls, a
                                                                                            // failure here is not unwrapped.
                                                                                            case -4: {
                                                                                                Object member = MethodLookup.getCached(1860542697);
                                                                                                if (member == null) {
                                                                                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                                                                    int memberId = 50176 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                                                                                    char memberKey = (char) (android.os.Process.getGidForName("") + 1);
                                                                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                                                                    member = MethodLookup.resolve(memberId, memberKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 22, 1411504012, false, "Build", null);
                                                                                                }
                                                                                                frame.arg = ((Field) member).get(null);
                                                                                                frame.run(3);
                                                                                                break advance;
                                                                                            }
                                                                                            // -3 treats the object from frame steps 1 and 2 as a
                                                                                            // Context and passes it to a static method that
                                                                                            // takes one Context; the return value is ignored. An
                                                                                            // object that is not a Context fails the cast and
                                                                                            // goes to the error check.
                                                                                            case -3: {
                                                                                                frame.intArg = 1;
                                                                                                frame.run(1);
                                                                                                frame.run(2);
                                                                                                Context context = (Context) frame.result;
                                                                                                try {
                                                                                                    Object[] callArgs = {context};
                                                                                                    Object member = MethodLookup.getCached(1193218612);
                                                                                                    if (member == null) {
                                                                                                        member = MethodLookup.resolve((android.os.Process.myPid() >> 22) + 27545, (char) View.resolveSize(0, 0), 15 - TextUtils.lastIndexOf("", '0'), 2111530321, false, "Billing", new Class[]{Context.class});
                                                                                                    }
                                                                                                    ((Method) member).invoke(null, callArgs);
                                                                                                    break advance;
                                                                                                } catch (Throwable caught) {
                                                                                                    Throwable cause = caught.getCause();
                                                                                                    if (cause != null) {
                                                                                                        throw cause;
                                                                                                    }
                                                                                                    throw caught;
                                                                                                }
                                                                                            }
                                                                                            // -2 expects frame steps 1 and 2 to yield this
                                                                                            // service type and passes its application context on
                                                                                            // to frame step 3.
                                                                                            case -2: {
                                                                                                frame.intArg = 1;
                                                                                                frame.run(1);
                                                                                                frame.run(2);
                                                                                                frame.arg = ((TtpService) frame.result).getApplicationContext();
                                                                                                frame.run(3);
                                                                                                break advance;
                                                                                            }
                                                                                            case -1:
                                                                                                pc = 8;
                                                                                                continue;
                                                                                            // Zero, positive values and negatives below -23 have
                                                                                            // no case of their own and move on to next.
                                                                                            default:
                                                                                                break advance;
                                                                                        }
                                                                                    } catch (Throwable caught) {
                                                                                        // Any failure while dispatching or inside the cases
                                                                                        // above, including a pc past the last code, is
                                                                                        // recorded and taken to the error check.
                                                                                        stepError = caught;
                                                                                        break dispatchFailed;
                                                                                    }
                                                                                    // Reached by -6. Like -5, it calls a resolved
                                                                                    // no-argument method on the object from frame steps
                                                                                    // 1 and 2 and passes the return value to frame step
                                                                                    // 3, but its failures are routed through the failed
                                                                                    // and opFailed labels instead of the dispatch catch.
                                                                                    Object receiver;
                                                                                    try {
                                                                                        frame.intArg = 1;
                                                                                        frame.run(1);
                                                                                        frame.run(2);
                                                                                        receiver = frame.result;
                                                                                    } catch (Throwable caught) {
                                                                                        stepError = caught;
                                                                                        break failed;
                                                                                    }
                                                                                    Object value;
                                                                                    try {
                                                                                        Object member = MethodLookup.getCached(-753014719);
                                                                                        if (member == null) {
                                                                                            int memberId = TextUtils.lastIndexOf("", '0', 0, 0) + 50116;
                                                                                            char memberKey = (char) (View.resolveSizeAndState(0, 0, 0) + 45478);
                                                                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                                                            member = MethodLookup.resolve(memberId, memberKey, 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), -371613916, false, "deployment", new Class[0]);
                                                                                        }
                                                                                        value = ((Method) member).invoke(receiver, null);
                                                                                    } catch (Throwable caught) {
                                                                                        try {
                                                                                            Throwable cause = caught.getCause();
                                                                                            if (cause != null) {
                                                                                                throw cause;
                                                                                            }
                                                                                            throw caught;
                                                                                        } catch (Throwable rethrown) {
                                                                                            stepError = rethrown;
                                                                                            break opFailed;
                                                                                        }
                                                                                    }
                                                                                    try {
                                                                                        frame.arg = value;
                                                                                        frame.run(3);
                                                                                        break advance;
                                                                                    } catch (Throwable caught) {
                                                                                        stepError = caught;
                                                                                        break opFailed;
                                                                                    }
                                                                                }
                                                                                // Reached by -7. The blocks that follow are reached,
                                                                                // in order, by -8, -9, -10 and so on down to -16.
                                                                                try {
                                                                                    pc = 14;
                                                                                    continue;
                                                                                } catch (Throwable caught) {
                                                                                    stepError = caught;
                                                                                    break opFailed;
                                                                                }
                                                                            }
                                                                            try {
                                                                                pc = 45;
                                                                                continue;
                                                                            } catch (Throwable caught) {
                                                                                stepError = caught;
                                                                                break opFailed;
                                                                            }
                                                                        }
                                                                        // -9 is the only normal way out: frame step 8 runs
                                                                        // and its object result becomes the value of
                                                                        // createMessageHandler.
                                                                        try {
                                                                            frame.run(8);
                                                                            return frame.result;
                                                                        } catch (Throwable caught) {
                                                                            stepError = caught;
                                                                            break opFailed;
                                                                        }
                                                                    }
                                                                    // -10 passes the shared secondState to frame step 10
                                                                    // and advances.
                                                                    try {
                                                                        frame.intArg = secondState;
                                                                        frame.run(10);
                                                                        break advance;
                                                                    } catch (Throwable caught) {
                                                                        stepError = caught;
                                                                        break opFailed;
                                                                    }
                                                                }
                                                                // -11 runs frame step 1 with int argument 1, then
                                                                // frame step 24, and stores the int result in
                                                                // firstState; later -17 steps pass it back to step
                                                                // 10.
                                                                try {
                                                                    frame.intArg = 1;
                                                                    frame.run(1);
                                                                    frame.run(24);
                                                                    firstState = frame.intResult;
                                                                    break advance;
                                                                } catch (Throwable caught) {
                                                                    stepError = caught;
                                                                    break opFailed;
                                                                }
                                                            }
                                                            // -12 runs frame step 26 and jumps to position 38
                                                            // when its int result is 0; otherwise it advances.
                                                            try {
                                                                frame.run(26);
                                                                if (frame.intResult == 0) {
                                                                    pc = 38;
                                                                    continue;
                                                                }
                                                                break advance;
                                                            } catch (Throwable caught) {
                                                                stepError = caught;
                                                                break opFailed;
                                                            }
                                                        }
                                                        try {
                                                            pc = 65;
                                                            continue;
                                                        } catch (Throwable caught) {
                                                            stepError = caught;
                                                            break opFailed;
                                                        }
                                                    }
                                                    try {
                                                        pc = 63;
                                                        continue;
                                                    } catch (Throwable caught) {
                                                        stepError = caught;
                                                        break opFailed;
                                                    }
                                                }
                                                // -15 runs frame step 8 and throws its result as a
                                                // Throwable. That throw is caught at once, so it
                                                // goes through the error check like any other
                                                // failure. A null result fails with
                                                // NullPointerException and a non-Throwable with
                                                // ClassCastException instead.
                                                try {
                                                    frame.run(8);
                                                    throw (Throwable) frame.result;
                                                } catch (Throwable caught) {
                                                    stepError = caught;
                                                    break opFailed;
                                                }
                                            }
                                            // -16 takes the hash code of the object from frame
                                            // steps 1 and 2 as the int argument and then falls
                                            // into frame step 10, as -17 does.
                                            try {
                                                frame.intArg = 1;
                                                frame.run(1);
                                            } catch (Throwable caught) {
                                                stepError = caught;
                                                break opFailed;
                                            }
                                            try {
                                                frame.run(2);
                                                // A null result from frame step 2 throws
                                                // NullPointerException here, recorded like any other
                                                // failure.
                                                frame.intArg = frame.result.hashCode();
                                                break runStep10;
                                            } catch (Throwable caught) {
                                                stepError = caught;
                                            }
                                        }
                                        // Every failure recorded in the opFailed region ends up
                                        // here and skips frame step 10.
                                        break failed;
                                    }
                                    try {
                                        // Shared by -17 and -16, which set intArg before breaking
                                        // out of runStep10.
                                        frame.run(10);
                                        break advance;
                                    } catch (Throwable caught) {
                                        stepError = caught;
                                    }
                                }
                            }
                            // Errors raised by steps 41..45 are handed to the frame's handler at step 39.
                            if (next < 41 || next > 45) {
                                // Outside the range, the error leaves the loop, and the outer
                                // catch passes it to sneakyThrow without unwrapping.
                                throw stepError;
                            }
                            // next is normally pc + 1, so an error at position 42 has next 43 and
                            // is handled, while one at 45 has next 46 and is rethrown. The error
                            // is stored in arg, frame step 39 runs, and the loop resumes with
                            // position 39's code.
                            frame.arg = stepError;
                            pc = 39;
                            frame.run(39);
                            continue;
                        }
                        // This is the normal advance: pc becomes pc + 1, or 40 after case -22. A
                        // pc past the last code fails at the next dispatch.
                        pc = next;
                    }
                }
            }
            // Reached only when splitting or converting fails. The cause is thrown in place of its
            // wrapper, such as the exception behind an InvocationTargetException from
            // Method.invoke.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement is never reached; it only lets
            // the method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased, so no check happens at run time. Any Throwable,
     * checked or not, is thrown as is, while callers see only a RuntimeException return type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
