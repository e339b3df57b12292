/*
 * Decodes BER-TLV bytes into a vector of TLV objects and searches such vectors by tag. parse
 * checks the range and calls fillVector once per top-level object. fillVector reads the tag,
 * length and value, and calls itself on the value of a constructed tag, so nested objects become
 * children. The find methods scan only the given vector, not nested children.
 */
package com.fenvevo.readerlib.utils.tlv;

import com.fenvevo.readerlib.pinplus.model.PinPlusParseErrorException;

import java.util.Arrays;
import java.util.Vector;

public class Parser {

    /**
     * An inner, non-static class, so each instance needs a Parser; that is why
     * findTagAndPosInVector creates one.
     */
    public class ObjInVector {
        public TlvObj mObj = null;
        public int mPos = -1;

        public ObjInVector(TlvObj aObj, int aPos) {
            mObj = aObj;
            mPos = aPos;
        }

        public TlvObj getObj() {
            return mObj;
        }

        public int getPos() {
            return mPos;
        }
    }

    public ObjInVector objInVector(TlvObj aObj, int aPos) {
        return new ObjInVector(aObj, aPos);
    }


    public static final int MAX_LENGTH_VALUE = 10_000;

    public static Vector<TlvObj> parse(byte[] aBs) {
        return parse(aBs, 0);
    }

    /**
     * A start equal to the array length passes the check, gives a zero-length range and returns an
     * empty vector.
     */
    public static Vector<TlvObj> parse(byte[] aBs, int aStart) {
        if (aBs == null || aBs.length == 0 || aStart > aBs.length) {
            throw new PinPlusParseErrorException("no input!");
        }
        return parse(aBs, aStart, aBs.length - aStart);
    }

    public static Vector<TlvObj> parse(byte[] aBs, int aStart, int aLen) {
        if (aBs == null || aBs.length == 0
                || aStart > aBs.length
                || (aStart + aLen > aBs.length)) {
            throw new PinPlusParseErrorException("no input!");
        }
        Vector<TlvObj> result = new Vector<>();

        int pos = aStart;
        int end = aStart + aLen;
        // Each fillVector call returns the position just after the object it read, so the loop
        // walks through the objects back to back.
        while (pos < end) {
            pos = fillVector(result, aBs, pos);
        }
        return result;
    }

    /**
     * Example: 6F 03 84 01 A0 reads tag 6F and length 3. Since 0x6F has bit 0x20 set, 84 01 A0 is
     * parsed as a child: tag 84, length 1, value A0, primitive because 0x84 lacks that bit. The
     * return value is 5.
     */
    public static int fillVector(Vector<TlvObj> aVec, byte[] aBs, int aPos) {
        byte[] tagBs = TlvBERHelper.getTag(aBs, aPos);
        int pos = aPos + tagBs.length;
        int len = TlvBERHelper.getLength(aBs, pos);
        pos += TlvBERHelper.getLengthFieldLen(aBs, pos);

        // Checked against the bytes left after the length field.
        if (len > aBs.length - pos) {
            throw new PinPlusParseErrorException("Length value too high");
        }

        byte[] valueBs = null;
        // A zero length leaves the value null, so a primitive gets no value and a constructed
        // object gets no child vector.
        if (len > 0) {
            valueBs = Arrays.copyOfRange(aBs, pos, pos + len);
        }
        AbstractObject aObj;
        if (TlvBERHelper.isConstructed(tagBs[0])) {
            Vector<TlvObj> subElements = null;
            if (valueBs != null) {
                int valuepos = 0;
                subElements = new Vector<>();
                while (valuepos < valueBs.length) {
                    valuepos = fillVector(subElements, valueBs, valuepos);
                }
            }
            aObj = new ConstructedObject(tagBs, subElements);
        } else {
            aObj = new PrimitiveObject(tagBs, valueBs);
        }

        aVec.add(aObj);

        return pos + len;
    }

    public static ObjInVector findTagAndPosInVector(Vector<TlvObj> aVec, int aTag) {
        return findTagAndPosInVector(aVec, aTag, 0);
    }

    public static ObjInVector findTagAndPosInVector(Vector<TlvObj> aVec, int aTag, int aStartPos) {
        int pos = findTagPositionInVector(aVec, aTag, aStartPos);
        if (pos >= 0) {
            return new Parser().objInVector(aVec.elementAt(pos), pos);
        }
        return null;
    }

    public static TlvObj findTagInVector(Vector<TlvObj> aVec, int aTag) {
        return findTagInVector(aVec, aTag, 0);
    }

    public static TlvObj findTagInVector(Vector<TlvObj> aVec, int aTag, int aStartPos) {
        int pos = findTagPositionInVector(aVec, aTag, aStartPos);
        if (pos >= 0) {
            return aVec.elementAt(pos);
        } else {
            return null;
        }
    }

    public static int findTagPositionInVector(Vector<TlvObj> aVec, int aTag) {
        return findTagPositionInVector(aVec, aTag, 0);
    }

    /**
     * Returns the index of the first match at or after aStartPos, or -1. Tags are compared as
     * integers, so bytes 9F 02 match 0x9F02.
     */
    public static int findTagPositionInVector(Vector<TlvObj> aVec, int aTag, int aStartPos) {
        for (int i = aStartPos; i < aVec.size(); i++) {
            if (aVec.elementAt(i).getTagAsInteger() == aTag) {
                return i;
            }
        }
        return -1;
    }

}
