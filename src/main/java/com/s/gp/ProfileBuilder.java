/*
 * Builds terminal data. The setters store caller bytes under fixed int keys in one ProfileData.
 * build() then runs a root RuleGroup over that data; the group holds, in this order, a group of
 * default values, a group of required-key validators and a CompletionRule. Several of the default
 * strings come from decodeString, which is seeded from Android platform values. The static
 * counters stateCursor and lastState are advanced modulo 128 by the setters, by build() and by
 * decodeString.
 */
package com.s.gp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.s.es.ProfileDataApi;
import com.s.api.TerminalDataBuilder;
import com.s.cipher.CipherState;
import com.s.reflection.MethodLookup;
import com.s.rules.CompletionRule;
import com.s.rules.DefaultValueRule;
import com.s.rules.MissingTagValidator;
import com.s.rules.RuleGroup;
import com.s.tlv.TlvValue;

import java.lang.reflect.Method;
import java.util.Currency;

public final class ProfileBuilder implements TerminalDataBuilder {
    /**
     * This is the single store written by every setter and returned by build(), so repeated builds
     * return the same object.
     */
    private final ProfileData profileData = new ProfileData();

    /**
     * decodeString XORs this with a constant to get the key for CipherState.prepare, and also
     * passes it unchanged to the per-character method.
     */
    private static long key;
    // Counters that only steer the guard branches below
    private static int opSeed, opIndex, stateCursor, lastState;
    static {
        key = -4098861459746020578L; opIndex = 1;
        lastState = 1; }

    @Override
    public final TerminalDataBuilder setMerchantCategoryCode(byte[] value) {
        stateCursor = (lastState + 51) % 128;
        if (value != null) {
            int i = stateCursor + 97;
            lastState = i % 128;
            if (i % 2 == 0) {
                this.profileData.put(40725, value);
                throw null;
            }
            // Key 40725 is one of the keys that the required group in build() checks.
            this.profileData.put(40725, value);
        }
        return this;
    }

    @Override
    public final TerminalDataBuilder setTerminalCountryCode(byte[] value) {
        lastState = (stateCursor + 5) % 128;
        if (value != null) {
            // Key 40730 is also listed as required in build().
            this.profileData.put(40730, value);
            lastState = (stateCursor + 3) % 128;
        }
        return this;
    }

