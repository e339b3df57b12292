/*
 * Declares two logging hooks: one records a token refresh outcome with its error and cause, the
 * other an unexpected failure tagged by operation name.
 */
package com.fenvevo.identity.auth.api.contracts;

import com.fenvevo.identity.auth.api.sso.model.response.error.TokenError;

public interface AuthLoggingContract {

    void logTokenRefreshResult(boolean success, TokenError tokenError, Throwable throwable);

    void logUnexpectedError(String operationName, Throwable throwable);

}
