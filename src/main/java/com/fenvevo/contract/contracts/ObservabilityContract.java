package com.fenvevo.contract.contracts;

import java.util.Map;

/**
 * Contract for the observability in the Feature.
 *
 */
public interface ObservabilityContract {
    /**
     * Sends the observability events to the observability tool.
     *
     * @param eventKey - event name
     * @param attributes - event attributes
     */
    void trackEvent(String eventKey, Map<String, String> attributes);

    /**
     * Sends the observability error to the observability tool
     *
     * @param message - the error message
     */
    void logException(String message);

    /**
     * Indicates whether the OpenTelemetry tools should be initialized.
     *
     * @return true if the observability tools should be initialized
     */
    boolean shouldInitializeOtel();
}
