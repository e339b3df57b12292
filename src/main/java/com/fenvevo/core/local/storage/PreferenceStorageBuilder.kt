/*
 * Holds a SharedPreferences-backed PreferenceStorage implementation behind an injectable builder
 * that receives an application Context. The nested storage class opens its preferences file only
 * on first access.
 */
package com.fenvevo.core.local.storage

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

@Deprecated(
    message = "Use PreferencesDataStoreProvider instead. See class or README.md for migration guide.",
    replaceWith = ReplaceWith("PreferencesDataStoreProvider", "com.fenvevo.core.local.storage.PreferencesDataStoreProvider"),
    level = DeprecationLevel.WARNING
)
class PreferenceStorageBuilder @Inject constructor(
    private val context: Context
) {

    class SharedPreferenceStorage(
        context: Context
    ) : PreferenceStorage {

        /**
         * Lazy, so the file named auth is opened on first use rather than at construction;
         * MODE_PRIVATE limits access to this app.
         */
        private val sharedPreferences: SharedPreferences by lazy {
            context.getSharedPreferences("auth", Context.MODE_PRIVATE)
        }
    }
}
