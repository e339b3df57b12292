/*
 * Sends a process message for a registered key. handle looks up the builder's key in the shared
 * HandlerRegistry. When an entry exists, it puts the origin, the entry's descriptor and schema,
 * and the callback's head record and record list into a new ProcessMessageBuilder, then enqueues
 * the built message on the session passed to the constructor; a key with no entry ends in a thrown
 * exception. The private static helpers each place a string in result[0], calling methods that
 * come from MethodLookup.find, or from MethodLookup.resolve when find returns null. The static
 * counters are shared by every instance, and checked exceptions leave through rethrowUnchecked.
 */
package com.s.processing;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.s.callbacks.Callback2;
import com.cipher.stream.ByteDecoderState;
import com.cipher.stream.Counter2;
import com.s.handlers.MessageHandler;
import com.s.messages.MessageBuilder;
import com.s.message.ProcessMessageBuilder;
import com.s.model.Record;
import com.s.payload.RecordPayload;
import com.s.process.ProcessEntry;
import com.s.reflect.MethodLookup;
import com.s.registry.HandlerRegistry;
import com.s.registry.RegistryEntry;
import com.s.requests.ProcessCallback;
import com.s.routing.MessageKey;
import com.s.session.Callback;
import com.s.gv.Session;
import java.lang.reflect.Method;
import java.util.List;

public final class ProcessMessageHandler implements MessageHandler {
    /**
     * Table read by ShardBillingTracker; it stays null until initStatics replaces it with an empty
     * array.
     */
    private static byte[] byteTable = null;
    private static int byteTableKey = 0;
    /**
     * flowCounter and flowState are stepped by the string helpers, each new value taken from the
     * other plus a constant, modulo 128; for example, with flowState at its initial 1, grouper
     * sets flowCounter to (1 + 55) % 128 = 56.
     */
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Counter pair stepped the same way, modulo 128, by handle; their parity picks the exception
     * thrown for an unregistered key.
     */
    private static int handleCounter;
    private static int handleState;
    /**
     * Source characters for grouper, read at start + index for each output position.
     */
    private static char[] cipherChars;
    /**
     * Passed unchanged as the third argument of the per-character method called in grouper.
     */
    private static long seedLong;
    /**
     * Key table for decodeKeyedString; when non-null, each entry is first mapped through a
     * reflected method into a fresh array, so this array itself is not rewritten.
     */
    private static char[] cipherKeys;
    /**
     * Argument of the reflected method whose integer result becomes keyShift in decodeKeyedString.
     */
    private static int cipherOffset;
    /**
     * Checked only when directFlag is false: false selects the index-array pass, true selects the
     * char-string pass.
     */
    private static boolean reverseFlag;
    private static boolean directFlag;
    /**
     * Receives every message built by handle.
     */
    private final Session session;

    public ProcessMessageHandler(Session session) {
        this.session = session;
    }

    /**
     * Decodes an obfuscated byte string into {@code result[0]}.
     */
    private static void ShardBillingTracker(byte offset, short seed, byte length, Object[] result) {
        // The running byte value starts from seed, so seed 2 gives 89 - 12 = 77; each later byte
        // adds the next table entry plus 17.
        int value = 89 - seed * 6;
        int index = offset + 4;
        byte[] table = byteTable;
        // Positions 0 through last (length + 1) are all written, so the output holds length + 2
        // bytes, one more than length + 1.
        byte[] out = new byte[length + 2];
        int last = length + 1;
        int pos;
        // With no table, the start value is computed from the table index and last instead of from
        // seed.
        if (table == null) {
            pos = 0;
            value = index + last + 17;
        } else {
            pos = 0;
        }
        while (true) {
            // index is advanced before each read, so the first table entry consumed is at offset +
            // 5.
            index++;
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The String(byte[], int) constructor puts hibyte 0 above every byte, so each byte
                // maps to the char with the same unsigned value.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[index];
            pos = next;
            value = value + delta + 17;
        }
    }

