/*
 * Single-method contract: callers call invoke with no arguments and get a boolean answer.
 */
package com.fenvevo.contract.offline;

public interface CanHandleOfflinePaymentEventsUseCaseContract {
    boolean invoke();
}
