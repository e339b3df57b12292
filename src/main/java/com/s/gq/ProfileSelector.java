/*
 * Chooses and assembles the configuration steps for one combination of card scheme, CVM and
 * transaction type. The constructor fills a table of supported triples, and select either takes
 * the one table entry matching its arguments or, for CUSTOM, writes the transaction-type tag
 * itself. It then appends tag setters, the CVM capability and card-tag steps, a group of
 * missing-tag checks and a final step. One setter value is a string produced at run time by
 * decode, which runs a 16-round block routine over an 18-entry key schedule through reflectively
 * resolved helpers. Static counters are shared by matches and decode.
 */
package com.s.gq;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.pos.cipher.CipherState;
import com.pos.mapping.TransactionTypes;
import com.pos.model.CardScheme;
import com.pos.model.Cvm;
import com.pos.model.TransactionType;
import com.pos.runtime.MethodCache;
import com.pos.steps.FinalStep;
import com.s.rules.MissingTagValidator;
import com.pos.steps.ProfileStep;
import com.pos.steps.StepGroup;
import com.pos.steps.TagValueSetter;
import com.pos.values.TagValue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.pos.model.CardScheme.CUSTOM;
import static com.pos.model.CardScheme.MAESTRO;
import static com.pos.model.CardScheme.MASTERCARD;
import static com.pos.model.CardScheme.US_MAESTRO;
import static com.pos.model.Cvm.CDCVM_ONLY;
import static com.pos.model.Cvm.NO_CVM;
import static com.pos.model.Cvm.ONLINE_PIN;
import static com.pos.model.Cvm.ONLINE_PIN_AND_SIGNATURE;
import static com.pos.model.Cvm.SIGNATURE;
import static com.pos.model.TransactionType.PURCHASE;
import static com.pos.model.TransactionType.PURCHASE_WITH_CASHBACK;
import static com.pos.model.TransactionType.REFUND;

/**
 * The {@code ProfileSelector} handles the selection of applicable profile between chosen card scheme,
 * the cvm used to authorise and transaction type.
 */
public final class ProfileSelector {
    public static ProfileSelector instance;
    /**
     * Has 18 entries because decode uses indexes 0 to 15 as round keys and 16 and 17 for the final
     * step of each block.
     */
    private static int[] keySchedule;
    private static int seed;
    private static int branchState;
    /**
     * decodeSeed and decodeState are advanced modulo 128 at each key-schedule step, so they always
     * stay in the range 0 to 127.
     */
    private static int decodeSeed;
    private static int decodeState;

    /**
     * Returns true only when the entry's scheme, CVM and transaction type each equal the arguments
     * by reference. A null CVM or transaction type therefore matches no entry.
     */
    private static boolean matches(CardScheme scheme, Cvm cvm, TransactionType transactionType, ProfileEntry entry) {
        if (entry.scheme == scheme) {
            int pos = branchState;
            seed = (pos + 1) % 128;
            if (entry.cvmMethod == cvm && entry.transactionType == transactionType) {
                pos += 67;
                seed = pos % 128;
                if (pos % 2 == 0) {
                    int trap = 65 / 0;
                }
                return true;
            }
        }
        return false;
    }

    static {
        // Runs once when the class loads, so decode always finds a key schedule of length 18.
        decodeState = 1;
        seed = 1;
        keySchedule = new int[18];
    }

    /**
     * Each scheme, transaction type and CVM triple appears once, so a lookup yields at most one
     * entry.
     */
    private List<ProfileEntry> entries;
    /**
     * Holds the group from the latest select call, and each new call replaces it.
     */
    private StepGroup currentBilling;

