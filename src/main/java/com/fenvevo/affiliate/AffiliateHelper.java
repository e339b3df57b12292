package com.fenvevo.affiliate;

import android.app.Activity;

/**
 * Helper cancelling affiliate calls.
 */
public interface AffiliateHelper {

    /**
     * Cancels the affiliate call because the API level is too low.
     */
    void cancelAffiliateCallAPILevelTooLow(Activity activity);

    /**
     * Cancels the affiliate call because the user is not logged in.
     */
    void cancelAffiliateCallNotLoggedIn(
            Activity activity,
            String currentActivityName
    );

}
