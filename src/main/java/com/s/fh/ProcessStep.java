/*
 * Starts processing of a transaction message. It prepares and resets the kernel, gives the kernel
 * data a fresh candidate list and sets the transaction type from tag 156 of the message body or
 * from a decoded default. It then sends an outcome message from the registered outcome builder and
 * moves to the candidate-selection state. The private decode routine builds that default from the
 * static encodedChars array through reflectively resolved char helpers, followed by rotation,
 * reversal and a subtraction. A missing outcome builder ends the step with SecurityException.
 */
package com.s.fh;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.readersdk.body.MessageBody;
import com.readersdk.bytes.Bytes;
import com.readersdk.cipher.Cursor;
import com.readersdk.flow.Step;
import com.readersdk.ids.Identifier;
import com.s.fg.BillingState;
import com.readersdk.kernel.CandidateList;
import com.s.ho.Token;
import com.readersdk.message.Message;
import com.readersdk.outcome.OutcomeMessageBuilder;
import com.readersdk.reflect.MethodCache;
import com.readersdk.registry.BuilderRegistry;
import com.readersdk.services.KernelServices;
import com.s.gv.Session;
import com.readersdk.session.StepContext;
import com.readersdk.tlv.DummyArgs;
import com.readersdk.tlv.Tlv;
import com.readersdk.tlv.TlvStore;
import com.readersdk.transition.Transitions;

import java.lang.reflect.Method;

public final class ProcessStep implements Step {
    // Counters that only steer the obfuscated branches.
    private static int decodeState;
    private static int decodeMix = 1;
    private static int flowState;
    private static int flowMix = 1;
    /**
     * Source chars for decode; every call first maps all of them through a helper, and params then
     * picks the slice to use.
     */
    private static char[] encodedChars = {'\u5152', '\u51c1'};
    private final Token log = Token.create("ContactlessReaderSdk::core", "SaaS", "3.0.6");
    /**
     * Session whose kernel services and send channel the step uses.
     */
    private final Session session;

    public ProcessStep(Session session) {
        this.session = session;
    }

