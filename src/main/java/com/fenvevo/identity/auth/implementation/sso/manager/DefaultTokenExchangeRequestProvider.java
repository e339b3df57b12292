/*
 * Supplies default token requests that add nothing of their own: refresh gets no extra parameters,
 * and the code exchange is built with an empty parameter map.
 */
package com.fenvevo.identity.auth.implementation.sso.manager;

import java.util.Collections;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenRequest;

public final class DefaultTokenExchangeRequestProvider implements TokenExchangeRequestProvider {

    @Override
    public final Object refreshRequestParams(AuthState authState, Continuation<? super Map<String, String>> continuation) {
        // The map is returned directly without suspending, so the continuation is never used.
        return MapsKt.emptyMap();
    }

    @Override
    public final Object tokenExchangeRequest(AuthorizationResponse authorizationResponse, Continuation<? super TokenRequest> continuation) {
        // AppAuth builds the token request from this authorization response; the empty map adds no
        // additional parameters to it.
        return authorizationResponse.createTokenExchangeRequest(Collections.emptyMap());
    }

}
