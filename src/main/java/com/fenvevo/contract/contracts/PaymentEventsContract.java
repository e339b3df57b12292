package com.fenvevo.contract.contracts;

/**
 * Interface for the payment events the host of the reader module handles.
 */
public interface PaymentEventsContract {
    /**
     * Whether the host handles the events of offline payments.
     *
     * @return true if offline payment events are handled.
     */
    boolean canHandleOfflinePaymentEvents();
}
