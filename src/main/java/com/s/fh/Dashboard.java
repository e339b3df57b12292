/*
 * Matches each application held in a billing state against every configuration entry and records
 * the accepted pairs in the state's matches before passing the same call on to the next terminal
 * step. handle walks the applications, processEntries walks the configurations for one
 * application, handleEntry asks verifyBilling about one pair and stores it on success.
 * verifyBilling accepts a pair in three stages: a configuration value must match the transaction
 * type, the AIDs must be equal or the application AID must extend the configured one, and a
 * configured kernel-identifier element must equal an expected hex string. The expected string
 * comes from buildString, which turns two entries of the keyChars table into characters through
 * helper methods that are looked up reflectively. The static counters cursor and lastState are
 * rewritten modulo 128 by most methods, and their parity picks between branches.
 */
package com.s.fh;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.fg.BillingState;
import com.sdk.callback.Callback2;
import com.cipher.stream.Counter2;
import com.sdk.data.ByteString;
import com.sdk.event.Event;
import com.s.ho.Token;
import com.sdk.outcome.EndState;
import com.sdk.reflect.MethodLookup;
import com.sdk.step.Step;
import com.billing.session.ApplicationRecord;
import com.billing.session.HeaderSetter;
import com.billing.session.KeyInfo2;
import com.sdk.tlv.Placeholder;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Step whose handle call fills the billing state's matches and then forwards the call to the
 * wrapped terminal.
 */
public final class Dashboard implements Step {

    /**
     * Written by buildString on each step but never read in this class.
     */
    private static int spare = 0;

    /**
     * Never reassigned, so every value derived from it is fixed: base + 43 gives 44, base + 115
     * gives 116, and base + 123 gives 124.
     */
    private static int base = 1;

    /**
     * Counter kept in 0..127; each method adds a constant, and its parity chooses which branch
     * runs.
     */
    private static int cursor = 0;

    /**
     * Companion counter in 0..127, updated alternately with cursor.
     */
    private static int lastState = 1;

    /**
     * Created once per instance from fixed strings; nothing else in this class reads it.
     */
    private final Token token;

    /**
     * Next handler; it receives the same end state, state and event after matching has finished.
     */
    private final Terminal terminal;

    // Encoded character table read by buildString.
    private static char[] keyChars = {'\u5434', '\u7fe5', '\u991c', '\ub2cf', '\u820e', '\ua9d5'};

    /**
     * Passed unchanged as the third argument to helper "a" for every decoded character.
     */
    private static long seedKey = 1649963917681933946L;

    /**
     * Stores the next handler; the token is built here so each instance has its own.
     */
    public Dashboard(Terminal callback) {
        terminal = callback;

        token = Token.create("ContactlessReaderSdk::core", "Dashboard", "3.0.6");
    }

