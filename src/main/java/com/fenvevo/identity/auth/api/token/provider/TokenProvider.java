/*
 * Delivers a token asynchronously: getToken answers through a callback with either the token
 * string or a TokenError.
 */
package com.fenvevo.identity.auth.api.token.provider;

import com.fenvevo.identity.auth.api.sso.model.response.error.TokenError;

public interface TokenProvider {

    void getToken ( TokenCallback tokenCallback );

    interface TokenCallback {

        void onSuccess(String token);

        void onError(TokenError error);
    }

}
