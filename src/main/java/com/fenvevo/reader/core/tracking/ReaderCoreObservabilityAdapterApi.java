/*
 * Single-method callback through which reader core reports an exception as plain text.
 */
package com.fenvevo.reader.core.tracking;

public interface ReaderCoreObservabilityAdapterApi {

    void logException(String message);
}