    /**
     * Runs handleEntry for one application against each configuration in list order, so the
     * matches for one application are added in configuration order.
     */
    private void processEntries(List<HeaderSetter> list, BillingState account, ApplicationRecord kernelInfo) {
        int step = cursor + 95;
        lastState = step % 128;
        if (step % 2 == 0) {
            list.forEach(item -> handleEntry(account, kernelInfo, item));
            throw null;
        }
        list.forEach(item -> handleEntry(account, kernelInfo, item));
        int nextStep = cursor + 105;
        lastState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns true only if all three stages pass; any failed stage returns false before the
     * kernel-identifier comparison.
     */
    private boolean verifyBilling(ByteString entry, KeyInfo2 kernelInfo, HeaderSetter candidate) {
        // Key, length and offset for buildString come from platform calls: resolveOpacity(0, 0) is
        // 0, giving key 49581; max volume is positive, giving length 2; scroll friction is
        // positive, giving offset 0, so the first two table entries are decoded.
        char key = (char) (49581 - Drawable.resolveOpacity(0, 0));
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        buildString(key, length, offset, decoded);
        String expected = ((String) decoded[0]).intern();
        ByteString aid = kernelInfo.getAid();
        ByteString configAid = candidate.find(-16777215).getValue();
        aid.toHex();
        configAid.toHex();
        candidate.find(156).getValue().toHex();
        entry.toHex();
        candidate.find(14647564);
        int matched;
        // First stage: the candidate value stored under 156 must match the transaction type,
        // otherwise matched stays 0.
        if (candidate.find(156).getValue().matches(entry)) {
            // Equal AIDs, compared as hex with case ignored, are accepted at once.
            if (!configAid.toHex().equalsIgnoreCase(aid.toHex())) {
                Object[] aidArgs = {aid};
                int aidLength = ((Integer) ByteString.invoke(Placeholder.value(), Placeholder.value(),
                        Placeholder.value(), aidArgs, -324689681, 324689684, Placeholder.value())).intValue();
                Object[] configAidArgs = {configAid};
                // Each AID goes through the same reflective call, which yields an integer; if the
                // application's integer is not larger than the configured one, the pair is
                // rejected.
                if (aidLength <= ((Integer) ByteString.invoke(Placeholder.value(), Placeholder.value(),
                        Placeholder.value(), configAidArgs, -324689681, 324689684, Placeholder.value())).intValue()) {
                    matched = 0;
                } else {
                    int step = cursor + 103;
                    lastState = step % 128;
                    if (step % 2 == 0) {
                        aid.toHex().startsWith(configAid.toHex());
                        throw null;
                    }
                    // An application AID with a larger integer is accepted only if its hex starts
                    // with the configured AID's hex, so it must extend the configured prefix.
                    if (!aid.toHex().startsWith(configAid.toHex())) {
                        matched = 0;
                    } else {
                        matched = 1;
                    }
                }
            } else {
                matched = 1;
            }
        } else {
            matched = 0;
        }
        // The kernel-identifier stage runs only after an AID match and only if the candidate holds
        // element 14647564; without that element the method returns false.
        if (matched != 0 && candidate.find(14647564) != null) {
            ApplicationRecord kernelIdElement = candidate.find(14647564);
            byte[] kernelId = kernelInfo.getKernelIdentifier().toBytes();
            // A null or empty kernel identifier skips this block and goes on to the comparison
            // with the table string below.
            if (kernelId != null) {
                int counter = lastState;
                cursor = (counter + 97) % 128;
                if (kernelId.length != 0) {
                    byte first = kernelId[0];
                    // The labeled block lets a first byte of 0, or a passing byte check, fall
                    // through to the direct comparison, while a failing check breaks out to the
                    // replacement of expected.
                    check: {
                        if (first != 0) {
                            counter += 9;
                            cursor = counter % 128;
                            // The counter's parity decides the test: when odd, the second byte is
                            // compared with 72, which needs at least two bytes; when even, the
                            // first byte is compared with 64.
                            if (counter % 2 != 0 ? kernelId[1] != 72 : first != 64) {
                                break check;
                            }
                        }
                        // An exact match with the decoded string returns at once, and the result
                        // is true because equalsIgnoreCase also accepts exact equality.
                        if (kernelIdElement.getValue().toHex().equals(expected)) {
                            cursor = ((lastState = (cursor + 101) % 128) + 13) % 128;
                            Object[] kernelIdArgs = {kernelId};
                            ((ByteString) ByteString.invoke(Placeholder.value(), Placeholder.value(),
                                    Placeholder.value(), kernelIdArgs, -565417756, 565417756, Placeholder.value()))
                                    .toHex();
                            ByteString.copyOf(kernelIdElement.getValue()).toHex();
                            return kernelIdElement.getValue().toHex().equalsIgnoreCase(expected);
                        }
                    }
                    // Otherwise expected may be replaced: a first byte of 2 keeps the decoded
                    // string, and bytes 8 and 72 switch to a second table string.
                    byte firstByte = kernelId[0];
                    if (firstByte != 2) {
                        int step = cursor + 37;
                        lastState = step % 128;
                        if (step % 2 == 0 ? kernelId[1] != 117 : firstByte != 66) {
                            if (firstByte != 8 && firstByte != 72) {
                                // Any other first byte that passes the check becomes the expected
                                // value as its own hex; for a first byte of 0x11 the element must
                                // read "11", in either case.
                                expected = ByteString.of(firstByte).toHex();
                            } else {
                                // Touch slop shifted right by 8 is 0 and green(0) is 0, giving key
                                // 6039 and length 2; indexOf on empty strings is 0, giving offset
                                // 4, so the last two table entries are read.
                                char altKey = (char) (6039 - (ViewConfiguration.getTouchSlop() >> 8));
                                int altLength = 2 - Color.green(0);
                                int altOffset = TextUtils.indexOf("", "", 0) + 4;
                                Object[] altDecoded = new Object[1];
                                buildString(altKey, altLength, altOffset, altDecoded);
                                expected = ((String) altDecoded[0]).intern();
                            }
                        }
                    }
                    Object[] kernelIdArgs = {kernelId};
                    ((ByteString) ByteString.invoke(Placeholder.value(), Placeholder.value(), Placeholder.value(),
                            kernelIdArgs, -565417756, 565417756, Placeholder.value())).toHex();
                    ByteString.copyOf(kernelIdElement.getValue()).toHex();
                    // Case is ignored here, so hex produced in upper or lower case compares equal.
                    return kernelIdElement.getValue().toHex().equalsIgnoreCase(expected);
                }
            }
            // Reached for a null or empty kernel identifier; a mismatch with the first string
            // swaps in another table string before the final comparison.
            if (!kernelIdElement.getValue().toHex().equals(expected)) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Elapsed realtime is positive, so the key is 3205; resolveSizeAndState(0, 0, 0)
                // is 0, giving length 2; window touch slop shifted by 8 is 0, giving offset 2, so
                // entries two and three are read.
                char altKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3204);
                int altLength = 2 - View.resolveSizeAndState(0, 0, 0);
                int altOffset = 2 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] altDecoded = new Object[1];
                buildString(altKey, altLength, altOffset, altDecoded);
                expected = ((String) altDecoded[0]).intern();
            }
            Object[] kernelIdArgs = {kernelId};
            ((ByteString) ByteString.invoke(Placeholder.value(), Placeholder.value(), Placeholder.value(),
                    kernelIdArgs, -565417756, 565417756, Placeholder.value())).toHex();
            ByteString.copyOf(kernelIdElement.getValue()).toHex();
            return kernelIdElement.getValue().toHex().equalsIgnoreCase(expected);
        }
        return false;
    }

    /**
     * Casts the application to KeyInfo2, so an application of any other type fails here with
     * ClassCastException.
     */
    private void handleEntry(BillingState account, ApplicationRecord kernelInfo, HeaderSetter candidate) {
        lastState = (cursor + 81) % 128;
        ByteString transactionType = account.transactionType.getValue();
        KeyInfo2 application = (KeyInfo2) kernelInfo;
        // The pair is added to account.matches only when verifyBilling accepts it; rejected pairs
        // leave the state unchanged.
        if (verifyBilling(transactionType, application, candidate)) {
            int step = lastState + 41;
            cursor = step % 128;
            if (step % 2 != 0) {
                account.matches.add(application, candidate);
                int unreachable = 76 / 0;
            } else {
                account.matches.add(application, candidate);
            }
        }
    }

    // Decodes a string from keyChars through reflectively resolved helpers and stores it in keyRef[0].
    private static void buildString(char first, int count, int groupId, Object[] keyRef) {
        // Works in two passes over offsetRef.index: the first turns each table entry into a long
        // using helpers "c" and "a", and the second narrows each long to a char; groupId + count
        // must not exceed the table length of 6.
        try {
            // The loop position lives in this holder and is moved forward only by helper "e",
            // which receives the holder as both arguments.
            Counter2 offsetRef = new Counter2();
            long[] encryptedChars = new long[count];
            offsetRef.index = 0;
            Throwable failure;
            while (true) {
                int position = offsetRef.index;
                if (position < count) {
                    spare = (base + 43) % 128;
                    char b = keyChars[groupId + position];
                    long decryptedValue;
                    try {
                        Object[] args = {(int) b};
                        // Helpers are fetched from the MethodLookup cache by id, and only on a
                        // miss are they resolved by name, parameter types and computed arguments.
                        Object method = MethodLookup.find(1653487691);
                        if (method == null) {
                            int id = TextUtils.indexOf("", "") + 23975;
                            char salt = (char) (3543 - View.MeasureSpec.getSize(0));
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = MethodLookup.resolve(id, salt,
                                    20 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 1481264942, false, "c",
                                    new Class[]{int.class});
                        }
                        decryptedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) first;
                        args[2] = seedKey;
                        args[1] = (long) position;
                        // Helper "a" takes the transformed entry, the position, seedKey and the
                        // first argument as an int, in that order.
                        args[0] = decryptedValue;
                        Object method = MethodLookup.find(2116958863);
                        if (method == null) {
                            int id = 42324 - KeyEvent.keyCodeFromString("");
                            char salt = (char) (29864 - (android.os.Process.myTid() >> 22));
                            int nameLength = 37 - View.MeasureSpec.getMode(0);
                            Class[] types = new Class[4];
                            types[0] = long.class;
                            types[1] = long.class;
                            types[2] = long.class;
                            types[3] = int.class;
                            method = MethodLookup.resolve(id, salt, nameLength, 1156206058, false, "a", types);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    encryptedChars[position] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetRef;
                        args[0] = offsetRef;
                        Object method = MethodLookup.find(-159515319);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = MethodLookup.resolve(
                                    27583 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    20 - (ViewConfiguration.getTapTimeout() >> 16), -860255700, false, "e",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    spare = (base + 43) % 128;
                    continue;
                }
                char[] accessedLogInfo = new char[count];
                offsetRef.index = 0;
                spare = (base + 115) % 128;
                while (true) {
                    int current = offsetRef.index;
                    if (current >= count) {
                        // The only normal exit: callers read the string from keyRef[0] and intern
                        // it.
                        keyRef[0] = new String(accessedLogInfo);
                        return;
                    }
                    int step = base + 123;
                    spare = step % 128;
                    // Because base is fixed, step is always 124 and even, so characters are filled
                    // through the path below.
                    if (step % 2 != 0) {
                        accessedLogInfo[current] = (char) (int) encryptedChars[current];
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetRef;
                            args[0] = offsetRef;
                            Object method = MethodLookup.find(-159515319);
                            if (method == null) {
                                method = MethodLookup.resolve(Color.blue(0) + 27582, (char) Color.argb(0, 0, 0, 0),
                                        TextUtils.indexOf("", "", 0, 0) + 20, -860255700, false, "e",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        int unreachable = 77 / 0;
                        continue;
                    }
                    accessedLogInfo[current] = (char) (int) encryptedChars[current];
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetRef;
                        args[0] = offsetRef;
                        Object method = MethodLookup.find(-159515319);
                        if (method == null) {
                            int id = TextUtils.lastIndexOf("", '0', 0) + 27583;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MethodLookup.resolve(id,
                                    (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 21,
                                    -860255700, false, "e", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
                break;
            }
            // Reflective calls wrap errors in InvocationTargetException, so the cause is thrown
            // when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Checked throwables pass out through sneakyThrow without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every application is matched against the full configuration list, so the pairs end up
     * ordered by application and then by configuration; the call is forwarded afterwards even if
     * nothing matched.
     */
    @Override
    public final void handle(EndState endState, Callback2 state, Event evt) {
        lastState = (cursor + 95) % 128;
        BillingState account = ((BillingState) state);
        // The same configuration list is shared by every application's iteration.
        List<HeaderSetter> kernelInfoState = account.configurations;
        account.applications.forEach(item -> processEntries(kernelInfoState, account, (ApplicationRecord) item));
        cursor = (lastState + 69) % 128;
        terminal.handle(endState, state, evt);
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown as it is; the return type
     * lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