    /**
     * Decodes an obfuscated char string into {@code result[0]} using reflectively resolved helpers.
     */
    private static void grouper(int start, int length, char key, Object[] result) {
        try {
            // counter.index drives both passes but is never incremented here; it changes only
            // through the reflected call that receives counter as both arguments.
            Counter2 counter = new Counter2();
            long[] values = new long[length];
            counter.index = 0;
            Throwable failure;
            while (true) {
                // First pass: turns each source character into a long through two reflected calls
                // and keeps it in values at the same position.
                int index = counter.index;
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    flowCounter = (flowState + 55) % 128;
                    while (true) {
                        int position = counter.index;
                        if (position >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // Second pass narrows each stored long to a char, keeping only its low 16
                        // bits.
                        chars[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            // Each reflected method is looked up by a numeric id first and
                            // resolved from a descriptor only when the lookup gives null.
                            Object method = MethodLookup.find(-159515319);
                            if (method == null) {
                                method = MethodLookup.resolve(KeyEvent.normalizeMetaState(0) + 27582,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        20 - View.getDefaultSize(0, 0), -860255700, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                flowCounter = (flowState + 125) % 128;
                char encoded = cipherChars[start + index];
                Long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = MethodLookup.find(1653487691);
                    if (method == null) {
                        int base = (ViewConfiguration.getEdgeSlop() >> 16) + 23975;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = MethodLookup.resolve(base,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3544),
                                20 - Gravity.getAbsoluteGravity(0, 0), 1481264942, false, "", new Class[]{int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                    mixed.longValue();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long step = index;
                long seed = seedLong;
                long longValue;
                try {
                    // Arguments in order: the first call's result, the position, seedLong and key
                    // widened to int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = step;
                    args[0] = mixed;
                    Object method = MethodLookup.find(2116958863);
                    if (method == null) {
                        int base = TextUtils.getCapsMode("", 0, 0) + 42324;
                        char tag = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 29864);
                        int size = 37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = MethodLookup.resolve(base, tag, size, 1156206058, false, "", types);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                values[index] = longValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = MethodLookup.find(-159515319);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = MethodLookup.resolve(27583 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) View.MeasureSpec.getSize(0), ExpandableListView.getPackedPositionGroup(0L) + 20,
                                -860255700, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // InvocationTargetException wraps the invoked method's own exception, so the cause is
            // rethrown when present and the reflective failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Sends any Throwable, checked ones included, out of a method that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Decodes an obfuscated string into {@code result[0]} from a byte string, a char string or an
     * index array, depending on the static mode flags.
     */
    private static void decodeKeyedString(String text, String bytesText, int shift, int[] indices, Object[] result) {
        try {
            // ISO-8859-1 maps each char up to 255 to one byte, so byte positions match character
            // positions; a null input stays null.
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("ISO-8859-1") : bytesText);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            ByteDecoderState state = new ByteDecoderState();
            char[] keys = cipherKeys;
            Throwable failure;
            decode: {
                // Each key char is replaced by the char a reflected method returns for it before
                // any lookups use the table.
                if (keys != null) {
                    int length = keys.length;
                    char[] decodedKeys = new char[length];
                    flowState = (flowCounter + 103) % 128;
                    for (int k = 0; k < length; k++) {
                        char keyChar = keys[k];
                        char decodedChar;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = MethodLookup.find(-286614345);
                            if (method == null) {
                                method = MethodLookup.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 83159,
                                        (char) (Color.rgb(0, 0, 0) + 16777216), 23 - View.MeasureSpec.getSize(0),
                                        -735122478, false, "", new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedKeys[k] = decodedChar;
                    }
                    keys = decodedKeys;
                }
                int offset = cipherOffset;
                int keyShift;
                try {
                    Object[] args = {offset};
                    Object method = MethodLookup.find(-318224735);
                    // keyShift is subtracted from every key looked up below.
                    keyShift = (Integer) ((Method) (method == null
                            ? MethodLookup.resolve(64206 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (49818 - ExpandableListView.getPackedPositionChild(0L)),
                            31 - (KeyEvent.getMaxKeyCode() >> 16), -674483772, false, "", new Class[]{int.class}) : method))
                            .invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Byte-string pass: position p reads bytes[length - 1 - p], so with 3 bytes p = 0
                // reads bytes[2]; that byte plus shift indexes keys, and keyShift is subtracted
                // from the result.
                if (directFlag) {
                    flowCounter = (flowState + 125) % 128;
                    char[] out = new char[state.length = bytes.length];
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        int end = state.length;
                        if (position >= end) {
                            result[0] = new String(out);
                            return;
                        }
                        end--;
                        out[position] = (char) (keys[bytes[end - position] + shift] - keyShift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // This pass moves state.position only through this reflected call on
                            // state.
                            Object method = MethodLookup.find(79392215);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodLookup.resolve(36933
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) TextUtils.getCapsMode("", 0, 0), TextUtils.lastIndexOf("", '0', 0) + 39,
                                        1048517298, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                if (!reverseFlag) {
                    // Index-array pass, stepped locally: with 4 indices, position 1 reads
                    // indices[2] and stores keys[indices[2] - shift] - keyShift.
                    char[] out = new char[state.length = indices.length];
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        int end = state.length;
                        if (position >= end) {
                            break;
                        }
                        end--;
                        out[position] = (char) (keys[indices[end - position] - shift] - keyShift);
                        position++;
                        state.position = position;
                    }
                    String decoded = new String(out);
                    // flowState is stepped only on this pass's return.
                    flowState = (flowCounter + 3) % 128;
                    result[0] = decoded;
                    return;
                }
                // Char-string pass: for each position, flowState + 49 is stored modulo 128 in
                // flowCounter, and its parity picks the formula.
                char[] out = new char[state.length = chars.length];
                state.position = 0;
                while (true) {
                    int position = state.position;
                    int end = state.length;
                    if (position >= end) {
                        result[0] = new String(out);
                        return;
                    }
                    int next = flowState + 49;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        // Odd parity divides by shift and takes the remainder by keyShift, so zero
                        // in either throws ArithmeticException.
                        out[position] = (char) (keys[chars[end * position] / shift] % keyShift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodLookup.find(79392215);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = MethodLookup.resolve(36932 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        38 - TextUtils.getOffsetAfter("", 0), 1048517298, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    } else {
                        end--;
                        // Even parity reads the chars in reverse, like the byte-string pass, but
                        // subtracts shift before indexing keys.
                        out[position] = (char) (keys[chars[end - position] - shift] - keyShift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodLookup.find(79392215);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MethodLookup.resolve(36933
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                        KeyEvent.getDeadChar(0, 0) + 38, 1048517298, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                }
            }
            // As in grouper, the wrapped cause of a reflected call's failure is rethrown in place
            // of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void initStatics() {
        // Sets the byte table to an empty array and byteTableKey to 58; the other statics keep
        // their declared defaults.
        byteTable = new byte[]{};
        byteTableKey = 58;
    }

    /**
     * Builds a process message for the entry registered under the builder's key and enqueues it
     * on the session; throws a {@link SecurityException} when no entry is registered.
     * @param builder
     * @param callback
     * @param extraCallback
     */
    @Override
    public final void handle(MessageBuilder builder, Callback callback, Callback2 extraCallback) {
        try {
            // A callback that is not a ProcessCallback fails this cast with ClassCastException,
            // which leaves the method unchanged.
            ProcessCallback processCallback = (ProcessCallback) callback;
            MessageKey key = builder.getKey();
            // The double negation is a plain containsKey test; when it is false, nothing is
            // enqueued.
            if (!!HandlerRegistry.entries.containsKey(key)) {
                RegistryEntry entry = HandlerRegistry.entries.get(key);
                handleState = (handleCounter + 63) % 128;
                // Entries under a key that reaches this handler must be ProcessEntry instances, or
                // the cast throws.
                ProcessEntry processEntry = (ProcessEntry) entry;
                Session target = session;
                MessageKey origin = builder.getOrigin();
                Record head = processCallback.head;
                List<Record> records = processCallback.records;
                ProcessMessageBuilder messageBuilder = new ProcessMessageBuilder();
                messageBuilder.origin = origin;
                messageBuilder.descriptor = processEntry.descriptor;
                // The schema is fetched from the entry's provider on every call, not cached.
                messageBuilder.schema = processEntry.schemaProvider.getSchema();
                messageBuilder.payload = new RecordPayload(head, records);
                // The message is built only after origin, descriptor, schema and payload are all
                // set, and goes straight to the session queue.
                target.enqueue(messageBuilder.build());
                return;
            }
            // Steps both counters; for example, with handleState 0, handleCounter becomes 19 and
            // next is 28, so handleState becomes 28 and the even parity throws
            // NullPointerException.
            int next = (handleCounter = (handleState + 19) % 128) + 9;
            handleState = next % 128;
            int parity = next % 2;
            try {
                if (parity == 0) {
                    throw null;
                }
                Object[] args = {"Security Incident : Failed to build ProcessMessageBuilder."};
                Class[] types = {String.class};
                // On odd parity, the SecurityException is created through its String constructor
                // by reflection, then thrown and caught by the handler just below.
                throw (Throwable) SecurityException.class.getDeclaredConstructor(types).newInstance(args);
            } catch (Throwable e) {
                // The created exception and the NullPointerException have no cause and are
                // rethrown as they are; a reflection failure gives way to its wrapped cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Erasure makes the cast unchecked, so any Throwable is thrown with no checked-exception
     * declaration; it never returns, and callers write throw before the call so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
