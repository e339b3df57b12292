/*
 * Converts between bytes and hex text, big-endian unsigned integers and packed BCD bytes, all
 * through static methods. Hex output is built as two uppercase chars per byte by bytesToChars and
 * then joined by csToString, with an optional space between pairs. Hex input goes back to bytes
 * through c2b and charsToBytes. The int encoders first build the shortest byte form of the value
 * and then hand it to createJustifiedBs, which pads it with zeros or cuts it to the requested
 * size.
 */
package com.fenvevo.readerlib.utils;

import java.util.List;

public final class HexUtils {

    /**
     * Takes a value from 0 to 15 and gives its uppercase hex digit, e.g. 11 gives 'B'; any other
     * value throws.
     */
    public static char b2c(byte b) {
        if (b >= 0 && b < 10) {
            return (char) (b + '0');
        }
        if (10 <= b && b < 16) {
            return (char) ((b - 10) + 'A');
        }
        throw new IllegalArgumentException(
                "Byte '" + b + "' is no right justified hex nibble!");
    }

    public static int binaryBsToInt(byte[] a) {
        return binaryBsToInt(a, 0, a.length);
    }

    public static long binaryBsToLong(byte[] a) {
        return binaryBsToLong(a, 0, a.length);
    }

    public static String bsToString(byte[] a, boolean withSpaces) {
        if (a == null) {
            return null;
        }

        return csToString(bytesToChars(a), withSpaces);
    }

    /**
     * Writes the high nibble first, so each byte yields two chars and 0xA5 gives 'A', '5'.
     */
    public static char[] bytesToChars(byte[] buf) {
        char[] cBuf = new char[2 * buf.length];
        int zaehler = 0;

        for (int i = 0; i < buf.length; i++) {
            // The mask is needed because the shift keeps the sign: 0xA5 is -91, -91 >> 4 is -6,
            // and -6 & 0x0f is 0x0A.
            cBuf[zaehler++] = b2c((byte) (buf[i] >> 4 & 0x0f));
            cBuf[zaehler++] = b2c((byte) (buf[i] & 0x0f));
        }
        return cBuf;
    }

    /**
     * Accepts upper- and lowercase digits, so both 'f' and 'F' give 15.
     */
    public static byte c2b(char c) {
        if ((('0' <= c) && (c <= '9'))) {
            return (byte) (c - '0');
        }
        if ((('A' <= c) && (c <= 'F'))) {
            return (byte) (c - 'A' + 10);
        }
        if ((('a' <= c) && (c <= 'f'))) {
            return (byte) (c - 'a' + 10);
        }
        throw new IllegalArgumentException("Character '" + c + "' is no hex char!");
    }


    /**
     * Reads two chars per byte, high nibble first, so "1f" gives 0x1F; an odd char count is
     * rejected before any conversion.
     */
    public static byte[] charsToBytes(char[] buf) {
        if ((buf.length % 2) != 0) {
            throw new IllegalArgumentException("Invalid chars");
        }
        int bLen = buf.length / 2;
        byte[] bBuf = new byte[bLen];
        int k = 0;

        for (int i = 0; i < bLen; i++) {
            bBuf[i] = (byte) (c2b(buf[k++]) << 4);
            bBuf[i] |= c2b(buf[k++]);
        }
        return bBuf;
    }

    /**
     * Sums all lengths first so the result is allocated once, then copies each array in list
     * order; an empty list gives an empty array.
     */
    public static byte[] concatByteArrays(List<byte[]> list) {
        int bLen = 0;
        for (int i = 0; i < list.size(); i++) {
            bLen += list.get(i).length;
        }
        byte[] bBuf = new byte[bLen];
        int offset = 0;
        for (int i = 0; i < list.size(); i++) {
            System.arraycopy(list.get(i), 0, bBuf, offset, list.get(i).length);
            offset += list.get(i).length;
        }
        return bBuf;
    }

    /**
     * A minLen and maxLen of zero mean no bounds, and a maxLen of zero alone means no upper bound;
     * within the bounds the input array itself is returned. Short input is zero-padded on the left
     * when rightJustified and on the right otherwise, e.g. {0x12,0x34} with minLen 4
     * right-justified gives {0,0,0x12,0x34}. Long input keeps its last maxLen bytes when
     * rightJustified and its first maxLen bytes otherwise.
     */
    public static byte[] createJustifiedBs(byte[] a, int minLen, int maxLen, boolean rightJustified) {
        int aLen = a.length;
        if ((minLen == 0) && (maxLen == 0)) {
            return a;
        }
        if ((minLen <= aLen) && ((aLen <= maxLen) || (maxLen == 0))) {
            return a;
        }

        if (aLen < minLen) {
            byte[] aMin = new byte[minLen];
            for (int i = 0; i < minLen; i++) {
                aMin[i] = 0;
            }

            if (rightJustified) {
                for (int i = 1; i <= aLen; i++) {
                    aMin[minLen - i] = a[a.length - i];
                }
            } else {
                for (int i = 0; i < aLen; i++) {
                    aMin[i] = a[i];
                }
            }

            return aMin;
        }
        if (aLen > maxLen) {
            byte[] aMax = new byte[maxLen];
            if (rightJustified) {
                for (int i = 1; i <= maxLen; i++) {
                    aMax[maxLen - i] = a[aLen - i];
                }
            } else {
                for (int i = 0; i < maxLen; i++) {
                    aMax[i] = a[i];
                }
            }

            return aMax;
        }
        return null;
    }

