package com.fenvevo.core.tmp.bridge.identity;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * Interface to handle expired token
 */
public interface ExpiredTokenHandler {

    /**
     * Redirects to the login page.
     *
     * @param loginUrl   URL of the login page to redirect to
     * @param loginToken A token used to populate login page if present
     */
    @MainThread
    void redirectToLogin(@Nullable String loginUrl, @Nullable String loginToken,
            @Nullable String merchantCode);
}
