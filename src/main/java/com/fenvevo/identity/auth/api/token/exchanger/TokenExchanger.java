/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.fenvevo.identity.auth.api.token.exchanger;

public interface TokenExchanger {
}
