/*
 * A leaf TLV object whose value is raw bytes. setValue stores a copy of the given array, and
 * serialize writes the tag, the BER length field and the value into a buffer sized by
 * getObjectLength.
 */
package com.fenvevo.readerlib.utils.tlv;

import java.util.Arrays;

public class PrimitiveObject extends AbstractObject implements TlvObj {

    public byte[] mVal = null;

    public PrimitiveObject(byte[] aTag) {
        this.setTag(aTag);
    }

    public PrimitiveObject(int aTag) {
        this.setTag(aTag);
    }

    /**
     * Null clears the value, so the length is 0 and the object serializes as its tag followed by a
     * single 00 byte.
     */
    public void setValue(byte[] aValue) {
        if (aValue != null) {
            mVal = aValue.clone();
        }
        else {
            mVal = null;
        }
    }

    public PrimitiveObject(byte[] aTag, byte[] aValue) {
        this.setTag(aTag);
        this.setValue(aValue);
    }

    public PrimitiveObject(int aTag, byte[] aValue) {
        this.setTag(aTag);
        this.setValue(aValue);
    }

    @Override
    public boolean isPrimitive() {
        return true;
    }

    /**
     * A tag 9F02 with a six-byte value gives 6 + 2 + 1 = 9.
     */
    @Override
    public int getObjectLength() {
        int vl = getValueLength();
        return vl + mTag.length + TlvBERHelper.getSerializedLengthLen(vl);
    }

    @Override
    public byte[] getValueBytes() {
        // Gives the stored array itself, not a copy, and null when no value is set.
        return mVal;
    }

    @Override
    public int getValueLength() {
        return mVal != null ? mVal.length : 0;
    }

    @Override
    public byte[] serialize() {
        byte[] result = new byte[getObjectLength()];

        int resultCount = 0;
        byte[] tmpBs = mTag;
        for (int i = 0; i < tmpBs.length; i++) {
            result[resultCount++] = tmpBs[i];
        }

        int vl = getValueLength();
        tmpBs = TlvBERHelper.serializeLength(vl);
        for (int i = 0; i < tmpBs.length; i++) {
            result[resultCount++] = tmpBs[i];
        }

        if (mVal != null) {
            for (int i = 0; i < mVal.length; i++) {
                result[resultCount++] = mVal[i];
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "PrimitiveObject{" +
                "_val=" + Arrays.toString(mVal) +
                '}';
    }
}
