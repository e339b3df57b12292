/*
 * Abstract repository over an AppAuth AuthState: it reads the latest state, persists a state, and
 * fetches configuration from a URL as a suspend call.
 */
package com.fenvevo.identity.auth.implementation.sso.data;

import kotlin.coroutines.Continuation;

import net.openid.appauth.AuthState;

public abstract class AppAuthRepository implements AuthRepository {

    public abstract AuthState getLatestAuthState();

    public abstract void persistAuthState(AuthState state);

    public abstract Object fetchConfiguration(String url, Continuation continuation);
}
