/*
 * Dagger component interface that exposes three identity bindings: expired-token handling, login
 * state and access-token checking.
 */
package com.fenvevo.core.tmp.bridge.di;

import com.fenvevo.core.tmp.bridge.identity.AccessTokenChecker;
import com.fenvevo.core.tmp.bridge.identity.ExpiredTokenHandler;
import com.fenvevo.core.tmp.bridge.identity.LoginStateProvider;

/**
 * Dagger interface for the TMP Bridge Component.
 */
public interface CoreTmpBridgeComponent {
    ExpiredTokenHandler expiredTokenHandler();

    LoginStateProvider loginStateProvider();

    AccessTokenChecker accessTokenChecker();
}
