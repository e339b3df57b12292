/*
 * Builds a device-information record from a reader response by validating its frame and reading
 * the TLV objects that follow the status bytes. The constructor runs parseMessage, which frames
 * the bytes if they don't start with STX, rejects protected frames and reuses
 * BaseMessage.checkLengthAndETX. It then strips the fixed 8-byte lead and the trailing CRC and
 * ETX, and stores each known tag's value in its field. Unknown tags are skipped, absent tags leave
 * their field null, and a repeated tag keeps its last value. getCardReaderDeviceInfo combines
 * selected fields with reader parameters into a CardReaderDeviceInfo.
 */
package com.fenvevo.readerlib.pinplus.model;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.Devices.CardReaderDevice;
import com.fenvevo.readerlib.model.CardReaderDeviceInfo;
import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.model.ReaderResponse;
import com.fenvevo.readerlib.model.ReaderType;
import com.fenvevo.readerlib.pinplus.util.PinPlusUtils;
import com.fenvevo.readerlib.pinplus.util.Utils;
import com.fenvevo.readerlib.utils.tlv.Parser;
import com.fenvevo.readerlib.utils.tlv.TlvObj;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class PinPlusDeviceInfo {
    // TLV Objects
    public static final int MIN_MESSAGE_LENGTH = 11;
    public static final int C1_TAG = 0xC1;  // SVPP Software Version
    public static final int C2_TAG = 0xC2;  // EMVL1Kernel Version
    public static final int C3_TAG = 0xC3;  // EMVL2Kernel Version
    public static final int C4_TAG = 0xC4;  // EMVCFG Version
    public static final int C5_TAG = 0xC5;  // ATML Serial Number
    public static final int C6_TAG = 0xC6;  // PARTNR Version
    public static final int C7_TAG = 0xC7;  // SN Serial Number
    public static final int C8_TAG = 0xC8;  // Display text Version
    public static final int C9_TAG = 0xC9;  // Transaction State
    public static final int CA_TAG = 0xCA;  // Transparent Mode Max Payload Size
    public static final int CB_TAG = 0xCB;  // LinkModule state
    public static final int CC_TAG = 0xCC;  // Battery state
    public static final int CD_TAG = 0xCD;  // Automatic Power Off timeout for Bluetooth
    public static final int CE_TAG = 0xCE;  // Basefirmware Version

    // TLV Values
    public byte mBaseFirmwareVersion[];
    /**
     * Each value field stays null until its tag appears in the parsed TLV data, and the getters
     * return these arrays directly.
     */
    public byte mSvppSoftwareVersion[];
    public byte mEmvl1KernelVersion[];
    public byte mEmvl2KernelVersion[];
    public byte mEmvCfg[];
    public byte mAtmelSerialNumber[];
    public String mPartNumber;
    public byte mTerminalSerialNumber[];
    public byte mDisplayTextVersion[];
    public byte mTrxState[];
    public byte mMaxPayloadSize[];
    public byte mLinkModuleState[];
    public byte mBatteryState[];
    public byte mAutomaticPowerOffTimeout[];

    public final ReaderResponse mReaderResponse;

    /**
     * Parsing happens in the constructor, so a malformed response throws
     * PinPlusParseErrorException here and no instance exists; a null response fails on getBytes().
     */
    public PinPlusDeviceInfo(ReaderResponse readerResponse) {
        this.mReaderResponse = readerResponse;
        parseMessage(readerResponse.getBytes());
    }

    private void parseMessage(byte[] msg) {

        // 11 is the 8 leading bytes plus CRC and ETX, which is the shortest framed message with an
        // empty TLV section; this check runs on the bytes as received, before any framing.
        if (msg.length < MIN_MESSAGE_LENGTH) {
            throw new PinPlusParseErrorException("Message too short to have meaningful "
                    + "information", msg);
        }

        byte[] rawMessage = msg;
        // 0x02 is BaseMessage.STX; input without it is treated as unframed and passed through
        // Utils.addFrame.
        if (rawMessage[0] != 0x02) {
            rawMessage = Utils.addFrame(rawMessage);
        }
        //Only unprotected messages are possible
        if (Utils.isProtected(rawMessage, true)) {
            throw new PinPlusParseErrorException("Cannot parse protected message", rawMessage);
        }

        // check status data length
        int lengthForFramedMessageFromHeader = Utils.getPayloadLengthForFramedMessageFromHeader(rawMessage);
        // Requires ETX at 1 + 3 + length + 2 and throws on its own if that index is past the end;
        // bytes after the ETX are not examined.
        if (!BaseMessage.checkLengthAndETX(rawMessage, lengthForFramedMessageFromHeader, false)) {
            throw new PinPlusParseErrorException(
                    "Length mismatch. Expected ETX at : 1" + lengthForFramedMessageFromHeader + "2", rawMessage);
        }

        // Example: a 20-byte payload gives a 27-byte frame, and removing 8 leading and 3 trailing
        // bytes leaves 16 TLV bytes, which is the payload minus module id, command id and two
        // status bytes.
        byte[] tlvBytes = stripPostfix(stripHeader(rawMessage));
        // A frame whose payload is only ids and status ends here with every value field null.
        if (tlvBytes.length == 0) {
            // no further parsing is required
            return;
        }

        for (TlvObj tlvObj : Parser.parse(tlvBytes)) {
            switch (tlvObj.getTagAsInteger()) {
                case C1_TAG:
                    mSvppSoftwareVersion = tlvObj.getValueBytes();
                    break;
                case C2_TAG:
                    mEmvl1KernelVersion = tlvObj.getValueBytes();
                    break;
                case C3_TAG:
                    mEmvl2KernelVersion = tlvObj.getValueBytes();
                    break;
                case C4_TAG:
                    mEmvCfg = tlvObj.getValueBytes();
                    break;
                case C5_TAG:
                    mAtmelSerialNumber = tlvObj.getValueBytes();
                    break;
                case C6_TAG:
                    try {
                        // UTF-8 is a charset every Java platform must support, so the catch should
                        // not run; if it did, mPartNumber would stay null.
                        mPartNumber = new String(tlvObj.getValueBytes(), "utf-8");
                    } catch (UnsupportedEncodingException exception) {
                        Log.e("Charset UTF-8 not supported");
                    }
                    break;
                case C7_TAG:
                    mTerminalSerialNumber = tlvObj.getValueBytes();
                    break;
                case C8_TAG:
                    mDisplayTextVersion = tlvObj.getValueBytes();
                    break;
                case C9_TAG:
                    mTrxState = tlvObj.getValueBytes();
                    break;
                case CA_TAG:
                    mMaxPayloadSize = tlvObj.getValueBytes();
                    break;
                case CB_TAG:
                    mLinkModuleState = tlvObj.getValueBytes();
                    break;
                case CC_TAG:
                    mBatteryState = tlvObj.getValueBytes();
                    break;
                case CD_TAG:
                    mAutomaticPowerOffTimeout = tlvObj.getValueBytes();
                    break;
                case CE_TAG:
                    mBaseFirmwareVersion = tlvObj.getValueBytes();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This method strips away the leading bytes in front of the tlv objects
     *
     * @return the message starting at the first tlv object
     */
    public static byte[] stripHeader(byte[] checkedMessage) {
        // Offset 8 skips STX, the 3 header bytes, module id, command id and the two status bytes,
        // which matches the layout BaseMessage parses.
        return Arrays.copyOfRange(checkedMessage,
                8,
                checkedMessage.length); //copyOfRange is end-exclusive, so end is the end of the array
    }

    /**
     * This method strips away the crc and the ETX
     *
     * @return the tlv objects
     */
    public static byte[] stripPostfix(byte[] tlvObjects) {
        // Assumes the array ends exactly at ETX; with fewer than 3 bytes the end index is negative
        // and copyOfRange throws.
        return Arrays.copyOfRange(tlvObjects, 0,
                tlvObjects.length - BaseMessage.CRC16_LENGTH - BaseMessage.ETX_LENGTH);
    }

    public byte[] getAtmelSerialNumber() {
        return mAtmelSerialNumber;
    }

    public byte[] getAutomaticPowerOffTimeout() {
        return mAutomaticPowerOffTimeout;
    }

    public int getBatteryStatePercent() {
        // The first byte is sign-extended, so only raw values 0 to 127 come back unchanged; -1
        // means the CC tag was absent or empty.
        if (mBatteryState != null && mBatteryState.length > 0) {
            return mBatteryState[0];
        }
        return -1;
    }

    public CardReaderDeviceInfo getCardReaderDeviceInfo(ReaderParameters readerParameters) {
        // Only PINPLUS_AIR readers get the air label and a hardware version from the base firmware
        // tag; every other type reports pin+ with a null hardware version.
        String hardwareType = "pin+";
        if (readerParameters.getReaderType() == ReaderType.PINPLUS_AIR) {
            hardwareType = "air";
        }
        Integer hardwareVersionInt = null;
        if (readerParameters.getReaderType() == ReaderType.PINPLUS_AIR) {
            hardwareVersionInt = PinPlusUtils.getFirmwareVersionInteger(mBaseFirmwareVersion);
        }
        // The serial number and software version come from the C7 and C1 values, which are null
        // when those tags were not sent.
        return new CardReaderDeviceInfo(CardReaderDevice.DeviceId.ID_PINPLUS,
                getBatteryStatePercent(),
                PinPlusUtils.getSerialNumberAsString(mTerminalSerialNumber),
                PinPlusUtils.getFirmwareVersionAsString(mSvppSoftwareVersion),
                PinPlusUtils.getFirmwareVersionInteger(mSvppSoftwareVersion),
                hardwareVersionInt,
                hardwareType,
                readerParameters.getReaderType(),
                readerParameters.getConnectionMode());

    }

    public byte[] getDisplayTextVersion() {
        return mDisplayTextVersion;
    }

    public byte[] getEmvCfg() {
        return mEmvCfg;
    }

    public byte[] getEmvl1KernelVersion() {
        return mEmvl1KernelVersion;
    }

    public byte[] getEmvl2KernelVersion() {
        return mEmvl2KernelVersion;
    }

    public byte[] getLinkModuleState() {
        return mLinkModuleState;
    }

    public byte[] getMaxPayloadSize() {
        return mMaxPayloadSize;
    }

    public String getPartNumber() {
        return mPartNumber;
    }

    public ReaderResponse getReaderResponse() {
        return mReaderResponse;
    }

    public byte[] getSvppSoftwareVersion() {
        return mSvppSoftwareVersion;
    }

    public byte[] getTerminalSerialNumber() {
        return mTerminalSerialNumber;
    }

    public byte[] getTrxState() {
        return mTrxState;
    }

    /**
     * Checks the first byte of the link module state.
     *
     * @return whether the link module state byte is zero
     */
    public boolean isBornDevice() {
        // Needs the CB tag to have been present with at least one byte; otherwise this index
        // access throws.
        if (mLinkModuleState[0] == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // The two firmware version fields are shown as integers from
        // PinPlusUtils.getFirmwareVersionInteger, while the rest appear as raw byte lists.
        return "PinPlusDeviceInfo{"
                + "mSvppSoftwareVersion=" + PinPlusUtils
                .getFirmwareVersionInteger(mSvppSoftwareVersion)
                + ", mBaseFirmwareVersion=" + PinPlusUtils
                .getFirmwareVersionInteger(mBaseFirmwareVersion)
                + ", mEmvl1KernelVersion=" + Arrays.toString(mEmvl1KernelVersion)
                + ", mEmvl2KernelVersion=" + Arrays.toString(mEmvl2KernelVersion)
                + ", mEmvCfg=" + Arrays.toString(mEmvCfg)
                + ", mAtmelSerialNumber=" + Arrays.toString(mAtmelSerialNumber)
                + ", mPartNumber='" + mPartNumber + '\''
                + ", mTerminalSerialNumber=" + Arrays.toString(mTerminalSerialNumber)
                + ", mDisplayTextVersion=" + Arrays.toString(mDisplayTextVersion)
                + ", mTrxState=" + Arrays.toString(mTrxState)
                + ", mMaxPayloadSize=" + Arrays.toString(mMaxPayloadSize)
                + ", mLinkModuleState=" + Arrays.toString(mLinkModuleState)
                + ", mBatteryState=" + Arrays.toString(mBatteryState)
                + ", mAutomaticPowerOffTimeout=" + Arrays.toString(mAutomaticPowerOffTimeout)
                + ", mReaderResponse=" + mReaderResponse
                + '}';
    }
}
