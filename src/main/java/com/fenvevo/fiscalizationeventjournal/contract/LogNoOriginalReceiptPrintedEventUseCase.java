/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.fenvevo.fiscalizationeventjournal.contract;

public interface LogNoOriginalReceiptPrintedEventUseCase {
}
