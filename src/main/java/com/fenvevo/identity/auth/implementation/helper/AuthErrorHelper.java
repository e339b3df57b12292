/*
 * Declares a final class with no members, so it holds no state.
 */
package com.fenvevo.identity.auth.implementation.helper;

public final class AuthErrorHelper {
}
