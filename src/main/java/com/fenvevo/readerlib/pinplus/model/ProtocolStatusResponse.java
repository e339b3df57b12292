/*
 * Decodes a reader protocol status reply into OK or BADMSG, and rejects any other message while it
 * is being built. The constructor first requires module 128 at byte 4 and command 1 at byte 5. It
 * then matches status bytes 6 and 7 against the two known pairs and throws on any other pair.
 */
package com.fenvevo.readerlib.pinplus.model;

import com.fenvevo.readerlib.pinplus.util.Utils;

/**
 * Protocol status error codes and request handling.
 */
public class ProtocolStatusResponse extends BaseMessage {

    /**
     * Module id for protocol status error. Position 4 of MMDC
     */
    public static final int MODULE_ID_PROTOCOL_STATUS = 128;

    /**
     * Command id for protocol status error. Position 5 of MMDC
     */
    public static final int COMMAND_ID_PROTOCOL_STATUS = 1;

    /**
     * The constructor indexes up to offset 7, so a message shorter than 8 bytes fails with an
     * index exception.
     */
    public static final int POSITION_MODULE_ID = 4;
    public static final int POSITION_COMMAND_ID = 5;
    public static final int POSITION_PROTOCOL_STATUS_BYTE_1 = 6;
    public static final int POSITION_PROTOCOL_STATUS_BYTE_2 = 7;

    public static final int STATUS_BYTE_OK = 0; //00h

    /*
     * bad messages, e.g. bad CRC etc.
     * vs. BADARG (message HAS been handled).
     */
    public static final int STATUS_BYTE_BAD_MSG_1 = 0xff;
    public static final int STATUS_BYTE_BAD_MSG_2 = 0xf8;


    public enum ResponseStatus {
        OK,
        BADMSG,
    }


    public ResponseStatus mResponseStatus;


    public ProtocolStatusResponse(byte[] message) {
        super(message);
        // The comparison goes through Utils.unsignedByte because a raw Java byte 0x80 reads as
        // -128 and would never equal 128.
        boolean isProtocolErrorMessage = Utils.unsignedByte(message[POSITION_MODULE_ID]) == MODULE_ID_PROTOCOL_STATUS
                && Utils.unsignedByte(message[POSITION_COMMAND_ID]) == COMMAND_ID_PROTOCOL_STATUS;

        if (!isProtocolErrorMessage) {
            // The text concatenates the signed byte, so a module id of 0x80 would print as -128.
            throw new ExceptionInInitializerError("Not a protocol status response: " + message[POSITION_MODULE_ID]);
        }
        if (Utils.unsignedByte(message[POSITION_PROTOCOL_STATUS_BYTE_1]) == STATUS_BYTE_OK &&
                Utils.unsignedByte(message[POSITION_PROTOCOL_STATUS_BYTE_2]) == STATUS_BYTE_OK) {
            mResponseStatus = ResponseStatus.OK;
        }
        else if ( Utils.unsignedByte(message[POSITION_PROTOCOL_STATUS_BYTE_1]) == STATUS_BYTE_BAD_MSG_1 &&
                Utils.unsignedByte(message[POSITION_PROTOCOL_STATUS_BYTE_2]) == STATUS_BYTE_BAD_MSG_2) {
            mResponseStatus = ResponseStatus.BADMSG;
        }
        else {
            throw new ExceptionInInitializerError("Unknown Status");
        }
    }

    public ResponseStatus getResponseStatus() {
        return mResponseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        mResponseStatus = responseStatus;
    }

    @Override
    public String toString() {
        return "ProtocolStatusResponse{" +
                "mResponseStatus=" + mResponseStatus +
                '}';
    }
}
