/*
 * Builds a message handler by rebuilding strings from a static byte table, using them to
 * reflectively call a method that returns an array, and turning each array element into an int
 * through two more reflective calls. The ints are fed one at a time into a StackMachine. The
 * machine handles its own codes and hands back negative codes, which the loop here turns into
 * index jumps, reflective member calls through MethodLookup, or a return of the machine's popped
 * value. The table and offset are filled by the static initializer before any string is rebuilt,
 * and storedFrameSize and lastResult are static, so all instances share them.
 */
package com.stripe.cots.aidlservice.simulated;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.reflect.MethodLookup;
import com.stripe.cots.aidlservice.AbstractTtpService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SimulatedTtpService extends AbstractTtpService {

    /**
     * Base added to the lengthKey arguments of several decodeString calls; set together with the
     * table.
     */
    private static int offset = 0;
    private static byte[] encodedData = null;
    /**
     * Invoked from the static initializer, so the table is present before any instance method can
     * rebuild a string.
     */
    public static void initEncodedData() {
        encodedData = new byte[] { 86, 100, -95, -75, 2, -7, -1, 3, -8, 4, -8, -1, 4, -9, -1, 5, -10, -1, 6, -11, -1, 7, -12, 7, -11, 8, -12, -1, 8, -13, -1, 9, -14, 9, -13, 10, -14, -1, 10, -15, 3, -3, -6, -1, 2, -3, -6, -1, 2, -2, -7, 3, -1, -8, 3, 0, -9, 3, 1, -10, 3, 2, -11, 3, 3, -12, -1, 2, -1, -8, 3, 6, -15, -1, 2, 0, -9, -1, 2, 1, -10, -1, 2, 2, -11, -1, 2, 2, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 31, -4, -11, 3, -9, -5, -6, -5, 9, -11, 19, -23, -53, 60, -13, 11, -9, -59, 25, 35, 4, -17, 0, -4, 11, -23, 9, 7, -18, -24, 21, 3, 4, -32, 9, 9, 7, -18 };
        offset = 67;
    }
    // Builds a string from the encoded table: each character is the previous one plus the next table entry plus 2
    private static void decodeString(byte indexKey, short lengthKey, int seedKey, Object[] out) {
        byte[] cipher = SimulatedTtpService.encodedData;
        // Each key is subtracted from a fixed constant: for example, a lengthKey of 80 gives a
        // 5-character result.
        int len = 85 - lengthKey;
        int step = 118 - seedKey;
        int idx = 128 - indexKey;
        byte[] res = new byte[len];
        int i = 0;
        // With no table loaded, the start value is shifted by len + 2.
        if(cipher == null) {
            step = step + len + 2;
        }
        while(true) {
            // The index is advanced before use, so the table entries read start one past 128 -
            // indexKey, and only len - 1 entries are read.
            idx++;
            res[i++] = (byte)step;
            if(i == len) {
                // The two-argument String constructor uses each byte as the low 8 bits of a char
                // with a zero high byte, so negative bytes become chars from 128 to 255.
                out[0] = new String(res, 0);
                return;
            }
            // step is an int and may grow past the byte range; only its low 8 bits survive the
            // cast when it is stored.
            step = step + cipher[idx] + 2;
        }
    }
    static { SimulatedTtpService.initEncodedData(); }
    /**
     * Read into the machine's frameSize by code -11 before pushing it; nothing shown writes it.
     */
    private static int storedFrameSize = 0;
    /**
     * Written by code -12 with the int the machine reads from its frame; shared by every instance.
     */
    private static int lastResult = 1;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Only code -10 leaves the dispatch loop normally, returning the machine's popped value; every
     * other exit is a thrown exception, rethrown unchecked through sneakyThrow.
     */
    @Override
    @Nullable
    public Object createMessageHandler(@NotNull Continuation<? super Object> continuation) {
        try {
            // The machine keeps this service and the continuation in object slots 4 and 5 from the
            // start.
            StackMachine vm = new StackMachine(this, continuation);
            byte[] table = SimulatedTtpService.encodedData;
            byte key = table[55];

            Object[] receiverOut = new Object[1];
            SimulatedTtpService.decodeString(((byte)125), key, ((byte)(key | 0x49)), receiverOut);
            String receiver = (String) receiverOut[0];
            byte argumentKey = (byte) 41;
            Object[] argumentOut = new Object[1];
            SimulatedTtpService.decodeString(argumentKey, ((byte)84), ((byte)74), argumentOut);
            String argument = (String) argumentOut[0];
            Object[] result;
            try {
                int base = SimulatedTtpService.offset;
                Object[] classOut = new Object[1];
                // The class name is rebuilt from the table and loaded by name; the parameter type
                // below is rebuilt with the same three keys, so the method found takes one
                // argument of this same class.
                SimulatedTtpService.decodeString(argumentKey, ((byte)(base + 2)), ((byte)(-table[22])), classOut);
                Class<?> ownerClass = Class.forName((String) classOut[0]);
                Object[] methodOut = new Object[1];
                SimulatedTtpService.decodeString(((byte)(table[116] + 1)), ((byte)80), table[7], methodOut);
                String methodName = (String) methodOut[0];
                Class<?>[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                SimulatedTtpService.decodeString(argumentKey, ((byte)(base + 2)), ((byte)(-table[22])), paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                // The rebuilt receiver string is the invocation target and the rebuilt argument
                // string the single argument; the result must be an Object[] or the cast throws.
                result = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(receiver, new Object[]{argument});
            } catch (Throwable e) {
                // Reflective calls wrap failures from the called code, so the cause is thrown when
                // present and the original throwable otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Converts each element into an instruction code
            int[] output = new int[result.length];
            int i;
            for(i = 0; i < result.length; ++i) {
                Object element = result[i];
                int code;
                try {
                    byte[] data = SimulatedTtpService.encodedData;
                    int base = SimulatedTtpService.offset;
                    Object[] classOut = new Object[1];
                    // Uses the same keys as the value class lookup further down, so both
                    // reflective steps run against one class.
                    SimulatedTtpService.decodeString(((byte)(data[128] + 1)), ((byte)(base + 1)), ((byte)(-data[22])), classOut);
                    Class<?> converterClass = Class.forName((String) classOut[0]);
                    byte nameKey = data[18];
                    Object[] nameOut = new Object[1];
                    SimulatedTtpService.decodeString(nameKey, ((byte)(nameKey | 0x48)), data[55], nameOut);
                    String converterName = (String) nameOut[0];
                    Class<?>[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    SimulatedTtpService.decodeString(argumentKey, ((byte)(base + 2)), ((byte)(-data[22])), paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // Invoked with a null target, so the converter method must be static.
                    Object converted = converterClass.getMethod(converterName, paramTypes).invoke(null, new Object[]{element});
                    Object[] valueClassOut = new Object[1];
                    SimulatedTtpService.decodeString(((byte)(data[128] + 1)), ((byte)(base + 1)), ((byte)(-data[22])), valueClassOut);
                    Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                    byte valueKey = data[55];
                    Object[] valueNameOut = new Object[1];
                    SimulatedTtpService.decodeString(valueKey, ((byte)(valueKey | 0x4d)), ((byte)(-data[29])), valueNameOut);
                    // The no-argument method called on the converted object must return an
                    // Integer, which is unboxed into the instruction code.
                    code = (Integer) valueClass.getMethod((String) valueNameOut[0], (Class<?>[]) null).invoke(converted, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                output[i] = code;
            }
            i = 0;

            // Runs the instruction codes; negative results from the machine are handled here
            while(true) {
                // i is advanced before the call, so output[i - 1] runs and a jump that sets i to n
                // makes output[n] the next code, e.g. code -9 sets i to 1 and output[1] runs next.
                ++i;
                switch(vm.execute(output[i - 1])) {
                    case -15: {
                        i = 14;
                        break;
                    }
                    case -14: {
                        i = 27;
                        break;
                    }
                    case -13: {
                        // Code 18 pops an int and sets result to 1 only when it was zero; a zero
                        // value lets execution continue in order, any other value jumps to index
                        // 26.
                        vm.execute(18);
                        if(vm.result != 0) {
                            break;
                        }
                        i = 26;
                        break;
                    }
                    case -12: {
                        // Frame of one: code 3 sets the read index to the top slot and code 17
                        // copies the int there into result, which is kept across calls in
                        // lastResult.
                        vm.frameSize = 1;
                        vm.execute(3);
                        vm.execute(17);
                        SimulatedTtpService.lastResult = vm.result;
                        break;
                    }
                    case -11: {
                        vm.frameSize = SimulatedTtpService.storedFrameSize;
                        vm.execute(11);
                        break;
                    }
                    case -10: {
                        // Code 9 copies and clears the top object without moving stackTop; that
                        // object is the handler's return value.
                        vm.execute(9);
                        return vm.poppedValue;
                    }
                    case -9: {
                        i = 1;
                        break;
                    }
                    case -8: {
                        i = 16;
                        break;
                    }
                    case -7: {
                        // Frame of one: code 3 lowers the stack top by one and code 4 reads that
                        // slot as the call target.
                        vm.frameSize = 1;
                        vm.execute(3);
                        vm.execute(4);
                        Object target = vm.poppedValue;
                        Object value;
                        try {
                            Object member = MethodLookup.getCached(-2133602945);
                            if (member == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int lookupId = 22625 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                char lookupChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                // Cast to Method below and invoked with no arguments; the value is
                                // pushed back through pushValue and code 1.
                                member = MethodLookup.resolveMember(lookupId, lookupChar,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 46,
                                        -1172850150, false, "Billing", new Class[0]);
                            }
                            value = ((Method) member).invoke(target, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        vm.pushValue = value;
                        vm.execute(1);
                        break;
                    }
                    case -6: {
                        vm.frameSize = 1;
                        vm.execute(3);
                        vm.execute(4);
                        Object target = vm.poppedValue;
                        Object value;
                        try {
                            Object member = MethodLookup.getCached(906402580);
                            if (member == null) {
                                member = MethodLookup.resolveMember((ViewConfiguration.getWindowTouchSlop() >> 8) + 22505,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        55 - TextUtils.lastIndexOf("", '0', 0),
                                        214101105, false, "Connect", new Class[0]);
                            }
                            value = ((Method) member).invoke(target, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        vm.pushValue = value;
                        vm.execute(1);
                        break;
                    }
                    case -5: {
                        // Frame of two: the first code 4 reads the lower slot as the target, the
                        // second reads the next slot as the single argument.
                        vm.frameSize = 2;
                        vm.execute(3);
                        vm.execute(4);
                        Object target = vm.poppedValue;
                        vm.execute(4);
                        Object parameter = vm.poppedValue;
                        Object value;
                        try {
                            Object[] arguments = {parameter};
                            Object member = MethodLookup.getCached(480796083);
                            if (member == null) {
                                int lookupId = 22505 - TextUtils.getTrimmedLength("");
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // The parameter type array is resolved through
                                // MethodLookup.resolveClass and passed with the lookup.
                                member = MethodLookup.resolveMember(lookupId,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        -16777160 - Color.rgb(0, 0, 0), 644623062, false,
                                        "Connect",
                                        new Class[]{(Class<?>) MethodLookup.resolveClass(27302 - TextUtils.getCapsMode("", 0, 0),
                                                (char) TextUtils.indexOf("", "", 0, 0),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15)});
                            }
                            value = ((Method) member).invoke(target, arguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        vm.pushValue = value;
                        vm.execute(1);
                        break;
                    }
                    case -4: {
                        vm.frameSize = 1;
                        vm.execute(3);
                        vm.execute(4);
                        // The popped value must be an Application; the member resolved below is
                        // cast to a Constructor taking one Application and the new instance is
                        // pushed.
                        Application application = (Application) vm.poppedValue;
                        Object value;
                        try {
                            Object[] arguments = {application};
                            Object member = MethodLookup.getCached(-820006184);
                            if (member == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                member = MethodLookup.resolveMember((complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1) + 27302,
                                        (char) Color.blue(0),
                                        ExpandableListView.getPackedPositionType(0L) + 15,
                                        -170146371, false, null, new Class[]{Application.class});
                            }
                            value = ((Constructor<?>) member).newInstance(arguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        vm.pushValue = value;
                        vm.execute(1);
                        break;
                    }
                    case -3: {
                        vm.frameSize = 1;
                        vm.execute(3);
                        vm.execute(4);
                        // The popped value must be this service type, whose application is pushed
                        // back for later codes.
                        vm.pushValue = ((SimulatedTtpService)vm.poppedValue).getApplication();
                        vm.execute(1);
                        break;
                    }
                    case -2: {
                        Object value;
                        try {
                            Object member = MethodLookup.getCached(1470045797);
                            if (member == null) {
                                member = MethodLookup.resolveMember((ViewConfiguration.getFadingEdgeLength() >> 16) + 22458,
                                        (char) (16706 - TextUtils.indexOf("", '0')),
                                        47 - Gravity.getAbsoluteGravity(0, 0), 1834707200, false,
                                        "Connect", new Class[0]);
                            }
                            // Invoked with a null target and no frame is popped, so this member is
                            // a static no-argument method whose result is simply pushed.
                            value = ((Method) member).invoke(null, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        vm.pushValue = value;
                        vm.execute(1);
                        break;
                    }
                    case -1: {
                        i = 11;
                        break;
                    }
                    // The machine returns 0 for every code it handles, so those fall here and the
                    // loop moves on to the next code.
                    default:
                        break;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without wrapping; the throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
