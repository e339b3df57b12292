/*
 * Parses and validates one framed reader message and exposes its fields and status checks. A frame
 * is STX, three header bytes ending in the sequence number, a crypto byte plus four-byte MAC only
 * for protected frames, the payload, a big-endian CRC16 and ETX. The constructor checks STX, then
 * the ETX position implied by the header length, then the CRC, and throws
 * PinPlusParseErrorException at the first failure. So any constructed instance has passed all
 * three checks. The static checks are public and reused by other parsers for the same offset
 * arithmetic.
 */
package com.fenvevo.readerlib.pinplus.model;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.pinplus.util.Utils;
import com.fenvevo.readerlib.utils.CRC16;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class BaseMessage {

    public static final int COMMAND_ID_INVALID = 0x00;
    public static final String DEFAULT_SEQUENCE_NUMBER = "FF";
    public static final int MODULE_ID_GENERAL_ERROR = 0x80;
    public static final int MODULE_ID_UNSOLICITED_MESSAGE = 129;
    public static final byte STX = 0x02;
    public static final byte ETX = 0x03;
    public static final int STX_LENGTH = 1;
    public static final int ETX_LENGTH = 1;
    public static final int CRC16_LENGTH = 2;
    public static final int CRYPTO_HEADER_LENGTH = 1;
    public static final int MAC_LENGTH = 4;
    public static final int MODULE_ID_LENGTH = 1;
    public static final int COMMAND_ID_LENGTH = 1;
    public static final int SEQUENCE_NUMBER_LENGTH = 1;
    public static final int HEADER_LENGTH = 3;

    /**
     * Compared against payload bytes 2 and 3 read big-endian; the pair 0xFF 0xF8 gives 65528, and
     * ACK is 0x00 0x00.
     */
    public static final int NACK_STATUS = 65528;
    public static final int ACK_STATUS = 0;
    public static final int INVALID_SEQUENCE_NUMBER_IN_PROTECTED_MODE_ERROR = 65317;
    public static final int MAX_MSG_LENGTH = 2048;

    public final byte[] mBytes;
    /**
     * Payload length from the header; it excludes the header, crypto byte, MAC, CRC and ETX.
     */
    public int mLength;
    public int mSequenceNumber;
    /**
     * Module and command ids are parsed only for unprotected frames; for protected ones they stay
     * 0, so the module- and command-based checks below all return false.
     */
    public int mModuleId;
    public int mCommandId;
    public CRC16 mCRC16;
    public final byte[] mPayload;
    public int mProtocolStatus;
    public int mCommandStatus;
    /**
     * Set only for protected frames, read from the byte where an unprotected frame holds its
     * module id.
     */
    public int mRandomServerNumber;

    public final boolean mIsProtectedMessage;

    /**
     * Clears the top two bits of the first header byte, writing the result back into the caller's
     * array, and combines it big-endian with the second byte. For example, 0xC1 0x05 becomes 0x01
     * 0x05, giving 1 * 256 + 5 = 261, so the result never exceeds 16383.
     */
    public static int calculateLengthForHeaderBytes(byte[] headerBytes) {
        headerBytes[0] = (byte) (headerBytes[0] & ~0x80);
        headerBytes[0] = (byte) (headerBytes[0] & ~0x40);
        return Utils.unsignedByte(headerBytes[0]) * 256 + Utils.unsignedByte(headerBytes[1]);
    }

    /**
     * Compares the calculated CRC with the CRC stored in the message.
     *
     * @param calculatedValue the calculated value
     * @param bufferArray     the buffer array
     * @param messageLength   the message length
     * @param isProtected     whether this message is protected
     * @return whether both CRC values match
     */
    public static boolean checkCRC(long calculatedValue, byte[] bufferArray, int messageLength,
            boolean isProtected) {
        // The CRC sits right after the payload at index 1 + 3 + length, plus 5 more for the crypto
        // byte and MAC when protected. An unprotected frame with a 10-byte payload keeps its CRC
        // at indices 14 and 15.
        int offSet = isProtected ? STX_LENGTH + HEADER_LENGTH + CRYPTO_HEADER_LENGTH
                + MAC_LENGTH + messageLength : STX_LENGTH + HEADER_LENGTH + messageLength;

        byte[] crc = new byte[CRC16_LENGTH];
        System.arraycopy(bufferArray, offSet, crc, 0, CRC16_LENGTH);
        ByteBuffer byteBuffer = ByteBuffer.wrap(crc);
        short shortValue = byteBuffer.getShort();
        // Masking with 0xFFFF makes the big-endian short unsigned so it can equal the CRC value;
        // for example, 0xF0 0x01 gives 61441 rather than a negative number.
        int intValue = shortValue & 0xFFFF;

        if (calculatedValue == intValue) {
            return true;
        } else {
            Log.e("CRC Mismatch: Calculated" + Long.toHexString(calculatedValue) + " Received "
                    + Integer.toHexString(intValue));
            return false;
        }
    }

    /**
     * Check length and ETX
     *
     * @param bufferArray   the buffer array
     * @param messageLength The message length.
     * @param isProtected   whether this message is protected
     * @return whether the ETX is found at the position given by the length
     */
    public static boolean checkLengthAndETX(byte[] bufferArray, int messageLength,
            boolean isProtected) {
        int offSet = isProtected ? STX_LENGTH + HEADER_LENGTH + CRYPTO_HEADER_LENGTH
                + MAC_LENGTH + messageLength : STX_LENGTH + HEADER_LENGTH + messageLength;
        // ETX is expected just after the two CRC bytes, at index 16 in the 10-byte example; only
        // that one byte is checked, so bytes after the ETX are accepted.
        int postFrameOffset = offSet + CRC16_LENGTH;
        // An index at or past the buffer end throws instead of returning false, so a truncated
        // buffer surfaces as an exception.
        if (postFrameOffset >= bufferArray.length) {
            throw new PinPlusParseErrorException(
                    "Message Underrun. Expected ETX position: " + postFrameOffset
                            + ", message length: " + bufferArray.length);
        }
        return (bufferArray[postFrameOffset] == ETX);
    }

    /**
     * Check stx
     *
     * @param bytes the bytes
     * @return the boolean
     */
    public static boolean checkSTX(byte[] bytes) {
        // Reads index 0 without a length check; the constructor rejects null and empty input
        // before calling it.
        return bytes[0] == STX;
    }

    public BaseMessage(byte[] byteArray) {
        this(byteArray, true);
    }

    /**
     * addFrame true means byteArray already starts with STX and holds the whole frame; false means
     * it goes through Utils.addFrame before any check.
     */
    public BaseMessage(byte[] byteArray, boolean addFrame) {
        boolean isProtected;
        int crypto_offset = 0;
        int mac_offset = 0;

        if ((byteArray == null) || (byteArray.length == 0)) {
            throw new PinPlusParseErrorException("Empty message");
        }

        // Protection is decided on the bytes as received, before any framing; the flag tells
        // Utils.isProtected which layout it is looking at.
        isProtected = Utils.isProtected(byteArray, addFrame);
        mIsProtectedMessage = isProtected;

        if (isProtected) {
            crypto_offset = CRYPTO_HEADER_LENGTH;
            mac_offset = MAC_LENGTH;
        }

        if (!addFrame) {
            byteArray = Utils.addFrame(byteArray);
        }

        mBytes = byteArray;

        // check STX byte
        if (!checkSTX(byteArray)) {
            throw new PinPlusParseErrorException("No STX found.");
        }

        // Get the payload length from the header.
        mLength = Utils.getPayloadLengthForFramedMessageFromHeader(byteArray);

        if (!checkLengthAndETX(byteArray, mLength, isProtected)) {
            throw new PinPlusParseErrorException(
                    "Length mismatch. Expected ETX at : 1" + mLength + "2");
        }

        mSequenceNumber = Utils.unsignedByte(byteArray[STX_LENGTH + HEADER_LENGTH - SEQUENCE_NUMBER_LENGTH]);

        // for protected messages the byte[STX_LENGTH + HEADER_LENGTH] is the RSN,
        // otherwise it is the module ID
        if (isProtected) {
            mRandomServerNumber = Utils.unsignedByte(byteArray[STX_LENGTH + HEADER_LENGTH]);
        } else {
            mModuleId = Utils
                    .unsignedByte(byteArray[STX_LENGTH + HEADER_LENGTH]);
            mCommandId = Utils.unsignedByte(
                    byteArray[STX_LENGTH + HEADER_LENGTH
                            + MODULE_ID_LENGTH]);
        }

        // For unprotected frames the payload begins with module id and command id, so payload
        // bytes 2 and 3 are the status pair read below.
        mPayload = new byte[mLength];
        // The payload starts right after the header. For protected frames the copy begins after the
        // crypto byte and MAC and is mLength long.
        System.arraycopy(byteArray, STX_LENGTH + HEADER_LENGTH + crypto_offset + mac_offset,
                mPayload, 0, mLength);

        // Protocol-status frames fill mProtocolStatus and all others fill mCommandStatus, so the
        // other field stays 0. The second branch also needs at least 4 payload bytes, otherwise
        // mCommandStatus stays 0.
        if (isProtocolStatusResponse()) {
            mProtocolStatus = (Utils.unsignedByte(mPayload[COMMAND_ID_LENGTH + MODULE_ID_LENGTH])
                    * 256) + Utils
                    .unsignedByte(mPayload[COMMAND_ID_LENGTH + MODULE_ID_LENGTH + COMMAND_ID_LENGTH]);
        } else if (mPayload.length > 3) {
            mCommandStatus = (Utils.unsignedByte(
                    mPayload[COMMAND_ID_LENGTH + MODULE_ID_LENGTH]) * 256) + Utils
                    .unsignedByte(
                            mPayload[COMMAND_ID_LENGTH + MODULE_ID_LENGTH + COMMAND_ID_LENGTH]);
        }

        mCRC16 = new CRC16();
        // The CRC covers the header, crypto byte, MAC and payload, starting just after STX; in the
        // 10-byte unprotected example that is 13 bytes from index 1.
        mCRC16.update(byteArray, STX_LENGTH,
                HEADER_LENGTH + crypto_offset + mac_offset + mLength);

        if (!checkCRC(mCRC16.getValue(), byteArray, mLength, isProtected)) {
            throw new PinPlusParseErrorException("CRC16 mismatch");
        }
    }

    public byte[] getBytes() {
        return mBytes;
    }

    public CRC16 getCRC16() {
        return mCRC16;
    }

    public int getCommandId() {
        return mCommandId;
    }

    public int getLength() {
        return mLength;
    }

    public int getLengthWithoutFrame() {
        // Subtracts only STX, CRC and ETX, so header bytes and any crypto byte and MAC stay
        // counted; a 17-byte frame gives 13.
        return mBytes.length - STX_LENGTH - CRC16_LENGTH - ETX_LENGTH;
    }

    public int getModuleId() {
        return mModuleId;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    public int getRandomServerNumber() {
        return mRandomServerNumber;
    }

    public int getSequenceNumber() {
        return mSequenceNumber;
    }

    public boolean isAck() {
        return this.isProtocolStatusResponse() && mProtocolStatus == ACK_STATUS;
    }

    public boolean isGeneralError() {
        return mCommandId == COMMAND_ID_INVALID && mModuleId == MODULE_ID_GENERAL_ERROR;
    }

    public boolean isInvalidSequenceNumberInProtectedMode() {
        // A general error has command id 0x00, not the protocol-status command, so its status
        // lands in mCommandStatus when its payload has more than 3 bytes.
        return isGeneralError()
                && mCommandStatus == INVALID_SEQUENCE_NUMBER_IN_PROTECTED_MODE_ERROR;
    }

    public boolean isLoadFileResponse() {
        return mModuleId == 0x02 && mCommandId == 0x09;
    }

    public boolean isNack() {
        return this.isProtocolStatusResponse() && mProtocolStatus == NACK_STATUS;
    }

    public boolean isNotAllowedError() {
        return mCommandStatus == 65357;
    }

    public boolean isProtectedMessage() {
        return mIsProtectedMessage;
    }

    public boolean isProtocolStatusResponse() {
        return mModuleId == 0x80 && mCommandId == 0x01;
    }

    public boolean isRecoverableError() {
        if (isLoadFileResponse()) {
            return mCommandStatus == 65531 || mCommandStatus == 65357;
        }
        return false;
    }

    public boolean isUnsolicitedMessage() {
        return !mIsProtectedMessage && mModuleId == MODULE_ID_UNSOLICITED_MESSAGE;
    }

    @Override
    public String toString() {
        return "BaseMessage{"
                + "mLength=" + mLength
                + ", mSequenceNumber=" + mSequenceNumber
                + ", mModuleId=" + mModuleId
                + ", mCommandId=" + mCommandId
                + ", mCRC16=" + mCRC16
                + ", mPayload=" + Arrays.toString(mPayload)
                + ", mBytes=" + Arrays.toString(mBytes)
                + ", mProtocolStatus=" + mProtocolStatus
                + ", mCommandStatus=" + mCommandStatus
                + ", mRandomServerNumber=" + mRandomServerNumber
                + ", mIsProtectedMessage=" + mIsProtectedMessage
                + '}';
    }
}
