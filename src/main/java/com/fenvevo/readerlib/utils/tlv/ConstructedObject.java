/*
 * A TLV node whose value is a list of child objects rather than raw bytes. Children go into mVals,
 * which is created on the first append, through the appendVal and appendVals methods or the
 * constructors. Lengths are computed recursively: getValueLength sums each child's
 * getObjectLength, and serialize writes the tag, the BER length field, then each child's own
 * serialization. The parser builds these objects for tags whose constructed bit is set.
 */
package com.fenvevo.readerlib.utils.tlv;

import java.util.Vector;

public class ConstructedObject extends AbstractObject implements TlvObj {

    /**
     * Null until a child is added; null and empty are both treated as having no children.
     */
    public Vector<TlvObj> mVals = null;

    public ConstructedObject(byte[] tag) {
        this.setTag(tag);
    }

    public ConstructedObject(int tag) {
        this.setTag(tag);
    }

    public void appendVal(TlvObj aVal) {
        if (aVal != null) {
            if (mVals == null) {
                mVals = new Vector<>();
            }
            mVals.add(aVal);
        }
    }

    /**
     * Null input is ignored; room for all new elements is reserved up front, before they are
     * added.
     */
    public void appendVals(TlvObj[] aVals) {
        if (aVals != null) {
            if (mVals == null) {
                mVals = new Vector<>(aVals.length);
            } else {
                if ((mVals.capacity() - mVals.size()) < aVals.length) {
                    mVals.ensureCapacity(mVals.size() + aVals.length);
                }
            }

            for (int i = 0; i < aVals.length; i++) {
                mVals.add(aVals[i]);
            }
        }
    }

    /**
     * The given vector's elements are added to this object's own vector; the given vector itself
     * is not kept.
     */
    public void appendVals(Vector<TlvObj> aVals) {
        if (aVals != null) {
            if (mVals == null) {
                mVals = new Vector<>();
            }
            mVals.addAll(aVals);
        }
    }

    /**
     * Empties the list but keeps it, so mVals stays non-null afterwards.
     */
    public void clearVals() {
        if (mVals != null) {
            mVals.clear();
        }
    }

    public ConstructedObject(byte[] aTag, TlvObj[] aVals) {
        this.setTag(aTag);
        this.appendVals(aVals);
    }

    public ConstructedObject(int aTag, TlvObj[] aVals) {
        this.setTag(aTag);
        this.appendVals(aVals);
    }

    public ConstructedObject(byte[] tag, Vector<TlvObj> aValVector) {
        this.setTag(tag);
        this.appendVals(aValVector);
    }

    public ConstructedObject(int tag, Vector<TlvObj> aValVector) {
        this.setTag(tag);
        this.appendVals(aValVector);
    }


    public ConstructedObject(byte[] tag, TlvObj aVal) {
        this.setTag(tag);
        this.appendVal(aVal);
    }

    public ConstructedObject(int tag, TlvObj aVal) {
        this.setTag(tag);
        this.appendVal(aVal);
    }

    @Override
    public boolean isPrimitive() {
        return false;
    }

    /**
     * Tag plus length field plus value: a one-byte tag over 200 bytes of children gives 1 + 2 +
     * 200 = 203.
     */
    @Override
    public int getObjectLength() {
        int vl = getValueLength();
        return vl + mTag.length + TlvBERHelper.getSerializedLengthLen(vl);
    }

    @Override
    public byte[] getValueBytes() {
        // An object with no children returns null here, not an empty array. The result joins each
        // child's full encoding, tag and length included.
        int vlResult = getValueLength();
        if (vlResult == 0) {
            return null;
        }
        byte[] result = new byte[vlResult];
        int resultCount = 0;
        for (int i = 0; i < mVals.size(); i++) {
            byte[] tmpBs = mVals.elementAt(i).serialize();
            for (int j = 0; j < tmpBs.length; j++) {
                result[resultCount++] = tmpBs[j];
            }
        }

        return result;
    }

    @Override
    public int getValueLength() {
        if (mVals == null || mVals.size() == 0) {
            return 0;
        }

        int result = 0;
        for (int i = 0; i < this.mVals.size(); i++) {
            result += mVals.elementAt(i).getObjectLength();
        }

        return result;
    }

    /**
     * Returns the internal vector itself, or null when no child was ever added.
     */
    public Vector<TlvObj> getValueVector() {
        return mVals;
    }

    @Override
    public byte[] serialize() {
        int vl = getValueLength();
        // Sized by the same formula as getObjectLength, so the three copy steps below fill it
        // exactly.
        byte[] result = new byte[mTag.length + vl + TlvBERHelper.getSerializedLengthLen(vl)];
        int resultCount = 0;

        byte[] tmpBs = mTag;
        for (int i = 0; i < tmpBs.length; i++) {
            result[resultCount++] = tmpBs[i];
        }

        tmpBs = TlvBERHelper.serializeLength(vl);
        for (int i = 0; i < tmpBs.length; i++) {
            result[resultCount++] = tmpBs[i];
        }

        // When mVals is null the object is serialized as having no children.
        for (int i = 0; mVals != null && i < mVals.size(); i++) {
            tmpBs = mVals.elementAt(i).serialize();
            for (int j = 0; j < tmpBs.length; j++) {
                result[resultCount++] = tmpBs[j];
            }
        }

        return result;

    }

    @Override
    public String toString() {
        return "ConstructedObject{" +
                "_vals=" + mVals +
                '}';
    }
}
