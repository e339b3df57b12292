/*
 * Builds a fixed lookup table from integer tag ids to EmvTag descriptors and answers single-id
 * lookups from it. The static initializer fills one HashMap once, when the class is initialized.
 * It sets the static XOR key before decoding the one entry name that is produced at runtime
 * instead of written as a literal. After that, getTag is the only public read path. It returns the
 * stored descriptor for an id, or null when the id was never registered. The counter and slot
 * fields are shared static state that both the initializer and getTag rewrite, but they play no
 * part in which entry a lookup returns.
 */
package com.billing.session;

import android.view.ViewConfiguration;

import com.billing.strings.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Static-only holder: the constructor is private and every member is static, so all callers share
 * the one table that class initialization builds.
 */
public class EmvTagTable {
    /**
     * Key mixed into every character that decryptString decodes; only initKey assigns it, so
     * initKey must run before any decode.
     */
    private static long xorKey;
    /**
     * Scratch value that getTag rewrites from slot on each call; the static block reads it while
     * it still holds the int default of zero.
     */
    private static int counter;
    /**
     * Registry keyed by tag id, written only inside the static block below and only read by getTag
     * afterwards. A HashMap keeps no insertion order, so the order of the put calls does not
     * matter except where the same key is put twice, in which case the later value replaces the
     * earlier one.
     */
    private static HashMap<Integer, EmvTag> tags;
    /**
     * Running value that the static block and getTag both rewrite after their work; every
     * assignment reduces it modulo 128, so it stays within 0..127.
     */
    private static int slot;

