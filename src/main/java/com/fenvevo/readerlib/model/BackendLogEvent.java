/*
 * Wraps one JSON log message; mMessage is final, but the JSONObject it points to can still be
 * changed by anyone holding it.
 */
package com.fenvevo.readerlib.model;

import org.json.JSONObject;

public class BackendLogEvent {
    public final JSONObject mMessage;

    public BackendLogEvent(JSONObject message) {
        mMessage = message;
    }

    public JSONObject getMessage() {
        return mMessage;
    }
}
