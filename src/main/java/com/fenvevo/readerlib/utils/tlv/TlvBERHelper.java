/*
 * Reads BER-TLV tag and length fields from a byte array at an offset, and builds length fields for
 * writing. Parser uses the readers to step through its input. Both object kinds use
 * getSerializedLengthLen and serializeLength when computing sizes and serializing.
 */
package com.fenvevo.readerlib.utils.tlv;

import com.fenvevo.readerlib.pinplus.model.PinPlusParseErrorException;

import java.util.Arrays;

public class TlvBERHelper {

  public static byte[] getTag(byte data[]) {
    return getTag(data, 0);
  }

  public static byte[] getTag(byte data[], int offset) {
    return Arrays.copyOfRange(data, offset, getTagLength(data, offset) + offset);
  }

  public static int getTagLength(byte[] data) {
    return getTagLength(data, 0);
  }

  /**
   * A first byte whose low five bits are all set starts a multi-byte tag, which runs through the
   * first following byte that has bit 8 clear. So 9F 02 is two bytes and 9F 81 01 is three.
   * Reading past the end of the array becomes a parse exception.
   */
  public static int getTagLength(byte data[], int offset) {
    if (data == null) {
      throw new IllegalArgumentException("null");
    }
    try {
      int result = 1;
      if ((data[offset] & 0x01F) == 0x01F) {
        // Multi field tag: subsequent bytes follow while bit 8 is set
        int mtlen = 1;
        while ((data[offset + mtlen] & 0x80) != 0) {
          mtlen++;
        }
        result += mtlen;
      }
      return result;
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new PinPlusParseErrorException(e.getMessage());
    }
  }

  public static int getLength(byte[] data) {
    return getLength(data, 0);
  }

  /**
   * A short-form field is used as its own byte. In long form the low nibble of the first byte
   * counts the following bytes, which are read as unsigned big-endian: 81 C8 gives 200.
   */
  public static int getLength(byte data[], int offset) {
    byte[] lbs = getLengthField(data, offset);
    int result = 0;
    if (lbs.length == 1) {
      result = lbs[0];
    } else {
      int llen = lbs[0] & 0x0F;
      for (int i = 0; i < llen; i++) {
        result <<= 8;
        if (lbs[i + 1] < 0) {
          result += (lbs[i + 1] & 0x7F) + 128;
        } else {
          result += lbs[i + 1];
        }
      }
    }
    return result;
  }

  public static byte[] getLengthField(byte[] data) {
    return Arrays.copyOfRange(data, 0, getLengthFieldLen(data));
  }

  public static byte[] getLengthField(byte data[], int offset) {
    byte[] result;
    // The copy runs to the array's end.
    if (offset < data.length - 1) {
      result = getLengthField(Arrays.copyOfRange(data, offset, data.length));
    } else {
      result = new byte[]{data[offset]};
    }
    return result;
  }

  public static int getLengthFieldLen(byte[] data, int offset) {
    int result = 0;
    if ((data[offset] & 0x080) == 0) {
      result = 1;
    } else {
      result = (data[offset] & 0x0F) + 1;
    }
    return result;
  }

  public static int getLengthFieldLen(byte[] data) {
    return getLengthFieldLen(data, 0);
  }

  /**
   * Lengths under 128 need one byte; longer ones need a lead byte plus one byte per significant
   * byte, so 200 takes 2 and 300 takes 3.
   */
  public static int getSerializedLengthLen(int len) {
    int result = 1;
    if (len < 128) {
      result = 1;
    } else {
      int len2 = len;
      int bl;
      for (bl = 0; len2 != 0; bl++) {
        len2 >>= 8;
      }
      result += bl;
    }

    if (result > 16) {
      throw new IllegalArgumentException("len " + len + "to big for BER TLV!");
    }

    return result;
  }

  /**
   * 200 becomes 81 C8 and 300 becomes 82 01 2C, matching what getLength reads back.
   */
  public static byte[] serializeLength(int len) {
    int sl = getSerializedLengthLen(len);
    byte[] result = null;
    if (sl == 1) {
      result = new byte[]{(byte) len};
    } else {
      int ll = sl - 1;
      result = new byte[sl];
      result[0] = (byte) (0x080 | (ll & 0x0F));
      for (int i = 0; i < ll; i++) {
        result[sl - 1 - i] = (byte) (len & 0x0FF);
        len >>= 8;
      }
    }
    return result;
  }

  /**
   * Bit 0x20 of the first tag byte marks a constructed tag: 0x6F has it, 0x9F does not.
   */
  public static boolean isConstructed(byte tag1stField) {
    return (tag1stField & 0x20) == 0x20;
  }

}
