package com.fenvevo.merchant.reader.network.rpcEvents;

import org.json.JSONObject;

/**
 * The reply to an rpcAction: its JSON-RPC "result", or its "error" with the code, message and
 * whether the call failed on the way (an IO error) rather than at the server.
 */
public class rpcEvent {
    private final JSONObject mResponse;

    public rpcEvent(JSONObject response) {
        // A null response becomes an empty object, so every getter works and isError is false.
        mResponse = response == null ? new JSONObject() : response;
    }

    /**
     * Checks presence only, so an error key that holds JSON null still counts as an error.
     */
    public boolean isError() {
        return mResponse.has("error");
    }

    public JSONObject getResultObject() {
        return mResponse.optJSONObject("result");
    }

    public JSONObject getErrorAsJson() {
        return mResponse.optJSONObject("error");
    }

    public int getErrorCode() {
        JSONObject error = getErrorAsJson();
        // 0 when there is no error object or it has no numeric code.
        return error == null ? 0 : error.optInt("code");
    }

    public boolean isIOError() {
        JSONObject error = getErrorAsJson();
        return error != null && error.optBoolean("isIOException");
    }

    public String getTechnicalErrorMessage() {
        JSONObject error = getErrorAsJson();
        return error == null ? null : error.optString("message", null);
    }

    /**
     * The message meant for the user: the error's data message, else its technical message.
     */
    public String getUserReadableErrorMessage() {
        JSONObject error = getErrorAsJson();
        JSONObject data = error == null ? null : error.optJSONObject("data");
        // Falls back to the technical message when data or its message is missing. Both can be
        // missing, which gives null.
        String message = data == null ? null : data.optString("message", null);
        return message != null ? message : getTechnicalErrorMessage();
    }

    public String getPrintableErrorMessage() {
        return getUserReadableErrorMessage();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mResponse + "}";
    }
}