    // Decodes an obfuscated string from encodedChars into result[0].
    private static void decode(String flags, boolean reverse, int[] params, Object[] result) {
        // params holds offset, length, shift and rotation in that order. flags must have at least
        // length bytes, one per output char, and offset + length must fit within encodedChars.
        try {
            // ISO-8859-1 maps each char below 256 to one byte, so flag byte i matches char i; a
            // null flags string skips the flag pass.
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("ISO-8859-1") : flags);
            Cursor cursor = new Cursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decoding: {
                // Each char of encodedChars is first replaced by the result of a one-argument
                // helper; the mapped copy replaces source, and encodedChars itself is left as it
                // is.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    int index = 0;
                    while (index < sourceLength) {
                        int next = decodeState + 17;
                        decodeMix = next % 128;
                        if (next % 2 == 0) {
                            char original = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) original};
                                Object method = MethodCache.find(-459625831);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = MethodCache.resolve((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                            + 48676, (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                            (android.os.Process.myPid() >> 22) + 25, -564208132, false, "m",
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            mapped[index] = charValue;
                            index %= 1;
                            continue;
                        }
                        char original = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = MethodCache.find(-459625831);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = MethodCache.resolve(48676
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (char) View.getDefaultSize(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 25,
                                        -564208132, false, "m", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    source = mapped;
                }
                // Only the slice from offset up to offset + length is decoded further.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // Flag byte 1 picks helper k, and any other value picks helper l. Both get the
                // current char and the previously decoded char, so each output char depends on the
                // one before it, starting from the zero char.
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            break;
                        }
                        if (flagBytes[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.find(1321014358);
                                if (method == null) {
                                    int lookupId = (ViewConfiguration.getScrollBarSize() >> 8) + 4458;
                                    char lookupKey = (char) (28748 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    int lookupSize = 57 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = MethodCache.resolve(lookupId, lookupKey, lookupSize, 1954112307, false, "k", types);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            decoded[position] = charValue;
                            decodeState = (decodeMix + 69) % 128;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.find(1240463037);
                                if (method == null) {
                                    int lookupId = 23665 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char lookupKey = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    int lookupSize = 17 - (byte) KeyEvent.getModifierMetaStateMask();
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = MethodCache.resolve(lookupId, lookupKey, lookupSize, 1932231128, false, "l", types);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        }
                        // previous is read after the char is stored, which carries the chain on to
                        // the next position.
                        previous = decoded[cursor.position];
                        // The loop relies on this helper to advance cursor.position; nothing else
                        // in the loop changes it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.find(-1877123639);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = MethodCache.resolve(27097
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 18, -1428608340, false, "r",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decoding;
                        }
                        decodeState = (decodeMix + 33) % 128;
                    }
                    chars = decoded;
                }
                int index;
                // Rotation moves chars left by rotation places: with length 4 and rotation 1, abcd
                // becomes bcda. With length 2 and rotation 2, as execute passes, split is 0 and
                // the array is unchanged. A rotation larger than length makes split negative and
                // the copy throws.
                if (rotation > 0) {
                    decodeMix = (decodeState + 37) % 128;
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    index = 0;
                }
                // Reversal mirrors the array, so index 0 takes chars[length - 1].
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.position = index;
                        index = cursor.position;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    decodeMix = (decodeState + 23) % 128;
                    chars = reversed;
                }
                // Every char is lowered by params[2], the same value as shift; with 178, a char
                // below 178 wraps around within the char range.
                if (shift > 0) {
                    int next = decodeMix + 101;
                    decodeState = next % 128;
                    int parity = next % 2;
                    int position = 0;
                    while (true) {
                        cursor.position = position;
                        position = cursor.position;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= params[2];
                        position++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Reached only when a helper call failed; its cause is thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void execute(Message message, StepContext context, Transitions transitions) {
        try {
            // The kernel is prepared and reset before any field of the kernel data is set, and the
            // candidate list is replaced so no candidate from an earlier run remains.
            BillingState userParameters = (BillingState) context;
            ((KernelServices) session.getKernel()).prepare();
            ((KernelServices) session.getKernel()).reset();
            TlvStore store = ((MessageBody) message.getBody()).tlvStore;
            userParameters.candidateList = new CandidateList();
            resolveType: {
                // A tag 156 value from the message is kept only when the dispatched check on its
                // value returns false; otherwise, and also when the tag is absent, the decoded
                // default is used.
                if (store.get(156) != null) {
                    Object[] args = {store.get(156).getValue()};
                    if (!(Boolean) Bytes.dispatch(DummyArgs.next(), DummyArgs.next(), DummyArgs.next(), args, 1392508504,
                            -1392508500, DummyArgs.next())) {
                        userParameters.transactionType = store.get(156);
                        break resolveType;
                    }
                }
                // With params {0, 2, 178, 2}, two chars are taken from offset 0, rotation 2 leaves
                // them in place, reversal swaps them and 178 is subtracted from each; the two zero
                // flag bytes send both chars through helper l.
                int[] params = {0, 2, 178, 2};
                Object[] decoded = new Object[1];
                decode("\0\0", true, params, decoded);
                // The default is stored as a TLV with tag 156 holding the parsed bytes.
                userParameters.transactionType = Tlv.of(156, Bytes.parse(((String) decoded[0]).intern()));
                flowState = (flowMix + 69) % 128;
            }
            store.get(-16777207);
            Identifier builderId = userParameters.config.outcomeBuilderId();
            // When the outcome builder is registered, the outcome message is sent before the move
            // to candidate selection.
            if (BuilderRegistry.builders.containsKey(builderId)) {
                OutcomeMessageBuilder builder = (OutcomeMessageBuilder) BuilderRegistry.builders.get(builderId);
                session.send(builder.create(userParameters.config.builderConfig(),
                        userParameters.parameters.outcomeParameters()));
                transitions.moveTo(userParameters.states.candidateSelection());
                int next = flowMix + 31;
                flowState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return;
            }
            // Otherwise SecurityException is thrown with a fixed message; if its reflective
            // construction fails, the cause is thrown instead.
            try {
                Object[] args = {"Security Incident : Failed to build ProcessMessageBuilder."};
                Class[] types = {String.class};
                throw (Throwable) SecurityException.class.getDeclaredConstructor(types).newInstance(args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