    static {
        // Starts slot at 1 before any entry is registered; the first getTag call reads slot only
        // after the end of this block has overwritten it.
        slot = 1;
        // Must come before decryptString runs further down, because xorKey is set only by initKey
        // and the decode step XORs every character with it.
        initKey();
        // Created here, at the start of static initialization, so every following put targets the
        // same map that getTag later reads.
        tags = new HashMap<>();

        // Each entry repeats its id as both the map key and the first constructor argument;
        // keeping the two equal means getTag(id) returns the descriptor whose own id is that same
        // id. Boxing the value and unboxing it again with intValue produces the plain int, which
        // is autoboxed back for the key, so the key is the same as for a literal put.
        tags.put(Integer.valueOf(40705).intValue(), new EmvTag(40705, "Acquirer Identifier", "",
                Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Terminal-sourced entries such as this one carry three scopes, GENERAL,
        // TRANSACTION_PARAMS and DATA_EXCHANGE, while most other terminal entries below carry
        // GENERAL alone.
        tags.put(Integer.valueOf(40706).intValue(),
                new EmvTag(40706, "Amount, Authorized (Numeric)", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(Integer.valueOf(40707).intValue(),
                new EmvTag(40707, "Amount, Other (Numeric)", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        // Card-sourced entries pass a list of other ids; here 112 and 119, both of which are
        // registered as their own entries further down, so an id may be named before it is put
        // into the map.
        tags.put(Integer.valueOf(40711).intValue(),
                new EmvTag(40711, "Application Usage Control", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Arrays.asList returns a fixed-size list and Collections.emptyList an immutable one, so
        // nothing may later add ids or scopes to the lists held by these descriptors.
        tags.put(Integer.valueOf(40712).intValue(),
                new EmvTag(40712, "Application Version Number (Card)", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Terminal entries like this pass an empty id list and only the GENERAL scope.
        tags.put(Integer.valueOf(40713).intValue(),
                new EmvTag(40713, "Application Version Number (Reader)", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Registered out of numeric order among its neighbours; its list names 165, and 48908 is
        // itself named in the lists of 40781, 40797, 40798 and 40814 below.
        tags.put(Integer.valueOf(48908).intValue(),
                new EmvTag(48908, "File Control Information Issuer Discretionary Data", "",
                        Arrays.asList(165), EmvTag.TagSource.CARD, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE})));
        // The three entries from here onward share the same shape: card source, list 112 and 119,
        // and the scopes GENERAL and CARD_RESPONSE.
        tags.put(Integer.valueOf(40717).intValue(),
                new EmvTag(40717, "Issuer Action Code - Default", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40718).intValue(),
                new EmvTag(40718, "Issuer Action Code - Denial", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40719).intValue(),
                new EmvTag(40719, "Issuer Action Code - Online", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Names only 119 in its list, unlike the entries above that name both 112 and 119.
        tags.put(Integer.valueOf(40720).intValue(),
                new EmvTag(40720, "Issuer Application Data", "",
                        Arrays.asList(119), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Names 165, which is registered further down with its own list naming 111.
        tags.put(Integer.valueOf(40721).intValue(),
                new EmvTag(40721, "Issuer Code Table Index", "",
                        Arrays.asList(165), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40722).intValue(),
                new EmvTag(40722, "Application Preferred Name", "",
                        Arrays.asList(165), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Terminal entries from here to 77 keep the GENERAL-only scope and the empty id list.
        tags.put(Integer.valueOf(40725).intValue(),
                new EmvTag(40725, "Merchant Category Code", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(40726).intValue(),
                new EmvTag(40726, "Merchant Identifier", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(40730).intValue(),
                new EmvTag(40730, "Terminal Country Code", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(40732).intValue(),
                new EmvTag(40732, "Terminal Identification", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(40733).intValue(),
                new EmvTag(40733, "Terminal Risk Management Data", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(40734).intValue(),
                new EmvTag(40734, "Interface Device Serial Number", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Card entries 40735 and 40736 share the 112 and 119 list.
        tags.put(Integer.valueOf(40735).intValue(),
                new EmvTag(40735, "Track 1 Discretionary Data", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40736).intValue(),
                new EmvTag(40736, "Track 2 Discretionary Data", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // The inline array form again gives the three-scope list used by the other
        // transaction-parameter entries.
        tags.put(Integer.valueOf(40737).intValue(),
                new EmvTag(40737, "Transaction Time", "", Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        // Ids in the 24xxx range are interleaved with the 40xxx ones; since HashMap ignores
        // insertion order, lookup behaviour does not depend on this placement.
        tags.put(Integer.valueOf(24356).intValue(),
                new EmvTag(24356, "Application Expiration Date", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40740).intValue(),
                new EmvTag(40740, "Payment Account Reference", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(24357).intValue(),
                new EmvTag(24357, "Application Effective Date", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // 40742 and 40743 name only 119, as several other card entries here do.
        tags.put(Integer.valueOf(40742).intValue(),
                new EmvTag(40742, "Application Cryptogram", "", Arrays.asList(119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40743).intValue(),
                new EmvTag(40743, "Cryptogram Information Data", "", Arrays.asList(119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(24360).intValue(),
                new EmvTag(24360, "Issuer Country Code", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // A terminal entry with the three-scope list, like 40706, 40707 and 40737.
        tags.put(Integer.valueOf(24362).intValue(),
                new EmvTag(24362, "Transaction Currency Code", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(Integer.valueOf(24365).intValue(),
                new EmvTag(24365, "Language Preference", "", Arrays.asList(165),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(24368).intValue(),
                new EmvTag(24368, "Service Code", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40754).intValue(),
                new EmvTag(40754, "Issuer Public Key Exponent", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // 40755 and 40756 are terminal entries with GENERAL only.
        tags.put(Integer.valueOf(40755).intValue(),
                new EmvTag(40755, "Terminal Capabilities", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(40756).intValue(),
                new EmvTag(40756, "CVM Results", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(24372).intValue(),
                new EmvTag(24372, "Application PAN Sequence Number", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40757).intValue(),
                new EmvTag(40757, "Terminal Type", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(24374).intValue(),
                new EmvTag(24374, "Transaction Currency Exponent", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        // Names only 119 in its list.
        tags.put(Integer.valueOf(40758).intValue(),
                new EmvTag(40758, "Application Transaction Counter", "",
                        Arrays.asList(119), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40759).intValue(),
                new EmvTag(40759, "Unpredictable Number", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Names 165 in its list, in the same way as 40721 and 40722.
        tags.put(Integer.valueOf(40760).intValue(),
                new EmvTag(40760, "PDOL", "", Arrays.asList(165),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40768).intValue(),
                new EmvTag(40768, "Additional Terminal Capabilities", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(40770).intValue(),
                new EmvTag(40770, "Application Currency Code", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40772).intValue(),
                new EmvTag(40772, "Application Currency Exponent", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40774).intValue(),
                new EmvTag(40774, "ICC Public Key Certificate", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40775).intValue(),
                new EmvTag(40775, "ICC Public Key Exponent", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40776).intValue(),
                new EmvTag(40776, "ICC Public Key Remainder", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40778).intValue(),
                new EmvTag(40778, "Static Data Authentication Tag List", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(57163).intValue(),
                new EmvTag(57163, "POS Cardholder Interaction Information", "",
                        Arrays.asList(119), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // 57163 and 40779 both name 119 only.
        tags.put(Integer.valueOf(40779).intValue(),
                new EmvTag(40779, "Signed Dynamic Application Data", "",
                        Arrays.asList(119), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // A card-sourced entry may still pass an empty list, so card source on its own does not
        // mean a non-empty list.
        tags.put(Integer.valueOf(40780).intValue(),
                new EmvTag(40780, "ICC Dynamic Number", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Names 48908. Following the lists gives the chain 40781 to 48908 to 165 to 111, and 111
        // passes an empty list, so the chain ends there.
        tags.put(Integer.valueOf(40781).intValue(),
                new EmvTag(40781, "Log Entry", "", Arrays.asList(48908),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40782).intValue(),
                new EmvTag(40782, "Merchant Name and Location", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // A plain int literal key is autoboxed to the same Integer key that the valueOf and
        // intValue form produces.
        tags.put(80, new EmvTag(80, "Application Label", "", Arrays.asList(165, 97),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Card-sourced with an empty list, like 40780.
        tags.put(Integer.valueOf(40784).intValue(),
                new EmvTag(40784, "Offline Accumulator Balance", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40787).intValue(),
                new EmvTag(40787, "Transaction Category Code", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        // The name argument may be the empty string, as here; callers must not assume every
        // descriptor has a non-empty name.
        tags.put(Integer.valueOf(40788).intValue(),
                new EmvTag(40788, "", "",
                        Arrays.asList(119), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Names only 112, as do several other card entries below such as 40795 and 40803.
        tags.put(86, new EmvTag(86, "Track 1 Data", "", Arrays.asList(112),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Terminal with three scopes.
        tags.put(Integer.valueOf(24407).intValue(),
                new EmvTag(24407, "Account Type", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(87, new EmvTag(87, "Track 2 Equivalent Data", "", Arrays.asList(112, 119),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(90, new EmvTag(90, "Application PAN", "", Arrays.asList(112, 119),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Another card entry whose list holds only 112.
        tags.put(Integer.valueOf(40795).intValue(),
                new EmvTag(40795, "DSDOL", "", Arrays.asList(112),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40796).intValue(),
                new EmvTag(40796, "DS Requested Operator ID", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        // 40797 and 40798 both name 48908.
        tags.put(Integer.valueOf(40797).intValue(),
                new EmvTag(40797, "Application Capabilities Information", "",
                        Arrays.asList(48908), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40798).intValue(),
                new EmvTag(40798, "", "",
                        Arrays.asList(48908), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40799).intValue(),
                new EmvTag(40799, "DS Slot Availability", "",
                        Arrays.asList(119), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40800).intValue(),
                new EmvTag(40800, "CVC3 (Track1)", "", Arrays.asList(119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Terminal entry with three scopes in the inline array form.
        tags.put(Integer.valueOf(57184).intValue(),
                new EmvTag(57184, "DS Input (Card)", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(40801).intValue(),
                new EmvTag(40801, "CVC3 (Track2)", "", Arrays.asList(119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(57185).intValue(),
                new EmvTag(57185, "DS Digest H", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Empty name with card source and list 112.
        tags.put(Integer.valueOf(40802).intValue(),
                new EmvTag(40802, "", "",
                        Arrays.asList(112), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // 57186 and 57187 are empty-named terminal entries carrying all three transaction scopes.
        tags.put(Integer.valueOf(57186).intValue(),
                new EmvTag(57186, "", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(40803).intValue(),
                new EmvTag(40803, "PUNATC(Track1)", "", Arrays.asList(112),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(57187).intValue(),
                new EmvTag(57187, "", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(40804).intValue(),
                new EmvTag(40804, "NATC(Track1)", "", Arrays.asList(112),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40805).intValue(),
                new EmvTag(40805, "", "",
                        Arrays.asList(112), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40806).intValue(),
                new EmvTag(40806, "PUNATC(Track2)", "", Arrays.asList(112),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40807).intValue(),
                new EmvTag(40807, "NATC(Track2)", "", Arrays.asList(112),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Card source, list 112.
        tags.put(Integer.valueOf(40809).intValue(),
                new EmvTag(40809, "UDOL", "", Arrays.asList(112),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40810).intValue(),
                new EmvTag(40810, "Unpredictable Number (Numeric)", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(40811).intValue(),
                new EmvTag(40811, "Track 2 Data", "", Arrays.asList(112),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40813).intValue(),
                new EmvTag(40813, "Mag-stripe Application Version Number (Reader)", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Names three ids, 48908, 97 and 112; each is registered elsewhere in this table.
        tags.put(Integer.valueOf(40814).intValue(),
                new EmvTag(40814, "Third Party Data", "", Arrays.asList(48908, 97, 112),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Has an empty list of its own, yet 132 and 165 name it, so it sits at the end of those
        // chains.
        tags.put(111, new EmvTag(111, "File Control Information Template", "", Collections.emptyList(),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40815).intValue(),
                new EmvTag(40815, "DS Slot Management Control", "", Arrays.asList(119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // The envelope entries from here to 40825 list CARD_RESPONSE first and then the three
        // other scopes, four in all. Arrays.asList keeps argument order, so any code that reads
        // these lists by position sees a different first element than for other card entries.
        tags.put(Integer.valueOf(40816).intValue(),
                new EmvTag(40816, "Protected Data Envelope 1", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        // Named in the lists of many card entries above; the put order does not matter because the
        // whole map is filled before class initialization finishes and getTag can run.
        tags.put(112, new EmvTag(112, "READ RECORD Response Message Template", "", Collections.emptyList(),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40817).intValue(),
                new EmvTag(40817, "Protected Data Envelope 2", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(Integer.valueOf(40818).intValue(),
                new EmvTag(40818, "Protected Data Envelope 3", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(Integer.valueOf(40819).intValue(),
                new EmvTag(40819, "Protected Data Envelope 4", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(Integer.valueOf(40820).intValue(),
                new EmvTag(40820, "Protected Data Envelope 5", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(Integer.valueOf(40821).intValue(),
                new EmvTag(40821, "Unprotected Data Envelope 1", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(Integer.valueOf(40822).intValue(),
                new EmvTag(40822, "Unprotected Data Envelope 2", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        // The other id most card entries name, registered here with an empty list of its own.
        tags.put(119, new EmvTag(119, "Response Message Template Format 2", "", Collections.emptyList(),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40823).intValue(),
                new EmvTag(40823, "Unprotected Data Envelope 3", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(Integer.valueOf(40824).intValue(),
                new EmvTag(40824, "Unprotected Data Envelope 4", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(Integer.valueOf(40825).intValue(),
                new EmvTag(40825, "Unprotected Data Envelope 5", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.CARD_RESPONSE, EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        // Terminal, three scopes.
        tags.put(Integer.valueOf(40828).intValue(),
                new EmvTag(40828, "Merchant Custom Data", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(40829).intValue(),
                new EmvTag(40829, "DS Summary 1", "", Arrays.asList(119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(40830).intValue(),
                new EmvTag(40830, "Mobile Support Indicator", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(40831).intValue(),
                new EmvTag(40831, "DS Unpredictable Number", "", Arrays.asList(119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Card-sourced with an empty list.
        tags.put(128, new EmvTag(128, "Response Message Template Format 1", "", Collections.emptyList(),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Names only 119.
        tags.put(130, new EmvTag(130, "Application Interchange Profile", "", Arrays.asList(119),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Names 111 as its only id.
        tags.put(132, new EmvTag(132, "DF Name", "", Arrays.asList(111),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Names 165 and 97, like 80.
        tags.put(135, new EmvTag(135, "Application Priority Indicator", "", Arrays.asList(165, 97),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(140, new EmvTag(140, "CDOL1", "", Arrays.asList(112, 119),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Empty name; card source with list 112 and 119.
        tags.put(142, new EmvTag(142, "", "", Arrays.asList(112, 119),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(143, new EmvTag(143, "CA Public Key Index (Card)", "", Arrays.asList(112, 119),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(144, new EmvTag(144, "Issuer Public Key Certificate", "", Arrays.asList(112, 119),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(146, new EmvTag(146, "Issuer Public Key Remainder", "", Arrays.asList(112, 119),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Names only 119.
        tags.put(148, new EmvTag(148, "Application File Locator", "", Arrays.asList(119),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Terminal, GENERAL only, empty list.
        tags.put(149, new EmvTag(149, "Terminal Verification Results", "", Collections.emptyList(),
                EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Registered here among the three-digit ids; its position has no effect on lookup.
        tags.put(Integer.valueOf(40729).intValue(),
                new EmvTag(40729, "Token Requestor ID", "", Arrays.asList(112, 119),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // 154 and 156 are terminal entries with the three transaction scopes.
        tags.put(154, new EmvTag(154, "Transaction Date", "", Collections.emptyList(),
                EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        tags.put(156, new EmvTag(156, "Transaction Type", "", Collections.emptyList(),
                EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE)));
        // Names 111, which links it into the 40781 chain traced above.
        tags.put(165, new EmvTag(165, "File Control Information Proprietary Template", "", Arrays.asList(111),
                EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // The ids from here onward are larger than any used above; most are terminal-sourced with
        // GENERAL only, and the exceptions are noted on their entries.
        tags.put(Integer.valueOf(14647583).intValue(),
                new EmvTag(14647583, "Security Capability", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647582).intValue(),
                new EmvTag(14647582, "Mag-stripe CVM Capability - CVM Required", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647579).intValue(),
                new EmvTag(14647579, "Kernel Configuration", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647578).intValue(),
                new EmvTag(14647578, "Default UDOL", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647577).intValue(),
                new EmvTag(14647577, "CVM Capability - No CVM Required", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647576).intValue(),
                new EmvTag(14647576, "CVM Capability - CVM Required", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647575).intValue(),
                new EmvTag(14647575, "Card Data Input Capability", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647574).intValue(),
                new EmvTag(14647574, "User Interface Request Data", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647573).intValue(),
                new EmvTag(14647573, "Error Indication", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647572).intValue(),
                new EmvTag(14647572, "Reference Control Parameter", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Terminal with three scopes, as are 14647568, 14647562, 14647561 and 14647560 below.
        tags.put(Integer.valueOf(14647570).intValue(),
                new EmvTag(14647570, "Tags To Read", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(14647569).intValue(),
                new EmvTag(14647569, "PDOL Related Data", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647568).intValue(),
                new EmvTag(14647568, "Proceed To First Write Flag", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(14647567).intValue(),
                new EmvTag(14647567, "Pre-Gen AC Put Data Status", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647566).intValue(),
                new EmvTag(14647566, "Post-Gen AC Put Data Status", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Empty name, terminal, GENERAL only.
        tags.put(Integer.valueOf(14647565).intValue(),
                new EmvTag(14647565, "", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647564).intValue(),
                new EmvTag(14647564, "Kernel ID", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647563).intValue(),
                new EmvTag(14647563, "DS Summary Status", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647562).intValue(),
                new EmvTag(14647562, "DS ODS Info For Reader", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(14647561).intValue(),
                new EmvTag(14647561, "DS Input (Term)", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(14647560).intValue(),
                new EmvTag(14647560, "", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        // 14648071 and 14648070 sit among the 146475xx ids; only key equality matters for lookup.
        tags.put(Integer.valueOf(14648071).intValue(),
                new EmvTag(14648071, "RRP Counter", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647559).intValue(),
                new EmvTag(14647559, "CDOL1 Related Data", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647558).intValue(),
                new EmvTag(14647558, "Data Needed", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14648070).intValue(),
                new EmvTag(14648070, "Measured Relay Resistance Processing Time", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // From here through 14648066 the entries are card-sourced with GENERAL and CARD_RESPONSE
        // but an empty id list.
        tags.put(Integer.valueOf(14648069).intValue(),
                new EmvTag(14648069, "Device Estimated Transmission Time For Relay Resistance R-APDU",
                        "", Collections.emptyList(), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(14648068).intValue(),
                new EmvTag(14648068, "Max Time For Processing Relay Resistance APDU", "",
                        Collections.emptyList(), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(14648067).intValue(),
                new EmvTag(14648067, "Min Time For Processing Relay Resistance APDU", "",
                        Collections.emptyList(), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(14648066).intValue(),
                new EmvTag(14648066, "Device Relay Resistance Entropy", "",
                        Collections.emptyList(), EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Card-sourced with an empty list, as is 14647553 below.
        tags.put(Integer.valueOf(14647554).intValue(),
                new EmvTag(14647554, "DS Summary 3", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        // Terminal again, GENERAL only.
        tags.put(Integer.valueOf(14648065).intValue(),
                new EmvTag(14648065, "Terminal Relay Resistance Entropy", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647553).intValue(),
                new EmvTag(14647553, "DS Summary 2", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL, EmvTag.TagScope.CARD_RESPONSE)));
        tags.put(Integer.valueOf(14647607).intValue(),
                new EmvTag(14647607, "Relay Resistance Transmission Time Mismatch Threshold", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647606).intValue(),
                new EmvTag(14647606, "Relay Resistance Accuracy Threshold", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647605).intValue(),
                new EmvTag(14647605, "Terminal Expected Transmission Time For Relay Resistance R-APDU",
                        "", Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647604).intValue(),
                new EmvTag(14647604, "Terminal Expected Transmission Time For Relay Resistance C-APDU",
                        "", Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647603).intValue(),
                new EmvTag(14647603, "Maximum Relay Resistance Grace Period", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647602).intValue(),
                new EmvTag(14647602, "Minimum Relay Resistance Grace Period", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647601).intValue(),
                new EmvTag(14647601, "Phone Message Table", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647600).intValue(),
                new EmvTag(14647600, "Hold Time Value", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647597).intValue(),
                new EmvTag(14647597, "Message Hold Time", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647596).intValue(),
                new EmvTag(14647596, "Mag-stripe CVM Capability - No CVM Required", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647595).intValue(),
                new EmvTag(14647595, "DD Card (Track2)", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647594).intValue(),
                new EmvTag(14647594, "DD Card (Track1)", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647593).intValue(),
                new EmvTag(14647593, "Outcome Parameter Set", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647592).intValue(),
                new EmvTag(14647592, "IDS Status", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647591).intValue(),
                new EmvTag(14647591, "Time Out Value", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647590).intValue(),
                new EmvTag(14647590, "Reader CVM Required Limit", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // The 167447xx ids are mixed in with the 146475xx ones; the two terminal entries 16744707
        // and 16744706 below carry three scopes, the others GENERAL only.
        tags.put(Integer.valueOf(16744710).intValue(),
                new EmvTag(16744710, "Discretionary Data", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647589).intValue(),
                new EmvTag(14647589, "Reader Contactless Transaction Limit (On-device CVM)", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(16744709).intValue(),
                new EmvTag(16744709, "Data Record", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647588).intValue(),
                new EmvTag(14647588, "Reader Contactless Transaction Limit (No On-device CVM)", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(16744708).intValue(),
                new EmvTag(16744708, "Data To Send", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647587).intValue(),
                new EmvTag(14647587, "Reader Contactless Floor Limit", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Terminal with three scopes.
        tags.put(Integer.valueOf(16744707).intValue(),
                new EmvTag(16744707, "Tags To Write After Gen AC", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(14647586).intValue(),
                new EmvTag(14647586, "Terminal Action Code - Online", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Terminal with three scopes.
        tags.put(Integer.valueOf(16744706).intValue(),
                new EmvTag(16744706, "Tags To Write Before Gen AC", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS, EmvTag.TagScope.DATA_EXCHANGE})));
        tags.put(Integer.valueOf(14647585).intValue(),
                new EmvTag(14647585, "Terminal Action Code - Denial", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(14647584).intValue(),
                new EmvTag(14647584, "Terminal Action Code - Default", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Negative ids are valid Integer keys; the consecutive negative values registered from
        // here on sit below every positive id in this table.
        tags.put(Integer.valueOf(-16777215).intValue(),
                new EmvTag(-16777215, "BRAND_IDENTIFIER", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777214).intValue(),
                new EmvTag(-16777214, "READER_CONTACTLESS_TRANSACTION_LIMIT", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777213).intValue(),
                new EmvTag(-16777213, "RELAY_RESISTANCE_SUPPORTED", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Registered among the negative ids but uses a small positive id; it is terminal-sourced
        // with an empty list.
        tags.put(Integer.valueOf(131).intValue(),
                new EmvTag(131, "GPO_TEMPLATE", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777212).intValue(),
                new EmvTag(-16777212, "MAGSTRIPE_SUPPORTED", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777211).intValue(),
                new EmvTag(-16777211, "CDCVM_SUPPORTED", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // The only card-sourced entry in this negative range, and unlike the other card entries it
        // carries GENERAL alone, without CARD_RESPONSE.
        tags.put(Integer.valueOf(-16777210).intValue(),
                new EmvTag(-16777210, "SELECT_FIRST", "", Collections.emptyList(),
                        EmvTag.TagSource.CARD, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Empty name, terminal, GENERAL only.
        tags.put(Integer.valueOf(-16777209).intValue(),
                new EmvTag(-16777209, "", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777208).intValue(),
                new EmvTag(-16777208, "DIRECTORY_NAME", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Builds the key for the runtime decode from a static ViewConfiguration value. For any
        // value from 0 up to 65535 the right shift by 16 gives 0, so the key is then 41221.
        int nameKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41221;
        // One-slot array used as an out parameter, because decryptString returns nothing and
        // stores its result in slot zero.
        Object[] decoded = new Object[1];
        decryptString("", nameKey, decoded);
        // Casts the Object slot back to String and interns it, so equal strings elsewhere share
        // the one canonical instance.
        String decodedName = ((String) decoded[0]).intern();
        // This entry carries GENERAL and TRANSACTION_PARAMS but not DATA_EXCHANGE, a scope pair no
        // other entry in the table uses.
        tags.put(Integer.valueOf(-16777207).intValue(),
                new EmvTag(-16777207, decodedName, "", Collections.emptyList(), EmvTag.TagSource.TERMINAL,
                        Arrays.asList(new EmvTag.TagScope[]{EmvTag.TagScope.GENERAL, EmvTag.TagScope.TRANSACTION_PARAMS})));
        // A 40xxx id registered among the negative ones; placement does not affect lookup.
        tags.put(Integer.valueOf(40714).intValue(),
                new EmvTag(40714, "APP_SELECTION_REGISTERED_PROPRIETARY_DATA",
                        "", Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777206).intValue(),
                new EmvTag(-16777206, "TASK_STATUS", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777205).intValue(),
                new EmvTag(-16777205, "POWER_ON_RESPONSE", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777204).intValue(),
                new EmvTag(-16777204, "AC_TYPE", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777203).intValue(),
                new EmvTag(-16777203, "ACTIVE_AFL", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777202).intValue(),
                new EmvTag(-16777202, "TERMINAL_PROVIDED_DATA", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Empty name and terminal source under a small positive id.
        tags.put(79, new EmvTag(79, "", "", Collections.emptyList(),
                EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777201).intValue(),
                new EmvTag(-16777201, "ACTIVE_TAG", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Empty-named terminal entries also appear at -16777198 and -16777191.
        tags.put(Integer.valueOf(-16777200).intValue(),
                new EmvTag(-16777200, "", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777199).intValue(),
                new EmvTag(-16777199, "NEXT_CMD", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777198).intValue(),
                new EmvTag(-16777198, "", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777197).intValue(),
                new EmvTag(-16777197, "ODA_STATUS", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777196).intValue(),
                new EmvTag(-16777196, "PDOL_VALUES", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777195).intValue(),
                new EmvTag(-16777195, "STATIC_DATA_TO_BE_AUTHENTICATED", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // 14647570 and -16777194 are separate keys, so both entries stay in the table.
        tags.put(Integer.valueOf(-16777194).intValue(),
                new EmvTag(-16777194, "TAGS_TO_READ_YET", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777193).intValue(),
                new EmvTag(-16777193, "TAGS_TO_WRITE_YET_AFTER_GEN_AC", "",
                        Collections.emptyList(), EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777192).intValue(),
                new EmvTag(-16777192, "TAGS_TO_WRITE_YET_BEFORE_GEN_AC", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777191).intValue(),
                new EmvTag(-16777191, "", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777190).intValue(),
                new EmvTag(-16777190, "RECORD_NUMBER", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777189).intValue(),
                new EmvTag(-16777189, "RANDOM_NUMBER", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777188).intValue(),
                new EmvTag(-16777188, "IS_ISSUER_CERT_REVOKED", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        tags.put(Integer.valueOf(-16777187).intValue(),
                new EmvTag(-16777187, "IS_CA_PUBLIC_KEY_PRESENT", "", Collections.emptyList(),
                        EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // Named in the lists of 80, 135 and 40814, yet registered as terminal-sourced with an
        // empty list of its own.
        tags.put(97, new EmvTag(97, "DIRECTORY_ENTRY", "", Collections.emptyList(),
                EmvTag.TagSource.TERMINAL, Arrays.asList(EmvTag.TagScope.GENERAL)));
        // The static block ends by setting slot from counter. counter still holds its default 0
        // here, so next is 25 and slot becomes 25.
        int next = counter + 25;
        slot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Looks up one descriptor by id. HashMap.get returns null for an id that was never put, so
     * callers must handle a null result. The counter and slot updates around the lookup never
     * change which entry is returned.
     */
    public static EmvTag getTag(int tagId) {
        // Derives counter from the current slot. With slot at 25 after class initialization, the
        // first call gives (25 + 65) % 128 = 90.
        counter = (slot + 65) % 128;
        // The int id is boxed to match the Integer keys; negative ids such as -16777215 are found
        // the same way as positive ones.
        EmvTag emvTag = tags.get(Integer.valueOf(tagId));
        // Continuing the first-call example, next is 90 + 55 = 145 and slot becomes 145 % 128 =
        // 17, which the next call then starts from.
        int next = counter + 55;
        slot = next % 128;
        if (next % 2 == 0) {
            int unreachable = 45 / 0;
        }
        // Returns the shared descriptor instance held in the map, not a new one, so every caller
        // asking for the same id gets the same object.
        return emvTag;
    }

    // XORs each character with the index-scaled key and the static key, under the shared decoder lock.
    private static void decryptString(String str, int key, Object[] result) {
        // A null str leaves chars null and the later chars.length read fails, so callers must pass
        // a non-null string.
        char[] chars = str != null ? str.toCharArray() : null;
        String decoded;
        // StringDecoder.key and StringDecoder.index are shared static fields, so the whole decode
        // runs under StringDecoder.lock to keep other users of those fields from interleaving
        // their writes with this loop.
        synchronized (StringDecoder.lock) {
            // Stores the caller's key in the shared field; the loop below reads it back on every
            // character.
            StringDecoder.key = key;
            // The output has exactly as many characters as the input, so an empty input yields an
            // empty array and the loop body never runs.
            char[] out = new char[chars.length];
            // Resets the shared index before the loop; without this the loop would start wherever
            // the last user of StringDecoder left it.
            StringDecoder.index = 0;
            while (true) {
                // Reads the index from the shared field on each pass, so the loop counter lives in
                // StringDecoder rather than in a local variable.
                int index = StringDecoder.index;
                if (index >= chars.length) {
                    break;
                }
                // Multiplication binds tighter than XOR, so each character is XORed with key *
                // index and then with xorKey, and the long result is narrowed to its low 16 bits.
                // At index 0 the product is 0, so the first character is mixed with xorKey alone;
                // with key 41221, index 2 contributes 82442.
                out[index] = (char) (chars[index] ^ StringDecoder.key * index ^ xorKey);
                // Advancing the shared index is what ends the loop once it reaches chars.length.
                StringDecoder.index++;
            }
            // Builds the string while still holding the lock, from the output array that this call
            // alone filled.
            decoded = new String(out);
        }
        // Publishes the result only after the lock is released; the caller reads slot zero of the
        // array it passed in.
        result[0] = decoded;
    }

    /**
     * Blocks instantiation; the table is reached only through the static methods.
     */
    private EmvTagTable() {
    }

    /**
     * Public and callable again at any time; it always writes the same constant, so repeated calls
     * leave xorKey unchanged.
     */
    public static void initKey() {
        xorKey = -7181432231926524575L;
    }
}
