package com.fenvevo.readerlib.pinplus.model;

import com.fenvevo.readerlib.utils.HexUtils;

/**
 * Class representing the information contained in an unsolicited message coming from the PIN+
 */

public class PinPlusUnsolicitedMessage {

    public static final int NOTIFICATION_ID_PIN_ENTRY = 0x01;
    public static final int NOTIFICATION_ID_DOUBLE_TAB = 0x02;

    public int mCommandId;
    public int mNotificationId;

    /**
     * Constructor
     *
     * @param commandId      - Command id
     * @param notificationId - Notification id
     */
    public PinPlusUnsolicitedMessage(int commandId, int notificationId) {
        mCommandId = commandId;
        mNotificationId = notificationId;
    }

    /**
     * @param payload The payload the from reader
     * @return The notification id
     */
    public static int getNotificationIdFromPayload(byte[] payload) {
        // The notification id sits at index 2, so at least three bytes are required; null is
        // rejected here too.
        if (payload == null || payload.length < 3) {
            throw new IllegalArgumentException("Payload is too short" + HexUtils.bsToString(payload));
        }
        // Read as an int through HexUtils, so a byte such as 0x02 compares equal to
        // NOTIFICATION_ID_DOUBLE_TAB.
        return HexUtils.byteToInt(payload[2]);
    }

    public int getCommandId() {
        return mCommandId;
    }

    public int getNotificationId() {
        return mNotificationId;
    }
}
