/*
 * Log event that pairs a message string with a map of string tags. The constants supply the
 * message name "BtCycle", the tag keys bt_cycle, bt_status and success, and the tag values "true"
 * and "false". The map is stored by reference, not copied.
 */
package com.fenvevo.readerlib.model;

import java.util.Map;

public class PythiaReaderLibLogEvent {

    public static final String PYTHIA_MESSAGE_BT_CYCLE = "BtCycle";
    public static final String PYTHIA_LOG_BT_CYCLE = "bt_cycle";
    public static final String PYTHIA_LOG_BT_STATUS = "bt_status";
    public static final String PYTHIA_LOG_SUCCESS = "success";
    public static final String PYTHIA_LOG_VALUE_TRUE = "true";
    public static final String PYTHIA_LOG_VALUE_FALSE = "false";

    public final String mMessage;
    public final Map<String, String> mTags;

    public PythiaReaderLibLogEvent(String message, Map<String, String> tags) {
        mMessage = message;
        mTags = tags;

    }

    public String getMessage() {
        return mMessage;
    }

    public Map<String, String> getTags() {
        return mTags;
    }
}
