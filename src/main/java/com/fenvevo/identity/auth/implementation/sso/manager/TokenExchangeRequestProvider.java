/*
 * Contract for supplying extra refresh parameters and for building the code-for-token exchange
 * request; both methods are Kotlin suspend functions as seen from Java.
 */
package com.fenvevo.identity.auth.implementation.sso.manager;

import java.util.Map;

import kotlin.coroutines.Continuation;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenRequest;

public interface TokenExchangeRequestProvider {

    /**
     * The result is the map of extra parameters for refreshing the given state; an empty map adds
     * none.
     */
    Object refreshRequestParams(AuthState authState, Continuation<? super Map<String, String>> continuation);

    Object tokenExchangeRequest(AuthorizationResponse authorizationResponse, Continuation<? super TokenRequest> continuation);
}
