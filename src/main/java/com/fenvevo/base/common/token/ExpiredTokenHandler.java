package com.fenvevo.base.common.token;

/**
 * Implementations receive the deep link of the screen that was opened, so it can be resumed after
 * login.
 */
public interface ExpiredTokenHandler {
    /**
     * Handles an expired OAuth token by redirecting to the login.
     */
    void redirectToLogin(String deepLink);
}
