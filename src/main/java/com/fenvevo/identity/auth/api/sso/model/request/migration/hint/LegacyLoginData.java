/*
 * Declares an empty abstract class that can serve only as a supertype and adds no state.
 */
package com.fenvevo.identity.auth.api.sso.model.request.migration.hint;

public abstract class LegacyLoginData {
}
