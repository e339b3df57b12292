/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.fenvevo.identity.auth.implementation.sso.data;

public interface AuthRepository {
}
