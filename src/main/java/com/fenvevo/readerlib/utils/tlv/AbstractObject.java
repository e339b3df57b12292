/*
 * Holds the tag bytes shared by both TLV object kinds. The byte-array setter stores a copy, the
 * int setter stores its shortest big-endian bytes (0x9F02 gives {0x9F,0x02}), and getTagAsInteger
 * reads them back unsigned.
 */
package com.fenvevo.readerlib.utils.tlv;

import com.fenvevo.readerlib.utils.HexUtils;

import java.util.Arrays;

public abstract class AbstractObject implements TlvObj {
    public byte[] mTag = null;

    @Override
    public byte[] getTag() {
        return mTag;
    }

    @Override
    public int getTagAsInteger() {
        return HexUtils.binaryBsToInt(getTag());
    }

    @Override
    public void setTag(byte[] tag) {
        mTag = tag.clone();
    }

    @Override
    public void setTag(int tag) {
        mTag = HexUtils.intToBinaryBs(tag);
    }

    @Override
    public String toString() {
        return "AbstractObject{" +
                "_tag=" + Arrays.toString(mTag) +
                '}';
    }
}
