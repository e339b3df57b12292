package com.fenvevo.core.tmp.bridge.identity;

import androidx.annotation.MainThread;

/**
 * Interface to handle access token check and refresh
 */
public interface AccessTokenChecker {

    /**
     * Checks the access token and refreshes it if needed
     */
    @MainThread
    void checkAccessToken();

}
