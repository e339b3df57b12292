/*
 * Runs one step of application selection. When the kernel's candidate list still has entries, it
 * takes the next candidate and loads that candidate's TLV data into the kernel data store. It then
 * sends a SELECT_AID command built from the candidate's AID and moves to the select-response
 * state. When the list is empty, it builds an EMPTY_CANDIDATE_LIST error outcome, sends it through
 * the registered process message builder and finishes the flow. The private decode routine turns a
 * short encoded constant into text, which is parsed into bytes for the command; the static
 * counters and key chars it uses are shared by every instance and change as the code runs.
 */
package com.s.fh;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.readersdk.builders.MessageBuilder;
import com.readersdk.bytes.Bytes;
import com.cipher.stream.Cursor2;
import com.readersdk.commands.CommandType;
import com.readersdk.errors.ErrorReason;
import com.zalratec.handler.BaseMessageHandler;
import com.readersdk.ids.Identifier;
import com.s.fg.BillingState;
import com.readersdk.kernel.CandidateList;
import com.s.ho.Token;
import com.readersdk.message.Message;
import com.readersdk.reflect.MethodCache;
import com.readersdk.registry.BuilderRegistry;
import com.readersdk.registry.RegisteredBuilder;
import com.readersdk.services.DataStore;
import com.readersdk.services.KernelServices;
import com.readersdk.services.OutcomeBuilder;
import com.s.gv.Session;
import com.readersdk.session.StepContext;
import com.readersdk.tlv.Candidate;
import com.readersdk.tlv.TlvStore;
import com.readersdk.transition.Transitions;

import java.lang.reflect.Method;

public final class CandidateSelectionStep extends BaseMessageHandler {
    // Counters that only steer the obfuscated branches.
    private static int decodeState;
    private static int decodeMix = 1;
    /**
     * Key chars fed into every decode round, together with the two first-pair keys below; changing
     * any of them changes each string that decode produces.
     */
    private static char secondLeftKey = '\u66a7';
    private static char secondRightKey = '\u4820';
    private static int flowMix = 1;
    private static char firstRightKey = '\ub500';
    private static char firstLeftKey = '\uccf5';
    private static int flowState;
    private final Token log = Token.create("ContactlessReaderSdk::core", "Terminal", "3.0.6");
    /**
     * Taken from the session's kernel services at construction; in this class it is used only for
     * the empty-list error outcome.
     */
    private OutcomeBuilder outcomeBuilder;

    public CandidateSelectionStep(Session session) {
        super(session);
        // The kernel is cast to KernelServices, so a session whose kernel has another type fails
        // here with ClassCastException.
        outcomeBuilder = ((KernelServices) session.getKernel()).outcomeBuilder;
    }