    public static String csToString(char[] s, boolean withSpaces) {
        if (s == null) {
            return null;
        }
        if (withSpaces) {
            // One space goes between each pair of chars, so n chars need n + n/2 - 1 slots and
            // "12AB" becomes "12 AB".
            char[] chars = new char[s.length + s.length / 2 - 1];
            int cIdx = 0;
            int stIdx = 0;
            while (stIdx < s.length) {
                chars[cIdx++] = s[stIdx++];
                chars[cIdx++] = s[stIdx++];
                if (stIdx < s.length) {
                    chars[cIdx++] = ' ';
                }
            }

            return new String(chars);
        } else {
            return new String(s);
        }
    }

    /**
     * Builds the minimal big-endian bytes of i, and at least one byte, so 0 gives {0}. The length
     * loop uses an unsigned shift, so a negative i takes four bytes.
     */
    public static byte[] intToBinaryBs(int i, int minLen, int maxLen, boolean rightJustified) {
        if ((maxLen > 0) && (minLen > maxLen)) {
            throw new IllegalArgumentException("minLen " + minLen + " > " + maxLen + " maxLen");
        }

        // Counts the bytes needed: 0x1234 shifts to 0x12 and then to 0, so two bytes, filled below
        // as {0x12,0x34}.
        int iCopy = i;
        int bufLen = 1;
        iCopy >>>= 8;
        while (iCopy != 0) {
            bufLen++;
            iCopy >>>= 8;
        }

        byte[] b = new byte[bufLen];
        iCopy = i;
        while (bufLen > 0) {
            b[bufLen - 1] = (byte) (iCopy & 0xff);
            iCopy >>= 8;
            bufLen--;
        }

        return createJustifiedBs(b, minLen, maxLen, rightJustified);
    }

    /**
     * Gives the unsigned value of the byte, 0 to 255; -1 is masked to 0x7F and then 128 is added,
     * giving 255.
     */
    public static int byteToInt(byte arg) {
        int ret = arg;
        if ((arg & 0x80) == 0x80) {
            ret &= 0x7f;
            ret += 128;
        }
        return ret;
    }

    /**
     * For a len above zero the result has exactly len bytes, zero-padded on the left or cut to the
     * low-order len bytes.
     */
    public static byte[] intToFixBinaryBs(int i, int len) {
        return intToBinaryBs(i, len, len, true);
    }

    public static byte[] intToFixNumericBs(int i, int len) {
        return intToNumericBs(i, len, len, true);
    }

    /**
     * Hex text of the shortest big-endian bytes, with no spaces; 300 gives "012C".
     */
    public static String intToHexString(int i) {
        return bsToString(intToBinaryBs(i, 0, 0, true));
    }

    /**
     * Packs two decimal digits per byte and works like intToBinaryBs but in base 100. For example,
     * 1234 needs two bytes, and 34 is stored as (3 << 4) + 4, i.e. 0x34, giving {0x12,0x34}.
     */
    public static byte[] intToNumericBs(int i, int minLen, int maxLen, boolean rightJustified) {
        if ((maxLen > 0) && (minLen > maxLen)) {
            throw new IllegalArgumentException("minLen " + minLen + " > " + maxLen + " maxLen");
        }

        int iCopy = i;
        int bufLen = 1;
        iCopy /= 100;
        while (iCopy != 0) {
            bufLen++;
            iCopy /= 100;
        }

        byte[] b = new byte[bufLen];
        iCopy = i;
        while (bufLen > 0) {
            byte rest = (byte) (iCopy % 100);
            b[bufLen - 1] = (byte) (((rest / 10) << 4) + rest % 10);
            iCopy /= 100;
            bufLen--;
        }

        return createJustifiedBs(b, minLen, maxLen, rightJustified);
    }

    /**
     * Unlike bsToString, both null and empty input give an empty string rather than null.
     */
    public static String nullSafeBsToString(byte[] bs, boolean withSpaces) {
        if (bs == null || bs.length == 0) {
            return "";
        }
        return bsToString(bs, withSpaces);
    }

    public static byte[] stringToBytes(String s) {
        return charsToBytes(s.toCharArray());
    }

    public static String bsToString(byte[] b) {
        return bsToString(b, false);
    }

    public static int binaryBsToInt(byte[] a, int len) {
        return binaryBsToInt(a, 0, len);
    }

    /**
     * Reads bytes from..from+len-1 as an unsigned big-endian number; with more than eight bytes
     * only the last eight of the range remain.
     */
    public static long binaryBsToLong(byte[] a, int from, int len) {
        if (a == null) {
            throw new IllegalArgumentException("Byte array is null");
        }

        if (len == 0) {
            throw new IllegalArgumentException("Length can not be 0");
        }

        if ((from + len) > a.length) {
            throw new IllegalArgumentException("Byte array is smaller than requested length");
        }

        long i = 0;
        for (int j = from; j < from + len; j++) {
            i <<= 8;
            i |= a[j] & 0xff;
        }

        return i;
    }


    /**
     * Same as binaryBsToLong but into an int, using byteToInt so each byte adds 0 to 255:
     * {0x01,0x2C} gives 256 + 44 = 300. Four bytes with the top bit set give a negative int.
     */
    public static int binaryBsToInt(byte[] a, int from, int len) {
        if (a == null) {
            throw new IllegalArgumentException("Byte array is null");
        }

        if (len == 0) {
            throw new IllegalArgumentException("Length can not be 0");
        }

        if ((from + len) > a.length) {
            throw new IllegalArgumentException("Byte array is smaller than requested length");
        }

        int i = 0;
        for (int j = from; j < from + len; j++) {
            i <<= 8;
            i += byteToInt(a[j]);
        }

        return i;
    }

    public static byte[] intToBinaryBs(int i) {
        return intToBinaryBs(i, 0, 0, false);
    }

    public static byte[] intToNumericBs(int i) {
        return intToNumericBs(i, 0, 0, false);
    }

}
