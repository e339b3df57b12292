/*
 * Builds the service's message handler by running a small code-driven interpreter.
 * createMessageHandler first uses decode, which reads the static byte table and seed set up by the
 * static initializer, to get class and method names. Through reflection it turns a decoded
 * argument string into an array of integer codes, then steps through those codes. Each code goes
 * to HandlerInterpreter.execute, and the switch dispatches on the negative opcode that comes back.
 * The cases pass values through the interpreter's shared fields (argCount, operand, value,
 * intResult) to reach the Application, build a DaggerSimulatedCotsComponent with a module made by
 * a reflectively resolved constructor, and ask that component for a message handler.
 */
package com.stripe.cots.aidlservice;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.shield.reflection.ReflectionFinder;
import com.stripe.cots.simulator.DaggerSimulatedCotsComponent;
import com.stripe.cots.simulator.SimulatedCotsComponent;

import java.lang.reflect.Constructor;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Overrides only attachBaseContext, createMessageHandler and onCreate, and the first and last
 * simply delegate to AbstractCotsService.
 */
public final class SimulatedCotsService extends AbstractCotsService {
    /**
     * Used as a decode length, both directly and with bit 0x80 set, so changing it changes the
     * length of the strings that are built.
     */
    private static int seed;
    /**
     * Shared table read by decode and also indexed directly for the lengths, bases and offsets
     * handed to decode, so its layout and those fixed indices have to change together.
     */
    private static byte[] stringData;
    /**
     * Written only by opcode -12. Because it is static, the last value is shared by every instance
     * and every call.
     */
    private static int lastResult;
    /**
     * Argument count that opcode -11 stores into the interpreter before execute(11).
     */
    private static int defaultArgCount;

    static {
        // The assignments to seed and stringData here do not last, because initStringData runs
        // right after and replaces both.
        seed = 0;
        stringData = null;
        initStringData();
        lastResult = 0;
        defaultArgCount = 1;
    }

    /**
     * Public, so calling it again swaps the table and seed for every later decode in the process.
     */
    public static void initStringData() {
        stringData = new byte[]{};
        seed = 7;
    }

    // Rebuilds an encoded string from the shared byte table into out[0].
    private static void decode(short lastIndex, int base, int offset, Object[] out) {
        // Produces exactly lastIndex + 1 bytes, so a lastIndex of 3 gives 4 bytes.
        int length = lastIndex + 1;
        // The running byte value starts at 118 minus base. For example, a base of 18 gives a first
        // byte of 100.
        int value = 118 - base;
        byte[] data = stringData;
        // Start index into the table. An offset of 41 starts reading at index 139.
        int cursor = 180 - offset;
        byte[] result = new byte[length];
        decoding: {
            int delta;
            int position;
            int written;
            // With no table, nothing is written before the loop, and the first step subtracts the
            // whole length as its delta.
            if (data == null) {
                delta = length;
                position = cursor;
                written = 0;
            } else {
                int first = 0;
                written = first + 1;
                // The first output byte is the starting value itself. When the length is 1, the
                // result stops here.
                result[first] = (byte) value;
                if (written == length) {
                    break decoding;
                }
                delta = data[cursor];
                position = cursor;
                // From here on, position tracks the table index and cursor holds the running byte
                // value.
                cursor = value;
            }
            while (true) {
                position++;
                int slot = written;
                // Each byte is the previous value minus the table delta plus 2. For example, a
                // value of 100 with a delta of 5 gives 97, and only the low 8 bits are stored.
                cursor = cursor + -delta + 2;
                written = slot + 1;
                result[slot] = (byte) cursor;
                if (written == length) {
                    break;
                }
                // The next delta is read only when more bytes are needed, so the table is read at
                // most length - 1 times.
                delta = data[position];
            }
        }
        // The hibyte form of the String constructor, given 0, turns each byte into a char with a
        // zero high byte, that is byte & 0xFF.
        out[0] = new String(result, 0);
    }

