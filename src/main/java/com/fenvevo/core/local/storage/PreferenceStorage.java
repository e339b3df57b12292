package com.fenvevo.core.local.storage;

/**
 * User preference storage
 *
 * @see PreferencesDataStore
 */
public interface PreferenceStorage {
}
