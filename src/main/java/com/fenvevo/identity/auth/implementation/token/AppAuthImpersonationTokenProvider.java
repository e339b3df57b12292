/*
 * Abstract base that takes on the impersonation token contract without implementing any of its
 * methods.
 */
package com.fenvevo.identity.auth.implementation.token;

import com.fenvevo.identity.auth.api.token.provider.ImpersonationTokenProvider;

public abstract class AppAuthImpersonationTokenProvider implements ImpersonationTokenProvider {
}