    // Decodes an obfuscated string in blocks of two chars into result[0].
    private static void decode(int count, String encoded, Object[] result) {
        // Reads encoded two chars at a time and runs each pair through 16 rounds. In each round,
        // each half is replaced by a reflectively resolved helper applied to the other half, a
        // running sum and the key chars. The pair is then written to output at the cursor offset,
        // and the first count chars of output become result[0].
        try {
            Object chars;
            // A null encoded string leaves chars null, so reading input.length below throws
            // NullPointerException, which the outer catch rethrows.
            if (encoded != null) {
                int next = decodeState + 11;
                decodeMix = next % 128;
                if (next % 2 == 0) {
                    chars = encoded.toCharArray();
                    int unused = 96 / 0;
                } else {
                    chars = encoded.toCharArray();
                }
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            Cursor2 cursor = new Cursor2();
            char[] output = new char[input.length];
            cursor.offset = 0;
            char[] pair = new char[2];
            // The labelled loop runs once per block and stops only when cursor.offset is at or
            // past the input length.
            blocks: while (true) {
                int index = cursor.offset;
                if (index >= input.length) {
                    break;
                }
                int next = decodeMix + 13;
                decodeState = next % 128;
                int parity = next % 2;
                // sum starts at 58224 for every block and drops by 40503 after each round, so
                // rounds 0, 1 and 2 mix in 58224, 17721 and -22782.
                int sum = 58224;
                int round;
                if (parity != 0) {
                    pair[0] = input[index];
                    pair[1] = input[index];
                    round = 1;
                } else {
                    pair[0] = input[index];
                    index++;
                    pair[1] = input[index];
                    round = 0;
                }
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        decodeState = (decodeMix + 93) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // By Java precedence this is (left + sum) ^ ((left << 4) + k), where k is
                        // the low 16 bits of firstLeftKey XOR the long constant; the result is one
                        // of the four ints handed to the helper.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstLeftKey ^ 0x30ecff47937be69dL);
                        int shifted = left >>> 5;
                        char key = firstRightKey;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // The helper is looked up in MethodCache by id and is resolved through
                            // MethodCache.resolve only when find returns null; the platform calls
                            // just supply the resolve arguments.
                            Object method = MethodCache.find(1161211452);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                int lookupId = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43519;
                                char lookupKey = (char) (38055 - KeyEvent.normalizeMetaState(0));
                                int lookupSize = 23 - KeyEvent.normalizeMetaState(0);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = MethodCache.resolve(lookupId, lookupKey, lookupSize, 2146621785, false, "b", types);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        // The new right half must be stored before the second half-round, because
                        // that half-round mixes it into the new left half.
                        pair[1] = charValue;
                        char first = pair[0];
                        int secondMixed = charValue + sum ^ (charValue << 4) + (char) (int) (secondLeftKey ^ 0x30ecff47937be69dL);
                        int secondShifted = charValue >>> 5;
                        char secondKey = secondRightKey;
                        char charValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = secondShifted;
                            args[1] = secondMixed;
                            args[0] = (int) first;
                            Object method = MethodCache.find(1161211452);
                            if (method == null) {
                                int lookupId = 43519 - (android.os.Process.myTid() >> 22);
                                char lookupKey = (char) (38055 - View.MeasureSpec.getMode(0));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int lookupSize = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22;
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = MethodCache.resolve(lookupId, lookupKey, lookupSize, 2146621785, false, "b", types);
                            }
                            charValue1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        pair[0] = charValue1;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // Writing position + 1 needs offset + 1 to stay below the input length, so
                    // each block must have both of its chars.
                    int position = cursor.offset;
                    output[position] = pair[0];
                    output[position + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The outer loop relies on this call to move cursor.offset on; no other
                        // line in decode changes it after it is set to 0.
                        Object method = MethodCache.find(1447424190);
                        if (method == null) {
                            method = MethodCache.resolve(Color.green(0) + 33854,
                                    (char) (51623 - TextUtils.indexOf("", '0', 0, 0)), 24 - TextUtils.indexOf("", '0'),
                                    1820428251, false, "d", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    decodeState = (decodeMix + 109) % 128;
                    continue blocks;
                }
                // Reached only through a break out of the round loop; an exception that has a
                // cause is replaced by that cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // new String(output, 0, count) throws if count is larger than the encoded length.
            result[0] = new String(output, 0, count);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions, such as those from Method.invoke, leave decode
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void execute(Message message, StepContext context, Transitions transitions) {
        try {
            // The step context must be a BillingState, and its candidate list decides which of the
            // two branches runs.
            BillingState kernelData = (BillingState) context;
            CandidateList candidateList = kernelData.candidateList;
            if (!candidateList.candidates.isEmpty()) {
                // The candidate is stored in selectedCandidate before its data is looked up, and
                // the AID for the command is read back from that field.
                Candidate candidate = kernelData.selectedCandidate = candidateList.next();
                TlvStore candidateData = kernelData.candidateList.entries.get(candidate);
                if (candidateData.contains(40709)) {
                    int next = flowState + 15;
                    flowMix = next % 128;
                    int parity = next % 2;
                    candidateData.get(40709);
                }
                // The candidate's data is committed and loaded into the kernel data store before
                // the command is built, and tag 40709 is discarded right after the load.
                candidateData.commit();
                DataStore dataStore = ((KernelServices) session.getKernel()).dataStore();
                dataStore.load(candidateData);
                dataStore.discard(Integer.valueOf(40709));
                // The command TLV holds the selected AID under tag -16777209 and the decoded
                // constant, parsed into bytes, under tag -16777210.
                TlvStore selectCommand = new TlvStore();
                selectCommand.put(-16777209, kernelData.selectedCandidate.getAid());
                // MeasureSpec.getMode(0) is 0, so length is 2 and decode keeps both chars of its
                // two-char input.
                int length = View.MeasureSpec.getMode(0) + 2;
                Object[] decoded = new Object[1];
                decode(length, "\u49dd\u8def", decoded);
                selectCommand.put(-16777210, Bytes.parse(((String) decoded[0]).intern()));
                // The SELECT_AID command is sent with the select parameters and builder
                // configuration taken from the kernel data.
                sendCommand(CommandType.SELECT_AID, kernelData.parameters.selectParameters(), kernelData,
                        kernelData.config.builderConfig(), selectCommand);
                Identifier nextState = kernelData.states.selectResponse();
                // The move happens only when the current state differs from selectResponse, so a
                // step already in that state is not entered again.
                if (transitions.current().state != nextState) {
                    flowState = (flowMix + 35) % 128;
                    transitions.moveTo(kernelData.states.selectResponse());
                }
            } else {
                // On an empty list, outcomeData is cleared before it is added to the builder's
                // data and recorded, so none of its earlier contents reach the error outcome.
                Bytes outcomeData = kernelData.outcomeData;
                outcomeData.clear();
                OutcomeBuilder builder = outcomeBuilder;
                ErrorReason reason = ErrorReason.EMPTY_CANDIDATE_LIST;
                builder.data.add(outcomeData);
                builder.tracker.record(builder.data);
                TlvStore outcome = builder.buildError(reason);
                Identifier builderId = kernelData.config.processBuilderId();
                // Without a registered process builder, the step throws SecurityException with a
                // fixed message created reflectively; if that construction fails, its cause is
                // thrown instead.
                if (!BuilderRegistry.builders.containsKey(builderId)) {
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
                }
                int next = flowState + 115;
                flowMix = next % 128;
                RegisteredBuilder registered;
                if (next % 2 == 0) {
                    registered = BuilderRegistry.builders.get(builderId);
                    int unused = 87 / 0;
                } else {
                    registered = BuilderRegistry.builders.get(builderId);
                }
                int toggled = (flowState = (flowMix + 37) % 128) + 3;
                flowMix = toggled % 128;
                // The boolean passed to build is set by the parity of the shared flow counter, not
                // by the outcome.
                Message response = toggled % 2 == 0
                        ? ((MessageBuilder) registered).build(kernelData.config.builderConfig(), outcome, true)
                        : ((MessageBuilder) registered).build(kernelData.config.builderConfig(), outcome, false);
                // The error message is sent before transitions.finish() ends the flow.
                session.send(response);
                transitions.finish();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
