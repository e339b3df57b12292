/*
 * Fills two lookup tables once, when the class loads, and OutcomeStep's switches read them. The
 * static initializer first sets the key fields through initKeys, and only then calls decodeText,
 * which reads those fields to build a method name from them and from environment-derived values.
 * That name is looked up on Enum and invoked on each listed CvmType and ReplyType constant to get
 * its index. The table slot at that index receives the case number for that constant. An error
 * other than NoSuchFieldError escapes the initializer through rethrow, so the class fails to
 * initialize.
 */
package com.s.steps;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.emv.CvmType;
import com.s.hp.ReplyType;
import com.s.reflect.MethodLookup;
import com.s.text.DecodeState;

import java.lang.reflect.Method;

// Maps enum indexes, read through a runtime-decoded method name, to switch case numbers.
final class OutcomeSwitchMaps {
    /**
     * Key fields read by decodeText; initKeys must set them before decodeText runs.
     */
    private static int intKeyA;
    private static int intKeyB;
    private static int intKeyC;
    private static short[] shortTable;
    private static byte[] byteTable;
    /**
     * Sized to the number of CvmType constants. A slot for a constant that is not listed below
     * stays 0, which OutcomeStep's switch sends to its default case.
     */
    static final int[] cvmTypeMap;
    static final int[] replyTypeMap;

