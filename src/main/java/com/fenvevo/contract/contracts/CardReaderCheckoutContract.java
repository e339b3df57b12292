package com.fenvevo.contract.contracts;

/**
 * Interface for CardReaderCheckout
 *
 */
public interface CardReaderCheckoutContract {

    /**
     * Declares whether the reader settings should be turned on.
     *
     * @return true if the reader settings should be turned on
     */
    boolean shouldTurnOnReaderSettings(boolean initialEnableReaderSettings);

    /**
     * Declares whether the state should be cleared when an affiliate call is cancelled.
     *
     * @return true if the state should be cleared
     */
    boolean shouldClearStateOnCancelAffiliateCall();

    /**
     * Declares whether the checkout request should be sent.
     *
     * @return true if the request should be sent.
     */
    boolean shouldSendCheckoutRequest();

    /**
     * Declares whether the failed screen can be skipped.
     *
     * @return true if failed screen can be skipped.
     */
    boolean isFailedScreenSkippable();
}
