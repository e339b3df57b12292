package com.fenvevo.core.tmp.bridge.identity;

/**
 * Interface to get Login state of the current user
 */
public interface LoginStateProvider {
    /**
     * Get loggedin state
     * @return true if logged in
     */
    boolean isLoggedIn();
}