    static {
        try {
            // Must run first, because decodeText reads intKeyA, intKeyB, intKeyC and byteTable.
            initKeys();
            float pointLength = PointF.length(0.0F, 0.0F);
            // The conditional chain turns the float into its sign (-1, 0 or 1). A point length of
            // zero gives a lengthKey of -116.
            int lengthKey = -116 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            byte xorKey = (byte) (Color.blue(0) - 96);
            short offsetKey = (short) (View.resolveSize(0, 0) + 87);
            int stateKey = TextUtils.indexOf("", '0') + 897012470;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int startKey = 1613581040 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            // decodeText returns its string through decoded[0]; the same method name is reused for
            // all nine constants below.
            decodeText(lengthKey, xorKey, offsetKey, stateKey, startKey, decoded);
            String methodName = (String) decoded[0];
            cvmTypeMap = new int[CvmType.values().length];
            try {
                CvmType cvmType = CvmType.OBTAIN_SIGNATURE;
                int index;
                try {
                    // A null parameter-type array selects a method with no arguments, invoked on
                    // the constant. The result, unboxed as an Integer, is the slot index.
                    index = (Integer) Enum.class.getMethod(methodName, null).invoke(cvmType, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cvmTypeMap[index] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                CvmType cvmType = CvmType.NO_CVM;
                int index;
                try {
                    index = (Integer) Enum.class.getMethod(methodName, null).invoke(cvmType, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cvmTypeMap[index] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                CvmType cvmType = CvmType.CONFIRMATION_CODE_VERIFIED;
                int index;
                try {
                    index = (Integer) Enum.class.getMethod(methodName, null).invoke(cvmType, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cvmTypeMap[index] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                CvmType cvmType = CvmType.ONLINE_PIN;
                int index;
                try {
                    index = (Integer) Enum.class.getMethod(methodName, null).invoke(cvmType, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cvmTypeMap[index] = 4;
            } catch (NoSuchFieldError e) {}
            // Sized to the number of ReplyType constants. Unlisted constants keep 0, which
            // getDecision turns into DECLINED.
            replyTypeMap = new int[ReplyType.values().length];
            try {
                ReplyType replyType = ReplyType.APPROVED;
                int index;
                try {
                    index = (Integer) Enum.class.getMethod(methodName, null).invoke(replyType, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                replyTypeMap[index] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                ReplyType replyType = ReplyType.ONLINE_REQUEST;
                int index;
                try {
                    index = (Integer) Enum.class.getMethod(methodName, null).invoke(replyType, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                replyTypeMap[index] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                ReplyType replyType = ReplyType.TRY_ANOTHER_INTERFACE;
                int index;
                try {
                    index = (Integer) Enum.class.getMethod(methodName, null).invoke(replyType, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                replyTypeMap[index] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                ReplyType replyType = ReplyType.END_APPLICATION;
                int index;
                try {
                    index = (Integer) Enum.class.getMethod(methodName, null).invoke(replyType, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Values 4 and 5 have no explicit case in getDecision, so END_APPLICATION and
                // DECLINED both become DECLINED there.
                replyTypeMap[index] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                ReplyType replyType = ReplyType.DECLINED;
                int index;
                try {
                    index = (Integer) Enum.class.getMethod(methodName, null).invoke(replyType, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                replyTypeMap[index] = 5;
            } catch (NoSuchFieldError e) {}
        } catch (Throwable thrown) {
            // Any other failure during the mapping or decoding leaves the static initializer
            // through here.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the three int keys and an empty byte table; shortTable is not assigned here.
     */
    public static void initKeys() {
        intKeyA = -888446822;
        intKeyB = 1423562232;
        intKeyC = -1638827791;
        byteTable = new byte[]{};
    }

    // Builds a string from the key tables, one character per step, using methods resolved at runtime.
    private static void decodeText(int byteKeyParam, byte byteKeyParamB, short shortKeyParam, int intKeyParam, int intKeyParamB, Object[] decodeText) {
        // Produces the string in three stages: a resolved method yields the character count, the
        // first character comes from a second resolved call, and the rest are derived one by one
        // from table entries. Every failure is stored in error and leaves the labelled block, to
        // be rethrown below.
        try {
            DecodeState decryptValues = new DecodeState();
            StringBuilder decodedString = new StringBuilder();
            int keyB = intKeyB;
            Throwable error;
            decode: {
                int charCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = byteKeyParam;
                    // The first resolved method turns byteKeyParam and intKeyB into charCount; a
                    // result of -1 switches to reading the count from a table instead.
                    Object method = MethodLookup.find(-2112708056);
                    if (method == null) {
                        int lookupA = TextUtils.lastIndexOf("", '0') + 35070;
                        char lookupB = (char) (Color.argb(0, 0, 0, 0) + 52990);
                        int lookupC = (byte) KeyEvent.getModifierMetaStateMask() + 51;
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = MethodLookup.create(lookupA, lookupB, lookupC, -1193880243, false, "", parameterTypes);
                    }
                    charCount = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                boolean isByteEncrypted = charCount == -1;
                int byteValue = 0;
                if (isByteEncrypted) {
                    byteValue = 1;
                }
                if (byteValue != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] converted = new byte[length];
                        // Each entry of byteTable is passed through another resolved method into a
                        // local copy. Only the local table variable is replaced; byteTable itself
                        // keeps its contents.
                        for (int index = 0; index < length; index++) {
                            byte entry = table[index];
                            byte convertedEntry;
                            try {
                                Object[] args = {(int) entry};
                                Object method = MethodLookup.find(1704470292);
                                if (method == null) {
                                    method = MethodLookup.create(Color.argb(0, 0, 0, 0) + 80974,
                                            (char) TextUtils.indexOf("", ""), 18 - TextUtils.getOffsetBefore("", 0),
                                            1599885425, false, "", new Class[]{int.class});
                                }
                                convertedEntry = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            converted[index] = convertedEntry;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int keyA = intKeyA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = intKeyParamB;
                            Object method = MethodLookup.find(-2112708056);
                            if (method == null) {
                                int lookupA = 35069 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char lookupB = (char) (ExpandableListView.getPackedPositionType(0L) + 52990);
                                int lookupC = ExpandableListView.getPackedPositionGroup(0L) + 50;
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = MethodLookup.create(lookupA, lookupB, lookupC, -1193880243, false, "", parameterTypes);
                            }
                            // The same resolved method, fed intKeyParamB and intKeyA, gives the
                            // table slot that holds the count.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The (int) cast keeps the low 32 bits of each long XOR, and the outer
                        // (byte) cast limits the count to -128..127.
                        charCount = (byte) ((byte) (int) (source[tableIndex] ^ 0x364243a854d9d58bL)
                                + (int) (intKeyB ^ 0x364243a854d9d58bL));
                    } else {
                        charCount = (short) ((short) (int) (shortTable[intKeyParamB + (int) (intKeyA ^ 0x364243a854d9d58bL)]
                                ^ 0x364243a854d9d58bL) + (int) (intKeyB ^ 0x364243a854d9d58bL));
                    }
                }
                // A count of zero or less skips decoding, and the result is an empty string.
                if (charCount > 0) {
                    // Start of the backwards read through the table. It is derived from
                    // intKeyParamB, the count and intKeyA, plus byteValue.
                    decryptValues.position = intKeyParamB + charCount - 2 + (int) (intKeyA ^ 0x364243a854d9d58bL) + byteValue;
                    int keyC = intKeyC;
                    Object appended;
                    try {
                        Object[] createVariableArgs = new Object[4];
                        createVariableArgs[3] = decodedString;
                        createVariableArgs[2] = keyC;
                        createVariableArgs[1] = intKeyParam;
                        createVariableArgs[0] = decryptValues;
                        // The method receives the decode state, intKeyParam, keyC and the builder,
                        // and returns the builder. After the call, decryptValues.current holds the
                        // first character, which is appended on the next line.
                        Object createVar = MethodLookup.find(1187926847);
                        if (createVar == null) {
                            int lookupA = 53038 - (android.os.Process.myPid() >> 22);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char lookupB = (char) (60216 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            int lookupC = 40 - (ViewConfiguration.getScrollBarSize() >> 8);
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            createVar = MethodLookup.create(lookupA, lookupB, lookupC, 2081039450, false, "", parameterTypes);
                        }
                        appended = ((Method) createVar).invoke(null, createVariableArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(decryptValues.current);
                    decryptValues.previous = decryptValues.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] converted = new byte[length];
                        for (int index = 0; index < length; index++) {
                            converted[index] = (byte) (int) (table[index] ^ 0x364243a854d9d58bL);
                        }
                        table = converted;
                    }
                    // Only whether byteTable is null matters to the loop below; the converted copy
                    // itself is not read again.
                    boolean isByteArrayInitialized = table != null;
                    decryptValues.count = 1;
                    // Adds count minus 1 further characters, so the string ends up with exactly
                    // charCount characters. Each character equals the previous one plus ((entry +
                    // shortKeyParam), narrowed, XOR byteKeyParamB). For example, with a previous
                    // character of 97, a narrowed sum of 3 and a key of 1, the result is 97 + 2 =
                    // 99.
                    while (decryptValues.count < charCount) {
                        if (isByteArrayInitialized) {
                            // position-- makes each step read the entry just before the previous
                            // one.
                            byte entry = (byte) (int) (byteTable[decryptValues.position--] ^ 0x364243a854d9d58bL);
                            decryptValues.current = (char) (decryptValues.previous + ((byte) (entry + shortKeyParam) ^ byteKeyParamB));
                        } else {
                            short entry = (short) (int) (shortTable[decryptValues.position--] ^ 0x364243a854d9d58bL);
                            decryptValues.current = (char) (decryptValues.previous + ((short) (entry + shortKeyParam) ^ byteKeyParamB));
                        }
                        decodedString.append(decryptValues.current);
                        decryptValues.previous = decryptValues.current;
                        decryptValues.count++;
                    }
                }
                // The result is handed back through the caller's one-element array instead of a
                // return value.
                decodeText[0] = decodedString.toString();
                return;
            }
            // As in OutcomeStep.decode, the wrapped cause is thrown when an invocation failure
            // carries one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so checked throwables leave the methods that
     * call this without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
