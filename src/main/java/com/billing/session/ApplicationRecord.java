/*
 * Holds one tagged data element: a tag description, the value bytes and an optional link to the
 * enclosing record. Name, tag number, category and compliance level come from the tag description.
 * children() hands the value bytes to FeatureFlags.parse with this record as parent, so nesting is
 * worked out only when asked for. release() clears the bytes and drops the parent link; the
 * two-argument constructors leave the parent null.
 */
package com.billing.session;

import com.billing.data.ByteData;
import com.billing.data.DataCleaner;
import com.billing.data.Releasable;
import com.billing.text.FormatNames;
import com.billing.tlv.FeatureFlags;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ApplicationRecord implements Releasable {
    private final EmvTag emvTag;
    protected ByteData data;
    private ApplicationRecord parent;

    public ApplicationRecord(EmvTag emvTag, ByteData data) {
        this.emvTag = emvTag;
        this.data = data;
    }

    public ApplicationRecord(EmvTag emvTag, ByteData data, ApplicationRecord parent) {
        this.emvTag = emvTag;
        this.data = data;
        this.parent = parent;
    }

    public ApplicationRecord(int tag, ByteData data) {
        // An integer tag gets a placeholder description named "UNKNOWN" with a null value, so
        // complianceLevel() returns Stripe for such records.
        this.emvTag = new EmvTag(tag,"UNKNOWN",null, Collections.emptyList(), EmvTag.Category.UNKNOWN, Arrays.asList(EmvTag.TagScope.UNKNOWN));
        this.data = data;
    }

    public ApplicationRecord(int tag, ByteData data, ApplicationRecord parent) {
        this.emvTag = new EmvTag(tag,"UNKNOWN",null, Collections.emptyList(), EmvTag.Category.UNKNOWN, Arrays.asList(EmvTag.TagScope.UNKNOWN));
        this.data = data;
        this.parent = parent;
    }

    public String name() {
        return emvTag.getName();
    }

    public int tagNumber() {
        return emvTag.getTag();
    }

    public EmvTag.Category category() {
        return emvTag.getCategory();
    }

    /**
     * Parses the value bytes again on every call instead of caching them, and any parse failure
     * reaches the caller.
     */
    public List<ApplicationRecord> children() throws Exception {
        return FeatureFlags.parse(data, this);
    }

    public ComplianceLevel complianceLevel() {
        if (emvTag.getValue() == null) {
            return ComplianceLevel.Stripe;
        }

        // Enum.valueOf throws IllegalArgumentException when the mapped name matches no
        // ComplianceLevel constant.
        return ComplianceLevel.valueOf(FormatNames.nameOf(emvTag.getValue()));
    }

    public ApplicationRecord getParent() {
        return this.parent;
    }

    public ByteData getData() {
        return data;
    }

    // Bit 6 of the first tag byte marks a constructed object.
    public boolean isConstructed() {
        // The first call's ByteData result is the argument to the second call. Byte 0 of a fresh
        // first-call result is tested only when that Integer is above zero; zero or less gives
        // false. A first byte of 0x6F gives 0x6F & 0x20 = 0x20, so true; 0x9F gives 0, so false.
        Object[] lengthArgs = new Object[1];
        Object[] tagArgs = {emvTag.getTag()};
        lengthArgs[0] = (ByteData) ByteData.invoke(CallArgs.next(), CallArgs.next(), CallArgs.next(), tagArgs,
                -1135645953, 1135645958, CallArgs.next());
        if (((Integer) ByteData.invoke(CallArgs.next(), CallArgs.next(), CallArgs.next(), lengthArgs, -324689681,
                324689684, CallArgs.next())).intValue() > 0) {
            Object[] firstByteArgs = {emvTag.getTag()};
            if ((((ByteData) ByteData.invoke(CallArgs.next(), CallArgs.next(), CallArgs.next(), firstByteArgs,
                    -1135645953, 1135645958, CallArgs.next())).getByte(0) & 0x20) == 0x20) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void release() {
        // The data field keeps its reference, so getData() still returns the same object after
        // release.
        DataCleaner.clear(data);
        parent = null;
    }

    @Override
    public String toString() {
        String sParent;
        if(null != parent)
            sParent = ((ByteData) ByteData.invoke(CallArgs.next(), CallArgs.next(), CallArgs.next(),
                    new Object[] {parent.emvTag.getTag()}, -1135645953, 1135645958, CallArgs.next())).toHex();
        else
            sParent = " ";
        String sTag = ((ByteData) ByteData.invoke(CallArgs.next(), CallArgs.next(), CallArgs.next(),
                new Object[] {emvTag.getTag()}, -1135645953, 1135645958, CallArgs.next())).toHex();

        // A record with no value prints the text "null" in that position, and one with no parent
        // ends with a single space instead of the parent's tag hex.
        return sTag + " " + emvTag.getName() + " " +
                (data != null ? data.toHex() : null) + " " +
                sParent;
    }

}