    @Override
    public final ProfileDataApi build() {
        // root runs three stages, and defaults collects DefaultValueRule entries for keys the
        // caller may leave unset.
        RuleGroup root = new RuleGroup();
        RuleGroup defaults = new RuleGroup();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The seed is the sign of the scroll friction minus one: a positive friction gives 0, a
        // friction of zero gives -1.
        int seedDf810C = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
        Object[] decodedDf810C = new Object[1];
        decodeString(seedDf810C, "", decodedDf810C);
        defaults.rules.add(new DefaultValueRule(14647564, TlvValue.ofString(((String) decodedDf810C[0]).intern())));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The seed is one minus the sign of the elapsed CPU time: a positive time gives 0, a time
        // of zero gives 1.
        int seed9F35 = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] decoded9F35 = new Object[1];
        decodeString(seed9F35, "", decoded9F35);
        defaults.rules.add(new DefaultValueRule(40757, TlvValue.ofString(((String) decoded9F35[0]).intern())));
        // Key 40768 defaults to a five-byte array of zeros.
        defaults.rules.add(new DefaultValueRule(40768, TlvValue.ofBytes(new byte[5])));
        defaults.rules.add(new DefaultValueRule(14647600, TlvValue.ofString("")));
        defaults.rules.add(new DefaultValueRule(14647597, TlvValue.ofString("")));
        defaults.rules.add(new DefaultValueRule(14647591, TlvValue.ofString("")));
        defaults.rules.add(new DefaultValueRule(14647578, TlvValue.ofString("")));
        // Color.argb(0, 0, 0, 0) packs four zero channels, so this seed is 0.
        int seed9F6D = Color.argb(0, 0, 0, 0);
        Object[] decoded9F6D = new Object[1];
        decodeString(seed9F6D, "", decoded9F6D);
        defaults.rules.add(new DefaultValueRule(40813, TlvValue.ofString(((String) decoded9F6D[0]).intern())));
        defaults.rules.add(new DefaultValueRule(14647603, TlvValue.ofString("")));
        defaults.rules.add(new DefaultValueRule(14647602, TlvValue.ofString("")));
        defaults.rules.add(new DefaultValueRule(14647606, TlvValue.ofString("")));
        defaults.rules.add(new DefaultValueRule(14647607, TlvValue.ofString("")));
        defaults.rules.add(new DefaultValueRule(14647604, TlvValue.ofString("")));
        defaults.rules.add(new DefaultValueRule(14647605, TlvValue.ofString("")));
        defaults.rules.add(new DefaultValueRule(40713, TlvValue.ofString("")));
        // Shifting right by 16 keeps only the bits above the low sixteen, so any timeout below
        // 65536 gives a seed of 0.
        int seed9F6DSecond = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] decoded9F6DSecond = new Object[1];
        decodeString(seed9F6DSecond, "", decoded9F6DSecond);
        // Key 40813 receives a second default rule here, added after the one above.
        defaults.rules.add(new DefaultValueRule(40813, TlvValue.ofString(((String) decoded9F6DSecond[0]).intern())));
        root.rules.add(defaults);
        RuleGroup required = new RuleGroup();
        // Validators are added for 40730, 40725, 24362, 40787 and 24374, the keys filled by
        // setTerminalCountryCode, setMerchantCategoryCode, setCurrency and
        // setTransactionCategoryCode.
        required.rules.add(new MissingTagValidator(40730, ""));
        required.rules.add(new MissingTagValidator(40725, ""));
        required.rules.add(new MissingTagValidator(24362, ""));
        required.rules.add(new MissingTagValidator(40787, ""));
        required.rules.add(new MissingTagValidator(24374, ""));
        root.rules.add(required);
        root.rules.add(new CompletionRule());
        // The rules are applied to the builder's own store, and that same object is the one
        // returned.
        root.apply(this.profileData);
        ProfileData profile = this.profileData;
        int i = stateCursor + 93;
        lastState = i % 128;
        if (i % 2 == 0) {
            int guard = 54 / 0;
        }
        return profile;
    }

    @Override
    public final TerminalDataBuilder setCurrency(Currency currency) {
        if (currency != null) {
            stateCursor = (lastState + 53) % 128;
            // The numeric code is passed through String.format and stored as a string value under
            // 24362. The default fraction digits go under 24374 as a single byte: 2 digits become
            // 0x02, and the -1 that Currency reports for pseudo-currencies becomes 0xFF. A null
            // currency stores nothing.
            this.profileData.put(24362, TlvValue.ofString(String.format("", Integer.valueOf(currency.getNumericCode()))).toBytes());
            this.profileData.put(24374, TlvValue.ofByte((byte) currency.getDefaultFractionDigits()).toBytes());
        }
        int i = stateCursor + 103;
        lastState = i % 128;
        if (i % 2 == 0) {
            int guard = 31 / 0;
        }
        return this;
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause. The RuntimeException return
     * type only exists so that callers can write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T { throw (T) exception; }

    // Decodes an obfuscated string and stores the result in out[0]
    private static void decodeString(int seed, String encoded, Object[] out) {
        try {
            int i = opIndex + 61;
            opSeed = i % 128;
            if (i % 2 != 0) {
                int guard = 37 / 0;
            }
            char[] chars = null;
            if (encoded != null) {
                chars = encoded.toCharArray();
                opIndex = (opSeed + 1) % 128;
            }
            CipherState state = new CipherState();
            // prepare receives the derived key, the input characters (null when encoded is null)
            // and the seed. The first four characters it returns act as a header, and the text
            // starts at index 4.
            char[] decoded = CipherState.prepare(key ^ 0x5fbcc10d5a9d2b86L, chars, seed);
            state.position = 4;
            // Each character from index 4 on is XORed with a header character chosen by index % 4,
            // then passed to a resolved method together with its text offset and the key. For
            // example, index 6 is mixed with decoded[2] and gets offset 2.
            while (state.position < decoded.length) {
                int index = state.position;
                opSeed = (opIndex + 77) % 128;
                state.offset = index - 4;
                long mixed = decoded[index] ^ decoded[index % 4];
                long offset = state.offset;
                long keyValue = key;

                try {
                    // The method is taken from MethodLookup's cache by id first, and is resolved
                    // only when the cache has no entry.
                    Object charDecoder = MethodLookup.cached(-118489622);

                    if (charDecoder == null) {
                        charDecoder = MethodLookup.resolve(
                                (46563 + (ViewConfiguration.getLongPressTimeout() >> 16)),
                                (char) ((TextUtils.indexOf("", '0', 0) + 24401)), (42 - View.combineMeasuredStates(0, 0)), -1037333873, false, "",
                                new Class[] { long.class, long.class, long.class });
                    }
                    // The method is invoked as a static method with a null receiver, and its
                    // Character result replaces the character in place.
                    decoded[index] = (Character) ((Method) charDecoder).invoke((Object) null, new Object[] { mixed, offset, keyValue });
                } catch (Throwable throwable) {
                    // Reflection wraps thrown exceptions, so the underlying cause is rethrown when
                    // there is one.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                try {
                    // Only this call changes state.position, so the loop ends only if the call
                    // moves the position forward.
                    Object advance = MethodLookup.cached(-1165997974);

                    if (advance == null) {
                        advance = MethodLookup.resolve((53642 - TextUtils.indexOf("", '0', 0, 0)),
                                (char) Drawable.resolveOpacity(0, 0), (32 - Color.red(0)), -2143011057, false, "", new Class[] { Object.class, Object.class });
                    }
                    ((Method) advance).invoke((Object) null, new Object[] { state, state });
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // The four header characters are dropped from the result.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable throwable) {
            // Any failure leaves decodeString unchecked, and out[0] is never set in that case.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final TerminalDataBuilder setTransactionCategoryCode(byte[] value) {
        int i = lastState + 57;
        stateCursor = i % 128;
        if (i % 2 != 0) {
            int guard = 54 / 0;
        }
        if (value == null) {
            return this;
        }
        this.profileData.put(40787, value);
        lastState = (stateCursor + 29) % 128;
        return this;
    }
}
