package com.fenvevo.contract.contracts;

/**
 * Interface for SSOLoginActivity
 *
 */
public interface SSOLoginContract {

    /**
     * Indicates whether the login activity can use a transparent theme.
     *
     * @return true if transparent theme
     */
    boolean isTransparentAuthEnabled();

    /**
     * Indicates whether the close button on the login screen should be visible.
     *
     * @return true if the close button should be visible
     */
    boolean shouldShowCloseButton();

    /**
     * Indicates whether a response should be sent back to the affiliate caller.
     *
     * @return true if flow can return to sender
     */
    boolean shouldSendAffiliateResponse();

    /**
     * Request came from the SumUp API
     *
     * @return true if the request came from the SumUp API
     */
    boolean isCallFromSumUpApi();

}
