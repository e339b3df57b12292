/*
 * Builds the outcome of a step: run reads outcome parameters from the kernel context's registry
 * and hands the callback's listener an OutcomeProvider built over them. The provider answers three
 * queries: getResult wraps this step's stepData in a CompletedStep, getDecision turns the
 * parameters' reply type into a Decision, and getCvmResult turns their CVM type into a CvmResult.
 * Both conversions read the enum constant's index by calling, on Enum, a method whose name is
 * decoded at runtime, and then look that index up in the tables OutcomeSwitchMaps fills when it
 * loads. Whatever each switch reads from those tables decides the answer.
 */
package com.s.steps;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.api.OutcomeListener;
import com.s.api.OutcomeProvider;
import com.s.api.StepResult;
import com.s.context.StepContext;
import com.s.hp.ReplyType;
import com.s.flow.CompletedStep;
import com.s.flow.StepCallback;
import com.s.kernel.KernelContext;
import com.billing.session.OutcomeParameters2;
import com.s.reflect.MethodLookup;
import com.s.result.CvmResult;
import com.s.result.Decision;
import com.s.gv.Session;
import com.s.text.DecodeCursor;

import java.lang.reflect.Method;

public final class OutcomeStep extends BaseStep {

    public OutcomeStep(Session session) {
        super(session);
    }