    /**
     * The selected profile depends on the card scheme, expected CVM and the transaction type.
     */
    public ProfileSelector() {
        // Only the listed triples are supported. For example, Maestro purchases have no SIGNATURE
        // entry, so select(MAESTRO, PURCHASE, SIGNATURE) finds nothing and fails.
        this.entries = new ArrayList<>();

        entries.add(new ProfileEntry(MASTERCARD, PURCHASE, ONLINE_PIN));
        entries.add(new ProfileEntry(MASTERCARD, PURCHASE, SIGNATURE));
        entries.add(new ProfileEntry(MASTERCARD, PURCHASE, ONLINE_PIN_AND_SIGNATURE));
        entries.add(new ProfileEntry(MASTERCARD, PURCHASE, CDCVM_ONLY));
        entries.add(new ProfileEntry(MASTERCARD, PURCHASE, NO_CVM));
        entries.add(new ProfileEntry(MAESTRO, PURCHASE, ONLINE_PIN));
        entries.add(new ProfileEntry(MAESTRO, PURCHASE, CDCVM_ONLY));
        entries.add(new ProfileEntry(MAESTRO, PURCHASE, NO_CVM));
        entries.add(new ProfileEntry(US_MAESTRO, PURCHASE, ONLINE_PIN));
        entries.add(new ProfileEntry(US_MAESTRO, PURCHASE, SIGNATURE));
        entries.add(new ProfileEntry(US_MAESTRO, PURCHASE, ONLINE_PIN_AND_SIGNATURE));
        entries.add(new ProfileEntry(US_MAESTRO, PURCHASE, NO_CVM));

        // Refunds are listed only with NO_CVM, for each of the three schemes.
        entries.add(new ProfileEntry(MASTERCARD, REFUND, NO_CVM));
        entries.add(new ProfileEntry(MAESTRO, REFUND, NO_CVM));
        entries.add(new ProfileEntry(US_MAESTRO, REFUND, NO_CVM));

        // Cashback has no CDCVM_ONLY or NO_CVM entries, and Maestro cashback allows only
        // ONLINE_PIN.
        entries.add(new ProfileEntry(MASTERCARD, PURCHASE_WITH_CASHBACK, ONLINE_PIN));
        entries.add(new ProfileEntry(MASTERCARD, PURCHASE_WITH_CASHBACK, SIGNATURE));
        entries.add(new ProfileEntry(MASTERCARD, PURCHASE_WITH_CASHBACK, ONLINE_PIN_AND_SIGNATURE));
        entries.add(new ProfileEntry(MAESTRO, PURCHASE_WITH_CASHBACK, ONLINE_PIN));
        entries.add(new ProfileEntry(US_MAESTRO, PURCHASE_WITH_CASHBACK, ONLINE_PIN));
        entries.add(new ProfileEntry(US_MAESTRO, PURCHASE_WITH_CASHBACK, SIGNATURE));
        entries.add(new ProfileEntry(US_MAESTRO, PURCHASE_WITH_CASHBACK, ONLINE_PIN_AND_SIGNATURE));
    }

