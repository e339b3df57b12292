/*
 * Keeps a deprecated builder whose nested storage class reads the private shared-preferences file
 * named by SHARED_PREF_NAME.
 */
package com.fenvevo.core.localstorage

import android.content.Context
import com.fenvevo.core.local.storage.PreferenceStorage

import javax.inject.Inject

private const val SHARED_PREF_NAME = "auth"

@Deprecated(
    message = "Use PreferencesDataStoreProvider instead. See class or README.md for migration guide.",
    replaceWith = ReplaceWith("PreferencesDataStoreProvider", "com.fenvevo.core.localstorage.PreferencesDataStoreProvider"),
    level = DeprecationLevel.WARNING
)
class PreferenceStorageBuilder @Inject constructor(
    private val context: Context,
) {

    class SharedPreferenceStorage(context: Context) : PreferenceStorage {
        /**
         * lazy delays opening the file until sharedPreferences is first read, then reuses that
         * same instance.
         */
        private val sharedPreferences by lazy {
            context.getSharedPreferences(
                SHARED_PREF_NAME,
                Context.MODE_PRIVATE,
            )
        }
    }
}
