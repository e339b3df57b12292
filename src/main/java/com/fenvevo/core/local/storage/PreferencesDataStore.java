/*
 * Declares no members, so it serves only as a type for implementations and references.
 */
package com.fenvevo.core.local.storage;

public interface PreferencesDataStore {
}