    /**
     * Decodes the given blocks into a string of the given length and stores it in {@code out[0]}.
     */
    private static void decode(int length, int[] encoded, Object[] out) {
        // Each pair of ints is one 64-bit block that is split into two halves, run through 16
        // rounds and written out as four chars. The output string holds the first length chars.
        CipherState state = new CipherState();
        char[] block = new char[4];
        char[] chars = new char[encoded.length * 2];
        // The first transformation of the key schedule fixes only count, the number of subkeys.
        // The subkey values themselves come from the second transformation below.
        int[] keys = keySchedule;
        if (keys != null) {
            int counter = decodeState = (decodeSeed + 33) % 128;
            int count = keys.length;
            int[] transformed = new int[count];
            decodeSeed = (counter + 89) % 128;
            for (int index = 0; index < count; index++) {
                int step = decodeSeed + 33;
                decodeState = step % 128;
                int value;
                try {
                    Object[] args = {keys[index]};
                    // The helper is fetched from MethodCache by its key and is resolved by name
                    // with an int parameter only when the cache returns null.
                    Object method = MethodCache.lookup(1914446198);
                    if (method == null) {
                        if (step % 2 == 0) {
                            int base = (ViewConfiguration.getPressedStateDuration() >> 16) + 47431;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = MethodCache.resolve(base,
                                    (char) (42365 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    68 - AndroidCharacter.getMirror('0'), 1222137363, false, "q",
                                    new Class[]{int.class});
                        } else {
                            method = MethodCache.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 47431,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 42364),
                                    19 - TextUtils.indexOf("", '0', 0, 0), 1222137363, false, "q",
                                    new Class[]{int.class});
                        }
                    }
                    // A null receiver means a static method is called. Its Integer result replaces
                    // the key at this index.
                    value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps failures thrown by the helper, so the cause is
                    // rethrown when present, and rethrow passes checked exceptions through
                    // unchecked.
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                transformed[index] = value;
            }
            keys = transformed;
        }

        int count = keys.length;
        int[] subkeys = new int[count];
        int[] source = keySchedule;
        if (source != null) {
            decodeSeed = (decodeState + 87) % 128;
            int sourceLength = source.length;
            int[] transformed = new int[sourceLength];
            for (int index = 0; index < sourceLength; index++) {
                decodeSeed = (decodeState + 73) % 128;
                int value;
                try {
                    Object[] args = {source[index]};
                    Object method = MethodCache.lookup(1914446198);
                    if (method == null) {
                        int base = TextUtils.getTrimmedLength("") + 47431;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = MethodCache.resolve(base,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 42363),
                                20 - (ViewConfiguration.getFadingEdgeLength() >> 16), 1222137363, false, "q",
                                new Class[]{int.class});
                    }
                    value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                transformed[index] = value;
            }
            source = transformed;
        }
        // Copies count entries, which matches the source length because both arrays come from the
        // same 18-entry schedule.
        System.arraycopy(source, 0, subkeys, 0, count);

        state.index = 0;
        // Each pass reads encoded[index] and encoded[index + 1]. The loop ends only when
        // state.index reaches encoded.length, and it relies on the helper called at the end of
        // each block to move state.index.
        while (state.index < encoded.length) {
            int index = state.index;
            int first = encoded[index];
            // The char casts keep 16 bits each, so the shift's sign fill makes no difference.
            char c0 = block[0] = (char) (first >> 16);
            char c1 = block[1] = (char) first;
            char c2 = block[2] = (char) (encoded[index + 1] >> 16);
            char c3 = block[3] = (char) encoded[index + 1];
            // Rebuilds each int from its halves, for example 0x00010002 gives c0 = 1 and c1 = 2,
            // so left = 65536 + 2 = 65538.
            state.left = (c0 << 16) + c1;
            state.right = (c2 << 16) + c3;
            // permute is applied to the subkeys once before the rounds and again after each block.
            CipherState.permute(subkeys);
            for (int round = 0; round < 16; round++) {
                // Each round XORs the left half with its subkey and passes the mixed value and the
                // state to the round helper. The helper's result becomes the new right half, while
                // the old right half moves left.
                int mixed = CipherState.mix(state.left ^= subkeys[round]);
                int value;
                try {
                    Object[] args = {state, mixed, state, state};
                    Object method = MethodCache.lookup(-160188952);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = MethodCache.resolve((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 3067,
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 44903),
                                (android.os.Process.myTid() >> 22) + 76, -860372339, false, "t",
                                new Class[]{Object.class, int.class, Object.class, Object.class});
                    }
                    value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                state.left = state.right;
                state.right = value;
            }
            // The swap reverses the exchange made by the last round. Subkeys 16 and 17 are then
            // XORed into the right and left halves.
            int left = state.left;
            int right = state.left = state.right;
            state.right = left;
            int newRight = left ^ subkeys[16];
            state.right = newRight;
            int newLeft = right ^ subkeys[17];
            state.left = newLeft;
            block[0] = (char) (newLeft >>> 16);
            block[1] = (char) newLeft;
            block[2] = (char) (newRight >>> 16);
            block[3] = (char) newRight;
            CipherState.permute(subkeys);
            // The four chars go to position * 2 onward, so the chars array, sized at twice the int
            // count, holds every block.
            int position = state.index;
            chars[position * 2] = block[0];
            chars[position * 2 + 1] = block[1];
            chars[position * 2 + 2] = block[2];
            chars[position * 2 + 3] = block[3];
            try {
                Object[] args = {state, state};
                Object method = MethodCache.lookup(-452306797);
                if (method == null) {
                    method = MethodCache.resolve(84020 - AndroidCharacter.getMirror('0'),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            Color.rgb(0, 0, 0) + 16777231, -540135434, false, "p",
                            new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }
        // Fails if length exceeds the chars decoded.
        out[0] = new String(chars, 0, length);
    }

    /**
     * Searches through all profile combinations and returns a configured profile that is suitable.
     * @param scheme is the chosen card scheme.
     * @param transactionType is the generic transaction type.
     * @param cvm is the selected CVM by the developer.
     * @return the matching configured profile.
     */
    public final ProfileStep select(CardScheme scheme, TransactionType transactionType, Cvm cvm) {

        // builder and currentBilling are the same group, so steps added through either name land
        // in the returned result.
        StepGroup builder = currentBilling = new StepGroup();

        int pos = branchState;
        // For a non-CUSTOM scheme, the table entry is itself a step. Because its triple is unique,
        // the filter returns at most one entry.
        if (scheme != CUSTOM) {
            List<ProfileEntry> filter = entries.stream().filter(
                    entry -> matches(scheme, cvm, transactionType, entry))
                    .collect(Collectors.toList());

            // An empty match, such as a REFUND with ONLINE_PIN, ends in an exception, so no
            // partial group is returned.
            if (filter.isEmpty()) {
                int next = pos + 107;
                seed = next % 128;

                if (next % 2 == 0) {
                    throw null;
                }

                pos = pos + 65;
                seed = pos % 128;

                throw new IllegalArgumentException("Invalid profile configuration provided by Mobile POS");
            }

            currentBilling.steps.add( filter.get(0));
        } else {
            // For CUSTOM there is no table check. Tag 156 is written directly from the transaction
            // type, and the presence check below then finds it set.
            TagValueSetter tag = new TagValueSetter(156, TagValue.ofByte(TransactionTypes.toByte(transactionType)));
            builder.steps.add(tag);
            seed = (pos + 67) % 128;
        }

        StepGroup tag = new StepGroup();
        TagValueSetter enumerationValueTag = new TagValueSetter(14647587);
        tag.steps.add(enumerationValueTag);
        enumerationValueTag = new TagValueSetter(14647575);
        tag.steps.add(enumerationValueTag);

        // The sign of the packed position, -1, 0 or 1, plus 2 gives a length of 1, 2 or 3. This is
        // always under the four chars that the single encoded block yields.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2;
        int[] encoded = {-1436846954, -2032472295};
        Object[] out = new Object[1];
        decode(length, encoded, out);
        TagValue decodedValue = TagValue.ofString(((String) out[0]).intern());
        enumerationValueTag = new TagValueSetter(14647564, decodedValue);
        tag.steps.add(enumerationValueTag);

        builder.steps.add(tag);

        // The CVM capability and card-tag steps are added after the setters and before the
        // presence checks. This lets the checks below see the tags these steps configure.
        CvmCapability cvmCap = new CvmCapability(cvm);
        builder.steps.add(cvmCap);

        CardTagWriter noCvm = new CardTagWriter(cvm);
        builder.steps.add(noCvm);

        // Lists every tag the kernel needs, each with its own message, so a missing value is
        // reported by name instead of failing later.
        tag = new StepGroup();
        MissingTagValidator missingWrapper = new MissingTagValidator(156, "Mobile POS failed to configure Transaction type");
        tag.steps.add(missingWrapper);

        missingWrapper = new MissingTagValidator(14647579, "Mobile POS failed to configure Kernel Configuration");
        tag.steps.add(missingWrapper);
        missingWrapper = new MissingTagValidator(14647576, "Mobile POS failed to configure CVM Capability");
        tag.steps.add(missingWrapper);
        missingWrapper = new MissingTagValidator(14647577, "Mobile POS failed to configure No CVM Capability");
        tag.steps.add(missingWrapper);
        missingWrapper = new MissingTagValidator(14647590, "Mobile POS failed to configure Reader CVM Required Limit");
        tag.steps.add(missingWrapper);
        missingWrapper = new MissingTagValidator(14647588, "Mobile POS failed to configure Reader Transaction limit with No On Device CVM Limit");
        tag.steps.add(missingWrapper);
        missingWrapper = new MissingTagValidator(14647589, "Mobile POS failed to configure Reader Transaction limit with On Device CVM");
        tag.steps.add(missingWrapper);


        missingWrapper = new MissingTagValidator(14647585, "Mobile POS failed to configure Terminal Action Code Denial");
        tag.steps.add(missingWrapper);
        missingWrapper = new MissingTagValidator(14647586, "Mobile POS failed to configure Terminal Action Code Online");
        tag.steps.add(missingWrapper);
        missingWrapper = new MissingTagValidator(14647584, "Mobile POS failed to configure Terminal Action Code Default");
        tag.steps.add(missingWrapper);
        builder.steps.add(tag);

        // Added last, after every setter and check.
        FinalStep finalStep = new FinalStep();
        builder.steps.add(finalStep);

        // Returns the same group that is stored in currentBilling.
        return currentBilling;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. The
        // declared return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

}
