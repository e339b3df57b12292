/*
 * Records the outcome of JSON-RPC calls as monitoring events, but only for calls whose URL
 * contains the API triangle URL from ReaderModuleCoreState. Callers that already hold an error
 * code use logCubeResult directly. Callers holding only the raw response use
 * logCubeResultFromJsonResponse, which pulls the code out of the response's "error" object and
 * then hands off to logCubeResult. Each logged call becomes one event named "Cube Call Result",
 * with string attributes and an INFO or ERROR level.
 */
package com.fenvevo.merchant.reader.monitoring;

import androidx.annotation.Nullable;

import com.fenvevo.base.analytics.monitoring.LogType;
import com.fenvevo.base.analytics.monitoring.PythiaLogEvent;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.identitylib.authlogin.IdentityAuthLoginToggle;
import com.fenvevo.merchant.reader.network.parser.JsonHelperFactory;
import com.fenvevo.merchant.reader.serverdriven.model.Error;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class JsonRpcCallResultLogger {

    private final PythiaMonitoringLogger mPythiaMonitoringLogger;
    /**
     * Read on every logged call, so the login_version attribute reflects the toggle's state at
     * that moment.
     */
    private final IdentityAuthLoginToggle mIdentityAuthLoginToggle;

    @Inject
    public JsonRpcCallResultLogger(PythiaMonitoringLogger pythiaMonitoringLogger,
                                   IdentityAuthLoginToggle identityAuthLoginToggle) {
        mPythiaMonitoringLogger = pythiaMonitoringLogger;
        mIdentityAuthLoginToggle = identityAuthLoginToggle;
    }

    /**
     * Builds the attribute map for one call and sends it as a single event; calls to any other URL
     * are dropped before anything is read.
     */
    public void logCubeResult(String url, @Nullable Integer statusCode, JSONObject postData, @Nullable Class<? extends Exception> error, @Nullable Integer errorCode) {
        if (!shouldLogCubeCallResult(url)) {
            return;
        }

        // A call counts as a success only when all four signals agree, e.g. status 200 with
        // errorCode 42 is a failure, and a null status is a failure even without an exception.
        boolean success = statusCode != null && statusCode == 200 && error == null && errorCode == null;

        // Stays "n/a" when the request body has no "method" key or reading it throws, so a bad
        // body never stops the event from being sent.
        String methodName = "n/a";
        if (postData.has("method")) {
            try {
                methodName = postData.getString("method");
            } catch (Exception e) {
                // ignore json error
            }
        }

        Map<String, String> attributes = new HashMap<>();
        attributes.put("method", methodName);
        attributes.put("success", success ? "true" : "false");
        // Every absent input is written as the literal "n/a", so the map always carries the same
        // seven keys.
        attributes.put("http_status_code", statusCode == null ? "n/a" : String.valueOf(statusCode));
        attributes.put("error_domain", error == null ? "n/a" : error.getSimpleName());
        attributes.put("error_reason", errorCode == null ? "n/a" : errorCode.toString());
        attributes.put("login_version", mIdentityAuthLoginToggle.isEnabled() ? "app_auth" : "cube");
        attributes.put("app_version", "4.1.1");

        // Failures are sent at ERROR level and successes at INFO level.
        LogType logType = success ? LogType.INFO : LogType.ERROR;
        mPythiaMonitoringLogger.logReaderEvent(new PythiaLogEvent(logType, "Cube Call Result", attributes));
    }

    /**
     * Extracts a JSON-RPC error code from responseData, then logs the call through logCubeResult.
     * With a null response or no "error" key, the code stays null.
     */
    public void logCubeResultFromJsonResponse(String url, @Nullable Integer statusCode, JSONObject postData, @Nullable Class<? extends Exception> error, @Nullable JSONObject responseData) {
        if (!shouldLogCubeCallResult(url)) {
            return;
        }
        Integer errorCode = null;

        if (responseData != null && responseData.has("error")) {
            try {
                JSONObject errorJson = responseData.getJSONObject("error");
                // Any failure while reading or parsing the error object is swallowed and leaves
                // errorCode null, so a status-200 response with an unreadable error is logged as a
                // success.
                Error errorResponse = JsonHelperFactory.getParser().parse(errorJson, Error.class);
                errorCode = errorResponse.getCode();
            } catch (Exception ignored) {
                // ignore json error
            }
        }
        logCubeResult(url, statusCode, postData, error, errorCode);
    }

    /**
     * Plain substring match, so any URL that merely contains the configured base URL qualifies.
     */
    private boolean shouldLogCubeCallResult(String url) {
        return url.contains(ReaderModuleCoreState.getApiTriangleUrl());
    }

}
