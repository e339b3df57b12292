/*
 * Declares a login provider contract: login runs as a suspend call, the calling activity is set
 * separately, and authorization state and a cached token can be queried or cleared.
 */
package com.fenvevo.identity.auth.api.sso.provider;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvevo.identity.auth.api.sso.model.request.AuthRequestConfig;

import kotlin.coroutines.Continuation;

public interface AuthRequestProvider {

    /**
     * The Continuation parameter and Object result are how Java sees a Kotlin suspend function.
     */
    Object login(AuthRequestConfig authRequestConfig, Continuation continuation);

    void clear();

    boolean isAuthorized();

    String getCachedToken();

    void initCallerActivity(AppCompatActivity appCompatActivity);
}