    @Override
    public final void run(StepContext context, final StepCallback stepCallback) {
        // The provider is delivered to this listener synchronously, inside run, through onOutcome.
        final OutcomeListener beginCallback = stepCallback.listener;
        // The parameters are fetched and cast once, here; the provider keeps this reference, so
        // each later query calls getReplyType or getCvm on this same object.
        final OutcomeParameters2 params = (OutcomeParameters2) ((KernelContext) context.getKernel()).registry.get(14647593);
        // Held so the anonymous provider's getResult can reach this step's stepData.
        final OutcomeStep processing = this;
        beginCallback.onOutcome(new OutcomeProvider() {
            // Key characters mixed into each decode round: the two "first" keys into the half that
            // updates pair[1], the two "second" keys into the half that updates pair[0].
            private static char secondShiftKey = '\u9d38';
            private static char firstAddKey = '\u7b64';
            private static char secondAddKey = '\u9ecc';
            private static char firstShiftKey = '\u7b6b';

            // Decodes text two characters at a time in 16 rounds, using methods resolved at runtime.
            private static void decode(int length, String text, Object[] result) throws Throwable {
                char[] input = text != null ? text.toCharArray() : null;
                DecodeCursor cursor = new DecodeCursor();
                char[] output = new char[input.length];
                cursor.index = 0;
                char[] pair = new char[2];
                // The loop ends only when cursor.index reaches the input length. The index is
                // never changed in this method, so progress depends on the method invoked with the
                // cursor after each pair is written.
                pairs: while (true) {
                    int position = cursor.index;
                    if (position >= input.length) {
                        break;
                    }
                    pair[0] = input[position];
                    position++;
                    pair[1] = input[position];
                    // sum starts at 58224 and drops by 40503 after every round, so after the first
                    // round it is 17721. It is reset for each new pair.
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            // Because + binds tighter than ^, this is (first + sum) ^ ((first <<
                            // 4) + key). The (char)(int) casts keep only the low 16 bits of the
                            // long XOR.
                            int mixed = first + sum ^ (first << 4) + (char) (int) (firstAddKey ^ 0x30ecff47937be69dL);
                            int shifted = first >>> 5;
                            char key = firstShiftKey;
                            char updated;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                Object method = MethodLookup.find(1161211452);
                                if (method == null) {
                                    int lookupA = 43519 - TextUtils.getOffsetBefore("", 0);
                                    char lookupB = (char) (TextUtils.indexOf("", '0', 0, 0) + 38056);
                                    int lookupC = 23 - (ViewConfiguration.getTapTimeout() >> 16);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = MethodLookup.create(lookupA, lookupB, lookupC, 2146621785, false, "", parameterTypes);
                                }
                                updated = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            // pair[1] must be updated before the second half, because that half
                            // mixes the new pair[1] into pair[0].
                            pair[1] = updated;
                            char current = pair[0];
                            int mixedSecond = updated + sum ^ (updated << 4) + (char) (int) (secondAddKey ^ 0x30ecff47937be69dL);
                            int shiftedSecond = updated >>> 5;
                            char keySecond = secondShiftKey;
                            char updatedSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keySecond;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) current;
                                Object method = MethodLookup.find(1161211452);
                                if (method == null) {
                                    int lookupA = 43519 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    char lookupB = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 38055);
                                    int lookupC = 23 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = MethodLookup.create(lookupA, lookupB, lookupC, 2146621785, false, "", parameterTypes);
                                }
                                updatedSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            pair[0] = updatedSecond;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        int index = cursor.index;
                        // Each decoded pair is written back at the same offset it was read from.
                        output[index] = pair[0];
                        output[index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The cursor is passed as both arguments. After this call, the outer
                            // loop resumes at whatever index the cursor now holds.
                            Object method = MethodLookup.find(1447424190);
                            if (method == null) {
                                method = MethodLookup.create(33854 - View.resolveSizeAndState(0, 0, 0),
                                        (char) (51623 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25, 1820428251, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue pairs;
                        } catch (Throwable e) {
                            error = e;
                        }
                        break;
                    }
                    // Invocation failures arrive wrapped in an exception whose cause is the real
                    // error, so the cause is thrown when one is present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                result[0] = new String(output, 0, length);
            }

            @Override
            public final StepResult getResult() {
                // A new CompletedStep is built on every call, from the stepData this step holds at
                // that time.
                return new CompletedStep(processing.stepData);
            }

            @Override
            public final Decision getDecision() {
                try {
                    int[] replyTypeMap = OutcomeSwitchMaps.replyTypeMap;
                    ReplyType verificationResult = params.getReplyType();
                    int index;
                    try {
                        // The enum index is read through a method whose name is decoded at runtime.
                        int length = 7 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] decoded = new Object[1];
                        decode(length, "", decoded);
                        // A null parameter-type array selects a method with no arguments. It is
                        // invoked on the reply-type constant, and its result is unboxed as the
                        // table index.
                        index = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(verificationResult, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The table holds 1 to 5 for the five mapped reply types. For example,
                    // TRY_ANOTHER_INTERFACE maps to 3, which gives TRY_AGAIN. END_APPLICATION (4),
                    // DECLINED (5) and any constant left at 0 all fall to DECLINED.
                    switch (replyTypeMap[index]) {
                        case 1:
                            return Decision.APPROVED;
                        case 2:
                            return Decision.ONLINE_REQUEST;
                        case 3:
                            return Decision.TRY_AGAIN;
                        default:
                            return Decision.DECLINED;
                    }
                } catch (Throwable thrown) {
                    // Passes checked exceptions out of a method that declares none. rethrow always
                    // throws, so the throw written here only satisfies the compiler.
                    throw rethrow(thrown);
                }
            }

            @Override
            public final CvmResult getCvmResult() {
                try {
                    int[] cvmTypeMap = OutcomeSwitchMaps.cvmTypeMap;
                    com.s.emv.CvmType cvmLevel = params.getCvm();
                    int index;
                    try {
                        int length = 7 - ExpandableListView.getPackedPositionType(0L);
                        Object[] decoded = new Object[1];
                        decode(length, "", decoded);
                        index = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(cvmLevel, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // ONLINE_PIN is stored as 4 and reaches the default case. Any CVM type with no
                    // table entry (slot value 0) also yields ONLINE_PIN.
                    switch (cvmTypeMap[index]) {
                        case 1:
                            return CvmResult.OBTAIN_SIGNATURE;
                        case 2:
                            return CvmResult.NO_CVM;
                        case 3:
                            return CvmResult.CONFIRMATION_CODE_VERIFIED;
                        default:
                            return CvmResult.ONLINE_PIN;
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // The unchecked cast to T is erased at runtime, so the original throwable is thrown
            // unchanged, whatever its type.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
