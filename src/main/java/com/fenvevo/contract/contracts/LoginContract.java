package com.fenvevo.contract.contracts;

import android.app.Activity;
import android.content.Context;

/**
 * Interface for LoginActivity
 *
 */
public interface LoginContract {

    /**
     * Enables logging of login events.
     *
     * @return true if enabled
     */
    boolean shouldSendLoginEvents();

    /**
     * Enables posting login error events.
     *
     * @return true if enabled
     */
    boolean shouldPostLoginErrorEvent();

    /**
     * Enables posting login configuration events.
     *
     * @return true if enabled
     */
    boolean shouldPostLoginConfigurationEvent();

    /**
     * Enables monospace font for password field.
     *
     * @return true if enabled
     */
    boolean shouldUseMonospaceFontForPassword();

    /**
     * Indicates whether the API information should be populated.
     *
     * @return true if the API information should be populated
     */
    boolean shouldPopulateAPIInformation();

    /**
     * Request came from the SumUp API.
     *
     * @return true if the request came from the SumUp API
     */
    boolean isCallFromSumUpApi();

    /**
     * Indicates whether the activity should finish when the received token is invalid.
     *
     * @return true to finish
     */
    boolean shouldFinishActivityWithInvalidToken();

    /**
     * Indicates whether error messages should be displayed in the login activity.
     *
     * @return true if error messages should be displayed
     */
    boolean shouldShowErrorMessage();

    /**
     * Indicates whether the login should happen with an access token.
     *
     * @return true if an access token should be provided
     */
    boolean shouldLogInWithAccessToken();

    /**
     * Indicates whether the sign-up views are set up on the login screen.
     */
    boolean shouldInitializeSignupViews();

    /**
     * Called when an invalid token arrives through a new intent; the retry runnable lets the
     * implementer restart the login attempt for the given client id.
     */
    void handleInvalidTokenNewIntent(Context context, String clientId,
                                     Runnable retryRunnable, Activity activity);

    /**
     * Called when the login flow hits an I/O error, with the activity the implementer may act on.
     */
    void handleIOError(Activity activity);

    /**
     * Called when the location permission was refused, with the activity that asked for it.
     */
    void handleLocationPermissionDenied(Activity activity);
}
