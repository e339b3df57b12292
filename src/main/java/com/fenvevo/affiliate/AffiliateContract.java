package com.fenvevo.affiliate;

/**
 * Contract deciding whether an affiliate call has to be cancelled.
 */
public interface AffiliateContract {

    /**
     * @return true if the API level is too low
     */
    boolean shouldCancelAffiliateCallBecauseAPILevelTooLow();

    /**
     * @return true if the user is not logged in
     */
    boolean shouldCancelAffiliateCallBecauseNotLoggedIn();
}
