/*
 * Decodes a series of short codes through StringDecoder when the class is first initialised and
 * keeps five of the results as public constants. firstLabel is decoded by its field initializer,
 * the other four in the static block. The decode calls run in the order written, and the same
 * codes are decoded again each time the class is initialised in a fresh process.
 */
package com.unionpay.kernel.common;

import com.unionpay.kernel.codec.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * Abstract and holding only static members, so it is used through its constants rather than
 * instantiated.
 */
public abstract class KernelStrings {

    /**
     * Decoded before the static block runs, since static field initializers and static blocks
     * execute in textual order.
     */
    public static final String firstLabel = StringDecoder.decode((short) -24730);
    public static final String thirdLabel;
    public static final String fourthLabel;
    public static final String fifthLabel;
    public static final String secondLabel;

    static {
        // These decoded strings and the sets built below are not kept.
        StringDecoder.decode((short) 130);
        StringDecoder.decode((short) -24778);
        StringDecoder.decode((short) 87);
        StringDecoder.decode((short) -24816);
        StringDecoder.decode((short) -24794);
        StringDecoder.decode((short) -24793);
        StringDecoder.decode((short) -24733);
        StringDecoder.decode((short) 24372);
        StringDecoder.decode((short) -24724);
        StringDecoder.decode((short) -24739);
        StringDecoder.decode((short) 24352);
        StringDecoder.decode((short) -24821);
        StringDecoder.decode((short) -24796);
        StringDecoder.decode((short) -24708);
        StringDecoder.decode((short) -24807);
        StringDecoder.decode((short) -24795);
        StringDecoder.decode((short) 90);
        // Each of these four final fields must be assigned exactly once in this block, or the
        // class will not compile.
        secondLabel = StringDecoder.decode((short) -24830);
        thirdLabel = StringDecoder.decode((short) 79);
        fourthLabel = StringDecoder.decode((short) -8447);
        fifthLabel = StringDecoder.decode((short) -8446);
        new HashSet<>(Arrays.asList(new Short[]{(short) -24730, (short) -24768, (short) 129, (short) -24828,
                (short) -24774, (short) -24826, (short) -24780, (short) -24802, (short) -24810, (short) -24754,
                (short) -24781, (short) -24805, (short) -24804, (short) -24803, (short) 155}));
        new HashSet<>(Arrays.asList(new Short[]{(short) -24830, (short) -24829, (short) -24806, (short) 24362,
                (short) 156, (short) -24831, (short) -24811, (short) -24775, (short) -24779, (short) 24362,
                (short) 24374, (short) -24772, (short) -24771, (short) -24767, (short) -24799}));
        new HashSet<>(Collections.singletonList((short) 149));
        new HashSet<>(Collections.singletonList((short) 154));
        new HashSet<>(Collections.singletonList((short) -24777));
    }

}