    @Override // com.stripe.cots.aidlservice.AbstractCotsService
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override // com.stripe.cots.aidlservice.AbstractCotsService
    @Nullable
    public Object createMessageHandler(@NotNull Continuation<? super Object> continuation) {
        // Any throwable, checked or not, ends up at throwIt, so this method can rethrow it without
        // declaring it.
        try {
            // The interpreter holds this service and the continuation, and every opcode case below
            // passes its inputs and outputs through this one object.
            HandlerInterpreter interpreter = new HandlerInterpreter(this, continuation);
            // Sets bit 0x80 of seed, so with seed 7 the lastIndex is 135 and the receiver string
            // has 136 chars.
            short receiverLength = (short) (seed | 0x80);
            Object[] receiverOut = new Object[1];
            decode(receiverLength, (byte) 73, (short) 176, receiverOut);
            String receiver = (String) receiverOut[0];
            byte[] table = stringData;
            short argumentLength = (short) table[55];
            // Offset shared by the argument, owner-class, parameter-type and factory argument-type
            // decodes.
            short commonOffset = (short) 41;
            Object[] argumentOut = new Object[1];
            decode(argumentLength, (byte) (argumentLength | 0x4a), commonOffset, argumentOut);
            String argument = (String) argumentOut[0];
            Throwable error;
            // Any failure in the reflective parsing stores the throwable in error and jumps past
            // the interpreter to the unwrap-and-rethrow at the end.
            parse: {
                Object[] parts;
                try {
                    Object[] callArgs = {argument};
                    short ownerLength = (short) table[39];
                    byte ownerBase = (byte) table[22];
                    Object[] ownerOut = new Object[1];
                    decode(ownerLength, ownerBase, commonOffset, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    short methodLength = (short) table[78];
                    byte methodBase = (byte) table[41];
                    Object[] methodOut = new Object[1];
                    decode(methodLength, methodBase, (short) 26, methodOut);
                    String methodName = (String) methodOut[0];
                    // Decoded with the same length, base and offset as the owner class, so the
                    // parameter type is the owner class itself.
                    short paramLength = (short) table[39];
                    byte paramBase = (byte) table[22];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decode(paramLength, paramBase, commonOffset, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // Calls the decoded one-argument method with receiver as the target and the
                    // decoded argument as its parameter. A result that is not an Object[] raises
                    // ClassCastException, which lands in the catch below.
                    parts = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(receiver, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break parse;
                }
                // One code per element of the reflective result, filled in order.
                int[] codes = new int[parts.length];
                int i = 0;
                while (true) {
                    if (i < parts.length) {
                        Object part = parts[i];
                        int intValue;
                        try {
                            // For each element, a static one-argument method converts it to an
                            // object, and a no-argument method then yields an Integer that is
                            // unboxed into codes[i].
                            Object[] factoryArgs = {part};
                            byte[] lookup = stringData;
                            short factoryClassLength = (short) (lookup[170] - 1);
                            byte factoryClassBase = (byte) lookup[22];
                            short factoryClassOffset = (short) (lookup[141] - 1);
                            Object[] factoryClassOut = new Object[1];
                            decode(factoryClassLength, factoryClassBase, factoryClassOffset, factoryClassOut);
                            Class<?> factoryClass = Class.forName((String) factoryClassOut[0]);
                            short factoryLength = (short) lookup[42];
                            byte factoryBase = (byte) lookup[55];
                            Object[] factoryOut = new Object[1];
                            // factoryLength serves as both the length and the offset for this
                            // decode.
                            decode(factoryLength, factoryBase, factoryLength, factoryOut);
                            String factoryName = (String) factoryOut[0];
                            short argTypeLength = (short) lookup[39];
                            byte argTypeBase = (byte) lookup[22];
                            Class[] argTypes = new Class[1];
                            Object[] argTypeOut = new Object[1];
                            decode(argTypeLength, argTypeBase, commonOffset, argTypeOut);
                            argTypes[0] = Class.forName((String) argTypeOut[0]);
                            Object boxed = factoryClass.getMethod(factoryName, argTypes).invoke(null, factoryArgs);
                            // Decoded with exactly the same arguments as factoryClass, so the
                            // getter is looked up on the same class.
                            short boxedClassLength = (short) (lookup[170] - 1);
                            byte boxedClassBase = (byte) lookup[22];
                            short boxedClassOffset = (short) (lookup[141] - 1);
                            Object[] boxedClassOut = new Object[1];
                            decode(boxedClassLength, boxedClassBase, boxedClassOffset, boxedClassOut);
                            Class<?> boxedClass = Class.forName((String) boxedClassOut[0]);
                            short getterLength = (short) seed;
                            byte getterBase = (byte) lookup[29];
                            short getterOffset = (short) lookup[55];
                            Object[] getterOut = new Object[1];
                            decode(getterLength, getterBase, getterOffset, getterOut);
                            // The null arguments to getMethod and invoke mean a method with no
                            // parameters. A null return fails on unboxing and lands in the catch
                            // below.
                            intValue = (Integer) boxedClass.getMethod((String) getterOut[0], null).invoke(boxed, null);
                        } catch (Throwable caught) {
                            error = caught;
                            // Leaves the code-building loop with error set, skipping the
                            // interpreter entirely.
                            break;
                        }
                        codes[i] = intValue;
                        i++;
                        continue;
                    }
                    // pc indexes codes. The only way out of this loop is the return in case -10 or
                    // a thrown exception.
                    int pc = 0;
                    while (true) {
                        // Computed before execute so the catch block can tell which step failed.
                        int nextPc = pc + 1;
                        try {
                            int op = interpreter.execute(codes[pc]);
                            // Preset so that any case that continues without setting pc (such as
                            // -8) resumes at code 16. Cases that break fall through to pc = nextPc
                            // instead.
                            pc = 16;
                            switch (op) {
                                case -19:
                                    pc = 39;
                                    continue;
                                case -18:
                                    {
                                        interpreter.execute(25);
                                        int status = interpreter.intResult;
                                        pc = 34;
                                        // The test reduces to status == 94. Only 94 jumps to 14,
                                        // and every other status goes to 34.
                                        if (status != 74 && status == 94) {
                                            pc = 14;
                                        }
                                        continue;
                                    }
                                case -17:
                                    {
                                        interpreter.argCount = 1;
                                        interpreter.execute(3);
                                        interpreter.execute(4);
                                        // The operand's hashCode becomes the argument count for
                                        // execute(11).
                                        interpreter.argCount = interpreter.operand.hashCode();
                                        interpreter.execute(11);
                                        break;
                                    }
                                case -16:
                                    {
                                        interpreter.execute(9);
                                        // Throws the operand. When nextPc is between 35 and 39,
                                        // the catch below handles it instead of letting it
                                        // propagate.
                                        throw (Throwable) interpreter.operand;
                                    }
                                case -15:
                                    pc = 40;
                                    continue;
                                case -14:
                                    pc = 42;
                                    continue;
                                case -13:
                                    {
                                        interpreter.execute(22);
                                        // A zero result jumps to 32. Anything else moves on to the
                                        // next code.
                                        pc = interpreter.intResult == 0 ? 32 : nextPc;
                                        continue;
                                    }
                                case -12:
                                    {
                                        interpreter.argCount = 1;
                                        interpreter.execute(3);
                                        interpreter.execute(19);
                                        lastResult = interpreter.intResult;
                                        break;
                                    }
                                case -11:
                                    {
                                        interpreter.argCount = defaultArgCount;
                                        interpreter.execute(11);
                                        break;
                                    }
                                case -10:
                                    {
                                        interpreter.execute(9);
                                        // The only normal return: the handler is whatever operand
                                        // execute(9) leaves.
                                        return interpreter.operand;
                                    }
                                case -9:
                                    pc = 1;
                                    continue;
                                case -8:
                                    continue;
                                case -7:
                                    {
                                        interpreter.argCount = 1;
                                        interpreter.execute(3);
                                        interpreter.execute(4);
                                        // Asks the built component for the message handler and
                                        // hands it back through value and execute(1).
                                        interpreter.value = ((SimulatedCotsComponent) interpreter.operand).provideMessageHandler();
                                        interpreter.execute(1);
                                        break;
                                    }
                                case -6:
                                    {
                                        interpreter.argCount = 1;
                                        interpreter.execute(3);
                                        interpreter.execute(4);
                                        interpreter.value = ((DaggerSimulatedCotsComponent.Builder) interpreter.operand).build();
                                        interpreter.execute(1);
                                        break;
                                    }
                                case -5:
                                    {
                                        // Two operands are read in order: the builder first, then
                                        // the module passed to setAppModule.
                                        interpreter.argCount = 2;
                                        interpreter.execute(3);
                                        interpreter.execute(4);
                                        DaggerSimulatedCotsComponent.Builder builder = (DaggerSimulatedCotsComponent.Builder) interpreter.operand;
                                        interpreter.execute(4);
                                        interpreter.value = builder.setAppModule(interpreter.operand);
                                        interpreter.execute(1);
                                        break;
                                    }
                                case -4:
                                    {
                                        interpreter.argCount = 1;
                                        interpreter.execute(3);
                                        interpreter.execute(4);
                                        // The operand must be an Application. It is the sole
                                        // constructor argument.
                                        Application application = (Application) interpreter.operand;
                                        Object instance;
                                        try {
                                            Object[] constructorArgs = {application};
                                            // Returns the constructor cached under this key, or
                                            // null if it has not been resolved yet, in which case
                                            // resolve is called with the parameter list
                                            // (Application).
                                            Object constructor = ReflectionFinder.cached(2020557075);
                                            if (constructor == null) {
                                                char charArg = (char) (MotionEvent.axisFromString("") + 1);
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                constructor = ReflectionFinder.resolve(charArg,
                                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                        + 16822, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23,
                                                        2125404542, false, null, new Class[]{Application.class});
                                            }
                                            instance = ((Constructor) constructor).newInstance(constructorArgs);
                                        } catch (Throwable caught) {
                                            // Unwraps the reflective wrapper so the constructor's
                                            // own exception is the one that surfaces.
                                            Throwable cause = caught.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw caught;
                                        }
                                        interpreter.value = instance;
                                        interpreter.execute(1);
                                        break;
                                    }
                                case -3:
                                    {
                                        interpreter.argCount = 1;
                                        interpreter.execute(3);
                                        interpreter.execute(4);
                                        // Reads the Application from a SimulatedCotsService
                                        // operand.
                                        interpreter.value = ((SimulatedCotsService) interpreter.operand).getApplication();
                                        interpreter.execute(1);
                                        break;
                                    }
                                case -2:
                                    {
                                        interpreter.value = DaggerSimulatedCotsComponent.builder();
                                        interpreter.execute(1);
                                        break;
                                    }
                                case -1:
                                    pc = 11;
                                    continue;
                                default:
                                    break;
                            }
                            // Reached by every case that breaks, including unknown opcodes, which
                            // just move to the next code.
                            pc = nextPc;
                        } catch (Throwable caught) {
                            // Only failures at pc 34 through 38 are recovered: the throwable goes
                            // into value, execute(28) runs, and execution resumes at 33. All
                            // others escape to throwIt.
                            if (nextPc < 35 || nextPc > 39) {
                                throw caught;
                            }
                            interpreter.value = caught;
                            interpreter.execute(28);
                            pc = 33;
                        }
                    }
                }
            }
            // Reached only after a reflection failure while building the codes. A wrapped cause is
            // thrown in place of its wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw throwIt(undeclared);
        }
    }

    @Override // com.stripe.cots.aidlservice.AbstractCotsService
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown unwrapped. The
     * RuntimeException return type lets callers write throw throwIt(...) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException throwIt(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
