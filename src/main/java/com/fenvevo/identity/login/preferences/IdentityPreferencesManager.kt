/*
 * Keeps login-related values (country, user name, password value, legacy token, merchant codes, a
 * register flag and a last-check timestamp) in one injected PreferencesDataStore, each under a
 * fixed key from the companion object. Each value has a suspend get/set pair plus a deprecated
 * variant that wraps the same store call in runBlocking. Both paths read and write the same key,
 * so a value written through one is seen by the other. Every nullable string write goes through
 * setStringKeyValue, which turns null into a key removal instead of a stored value.
 */
package com.fenvevo.identity.login.preferences

import android.text.TextUtils
import com.fenvevo.base.common.util.jsonUtil
import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.identity.login.di.IdentityDataStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

/**
 * Singleton scope means every injector shares one instance, and with it the one store qualified by
 * IdentityDataStore.
 */
@Singleton
class IdentityPreferencesManager @Inject constructor(
    @IdentityDataStore private val preferencesDataStore: PreferencesDataStore
) {
    @Deprecated(
        message = "Using a blocking operation is forbidden. Use getCountryAsync() instead"
    )
    /**
     * runBlocking holds the calling thread until the store read completes; on the main thread that
     * stalls the UI for as long as the read takes.
     */
    fun getCountry(): String? = runBlocking {
        preferencesDataStore.getString(PREFERENCE_COUNTRY)
    }

    @Deprecated(
        message = "Using a blocking operation is forbidden. Use setCountryAsync() instead"
    )
    fun setCountry(value: String?) = runBlocking {
        preferencesDataStore.setStringKeyValue(PREFERENCE_COUNTRY, value)
    }

    /**
     * Suspends instead of blocking, so it must be called from a coroutine; it reads the same key
     * as getCountry.
     */
    suspend fun getCountryAsync(): String? {
        return preferencesDataStore.getString(PREFERENCE_COUNTRY)
    }

    suspend fun setCountryAsync(value: String?) {
        preferencesDataStore.setStringKeyValue(PREFERENCE_COUNTRY, value)
    }

    @Deprecated(
        message = "Using a blocking operation is forbidden. Use getEmailAddressAsync() instead"
    )
    /**
     * Reads PREFERENCE_USER_NAME, the key that setUserName and setUserNameAsync write, so it
     * returns whatever was last stored through them.
     */
    fun getEmailAddress(): String? = runBlocking {
        preferencesDataStore.getString(PREFERENCE_USER_NAME)
    }

    suspend fun getEmailAddressAsync(): String? {
        return preferencesDataStore.getString(PREFERENCE_USER_NAME)
    }

    @Deprecated(
        message = "Using a blocking operation is forbidden. Use setUserNameAsync() instead"
    )
    fun setUserName(value: String?) = runBlocking {
        preferencesDataStore.setStringKeyValue(PREFERENCE_USER_NAME, value)
    }

    suspend fun setUserNameAsync(value: String?) {
        preferencesDataStore.setStringKeyValue(PREFERENCE_USER_NAME, value)
    }

    /**
     * The setter stores its argument verbatim, with no digest step. Only setPassword and
     * setPasswordAsync pass the input through jsonUtil.sha256 first, yet all of them write
     * PREFERENCE_PASSWORD, so a reader cannot tell which path stored the value.
     */
    @get:Deprecated(
        message = "Using a blocking operation is forbidden. Use getHashedPasswordAsync() instead"
    )
    @set:Deprecated(
        message = "Using a blocking operation is forbidden. Use setHashedPasswordAsync() instead"
    )
    /**
     * Throws only changes the signature Java callers see, letting them catch InterruptedException
     * from the blocking setter.
     */
    @set:Throws(InterruptedException::class)
    var hashedPassword: String?
        get() = runBlocking {
            preferencesDataStore.getString(PREFERENCE_PASSWORD)
        }
        set(value) = runBlocking {
            preferencesDataStore.setStringKeyValue(PREFERENCE_PASSWORD, value)
        }

    suspend fun getHashedPasswordAsync(): String? {
        return preferencesDataStore.getString(PREFERENCE_PASSWORD)
    }

    suspend fun setHashedPasswordAsync(value: String?) {
        preferencesDataStore.setStringKeyValue(PREFERENCE_PASSWORD, value)
    }

    @Deprecated(
        message = "Using a blocking operation is forbidden. Use setPasswordAsync() instead"
    )
    /**
     * TextUtils.isEmpty is true for both null and "", so either input yields null and the key is
     * removed. For example, setPassword("") clears the entry, while setPassword("abc") stores
     * jsonUtil.sha256("abc").
     */
    fun setPassword(password: String?) {
        val hashedPassword = if (!TextUtils.isEmpty(password)) {
            jsonUtil.sha256(password)
        } else {
            null
        }
        runBlocking {
            preferencesDataStore.setStringKeyValue(PREFERENCE_PASSWORD, hashedPassword)
        }
    }

    /**
     * Same digest-or-clear rule as setPassword, but suspends instead of blocking the caller.
     */
    suspend fun setPasswordAsync(password: String?) {
        val hashedPassword = if (!TextUtils.isEmpty(password)) {
            jsonUtil.sha256(password)
        } else {
            null
        }
        preferencesDataStore.setStringKeyValue(PREFERENCE_PASSWORD, hashedPassword)
    }

    @get:Deprecated(
        message = "Using a blocking operation is forbidden. Use getLegacyTokenAsync() instead"
    )
    @get:Throws(InterruptedException::class)
    @set:Deprecated(
        message = "Using a blocking operation is forbidden. Use setLegacyTokenAsync() instead"
    )
    var legacyToken: String?
        get() = runBlocking {
            preferencesDataStore.getString(PREFERENCE_LEGACY_TOKEN)
        }
        set(value) = runBlocking {
            preferencesDataStore.setStringKeyValue(PREFERENCE_LEGACY_TOKEN, value)
        }

    suspend fun getLegacyTokenAsync(): String? {
        return preferencesDataStore.getString(PREFERENCE_LEGACY_TOKEN)
    }

    suspend fun setLegacyTokenAsync(value: String?) {
        preferencesDataStore.setStringKeyValue(PREFERENCE_LEGACY_TOKEN, value)
    }

    @get:Deprecated(
        message = "Using a blocking operation is forbidden. Use getIsRegisterSerialNumberBeenTrackedAsync() instead"
    )
    @set:Deprecated(
        message = "Using a blocking operation is forbidden. Use setIsRegisterSerialNumberBeenTrackedAsync() instead"
    )
    var isRegisterSerialNumberBeenTracked: Boolean
        get() = runBlocking {
            // A missing entry reads as false, so a store that never had the flag written reports
            // it as not set.
            preferencesDataStore.getBoolean(PREFERENCE_REGISTER_SERIAL_NUMBER, false)
        }
        set(value) = runBlocking {
            preferencesDataStore.put(PREFERENCE_REGISTER_SERIAL_NUMBER, value)
        }

    suspend fun getIsRegisterSerialNumberBeenTrackedAsync(): Boolean {
        return preferencesDataStore.getBoolean(PREFERENCE_REGISTER_SERIAL_NUMBER, false)
    }

    suspend fun setIsRegisterSerialNumberBeenTrackedAsync(status: Boolean) {
        preferencesDataStore.put(PREFERENCE_REGISTER_SERIAL_NUMBER, status)
    }

    @get:Deprecated(
        message = "Using a blocking operation is forbidden. Use getLastLoggedInMerchantCodeAsync() instead"
    )
    @get:Throws(InterruptedException::class)
    @set:Deprecated(
        message = "Use setLastLoggedInMerchantCodeAsync() instead"
    )
    var lastLoggedInMerchantCode: String?
        get() = runBlocking {
            preferencesDataStore.getString(PREFERENCE_LAST_LOGGED_IN_MID)
        }
        set(value) = runBlocking {
            preferencesDataStore.setStringKeyValue(PREFERENCE_LAST_LOGGED_IN_MID, value)
        }

    suspend fun getLastLoggedInMerchantCodeAsync(): String? {
        return preferencesDataStore.getString(PREFERENCE_LAST_LOGGED_IN_MID)
    }

    suspend fun setLastLoggedInMerchantCodeAsync(value: String?) {
        preferencesDataStore.setStringKeyValue(PREFERENCE_LAST_LOGGED_IN_MID, value)
    }

    @get:Deprecated(
        message = "Using a blocking operation is forbidden. Use getPreviouslyLoggedInMerchantAsync() instead"
    )
    @get:Throws(InterruptedException::class)
    @set:Deprecated(
        message = "Using a blocking operation is forbidden. Use setPreviouslyLoggedInMerchantAsync() instead"
    )
    var previouslyLoggedInMerchant: String?
        get() = runBlocking {
            preferencesDataStore.getString(PREVIOUSLY_LOGGED_IN_MERCHANT)
        }
        set(value) = runBlocking {
            preferencesDataStore.setStringKeyValue(PREVIOUSLY_LOGGED_IN_MERCHANT, value)
        }

    suspend fun getPreviouslyLoggedInMerchantAsync(): String? {
        return preferencesDataStore.getString(PREVIOUSLY_LOGGED_IN_MERCHANT)
    }

    suspend fun setPreviouslyLoggedInMerchantAsync(value: String?) {
        preferencesDataStore.setStringKeyValue(PREVIOUSLY_LOGGED_IN_MERCHANT, value)
    }

    @get:Deprecated(
        message = "Using a blocking operation is forbidden. Use getLastAccessTokenSuccessfulCheckTimeMillisAsync() instead"
    )
    @set:Deprecated(
        message = "Using a blocking operation is forbidden. Use setLastAccessTokenSuccessfulCheckTimeMillisAsync() instead"
    )
    /**
     * Unlike the Boolean flag, no default is passed to getLong here, so the result for a missing
     * key is whatever PreferencesDataStore.getLong returns.
     */
    var lastAccessTokenSuccessfulCheckTimeMillis: Long
        get() = runBlocking {
            preferencesDataStore.getLong(PREFERENCE_LAST_ACCESS_TOKEN_SUCCESSFUL_CHECK_IN_TIME_MILLIS)
        }
        set(value) = runBlocking {
            // Written with put directly, since Long is non-null and needs no removal branch.
            preferencesDataStore.put(PREFERENCE_LAST_ACCESS_TOKEN_SUCCESSFUL_CHECK_IN_TIME_MILLIS, value)
        }

    suspend fun getLastAccessTokenSuccessfulCheckTimeMillisAsync(): Long {
        return preferencesDataStore.getLong(
            PREFERENCE_LAST_ACCESS_TOKEN_SUCCESSFUL_CHECK_IN_TIME_MILLIS
        )
    }

    suspend fun setLastAccessTokenSuccessfulCheckTimeMillisAsync(timeInMilliseconds: Long) {
        preferencesDataStore.put(PREFERENCE_LAST_ACCESS_TOKEN_SUCCESSFUL_CHECK_IN_TIME_MILLIS, timeInMilliseconds)
    }

    /**
     * Private extension so all nullable-string setters share one rule: null removes the key, and
     * anything else, including "", is put as is. For example, setCountryAsync(null) deletes
     * user.country rather than storing null.
     */
    private suspend fun PreferencesDataStore.setStringKeyValue(key: String, value: String?) {
        if (value == null) {
            remove(key)
        } else {
            put(key, value)
        }
    }

    /**
     * These strings address data already written to the store; changing one makes earlier entries
     * unreachable through this class.
     */
    companion object {
        const val ORIGINAL_SHARED_PREFS_FILE_NAME = "kaching_user_preferences"
        const val IDENTITY_PREFERENCES_FILE_NAME = "identity_preferences_data_store"

        const val PREFERENCE_COUNTRY = "user.country"
        const val PREFERENCE_PASSWORD = "user.password"
        const val PREFERENCE_USER_NAME = "user.name"
        const val PREFERENCE_LEGACY_TOKEN = "user.token"
        const val PREFERENCE_REGISTER_SERIAL_NUMBER = "register.serialnumber"
        const val PREFERENCE_LAST_LOGGED_IN_MID = "user.lastMid"
        const val PREVIOUSLY_LOGGED_IN_MERCHANT = "PREVIOUSLY_LOGGED_IN_MERCHANT"
        const val PREFERENCE_LAST_ACCESS_TOKEN_SUCCESSFUL_CHECK_IN_TIME_MILLIS =
            "user.lastAccessTokenSuccessfulCheck"
    }
}
