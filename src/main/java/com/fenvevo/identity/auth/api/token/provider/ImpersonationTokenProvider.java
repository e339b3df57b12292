/*
 * Adds to the callback token contract a session switch and a flag telling whether impersonation is
 * active.
 */
package com.fenvevo.identity.auth.api.token.provider;

public interface ImpersonationTokenProvider extends TokenProvider {

    void setUseMainSession(boolean useMainSession);

    boolean getImpersonationActive();
}
