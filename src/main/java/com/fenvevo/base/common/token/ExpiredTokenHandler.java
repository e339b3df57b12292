package com.fenvevo.base.common.token;

/**
 * Implementations receive the credentials and a message to show on the login screen.
 */
public interface ExpiredTokenHandler {
    /**
     * Handles an expired OAuth token by redirecting to the login.
     */
    void redirectToLogin(String email, String password, String message);
}
