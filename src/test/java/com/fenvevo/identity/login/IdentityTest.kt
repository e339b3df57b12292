/*
 * Covers two things with Robolectric's application context: credentials written and read through
 * IdentityPreferencesManager over a DataStore from PreferencesDataStoreProvider, including values
 * carried over from the legacy SharedPreferences file, and a JSON login reply parsed by
 * JsonHelperFactory's parser into IdentityModel. Each test builds its own store under its own
 * name.
 */
package com.fenvevo.identity.login

import android.content.Context
import com.fenvevo.base.network.serverdriven.cube.json.JsonHelperFactory
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The identity that the kiosk's terminal reads from a login reply, and the stored credentials it logs
 * in again with.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The Migration names the legacy SharedPreferences file and the two keys to bring over; the
     * migration test shows their values come back from the new store.
     */
    private fun identityPreferences(name: String) = IdentityPreferencesManager(
        PreferencesDataStoreProvider(context).provide(
            name,
            PreferencesDataStoreProvider.Migration("kaching_user_preferences", setOf("user.name", "user.password")),
        )
    )

    @Test
    fun credentialsAreStoredWithThePasswordHashed() {
        val preferences = identityPreferences("identity_store")
        preferences.setUserName("kiosk@example.org")
        preferences.setPassword("secret")
        assertEquals("kiosk@example.org", preferences.getEmailAddress())
        // The stored password is a 64-digit hex digest of "secret", not the plain text; only the
        // hashed form can be read back.
        assertEquals("2bb1b87d13acad6621975845e70f331de99e587ba9d7a8235e210fccde5a0411", preferences.hashedPassword)

        // An empty password removes the stored hash, so it reads back as null rather than as a
        // hash of the empty string.
        preferences.setPassword("")
        assertNull(preferences.hashedPassword)
    }

    @Test
    fun credentialsOfTheLegacyStoreAreMigrated() {
        // commit() writes synchronously, so the legacy values are on disk before the store is
        // built and migrates them.
        context.getSharedPreferences("kaching_user_preferences", Context.MODE_PRIVATE).edit()
            .putString("user.name", "old@example.org").putString("user.password", "abc123").commit()
        val preferences = identityPreferences("identity_migrated")
        assertEquals("old@example.org", preferences.getEmailAddress())
        // The legacy password comes over as stored, with no hashing on the way, so "abc123" reads
        // back unchanged.
        assertEquals("abc123", preferences.hashedPassword)
    }

    @Test
    fun loginReplyGivesTokenMerchantAndCountry() {
        val reply = JSONObject(
            """{"accesstoken": "tok-1", "business": {"merchant_code": "MC42", "business_name": "Kiosk Charity",
               "country": {"iso_code": "GB", "currency": {"code": "GBP"}}}}"""
        )
        // Nested fields are flattened: business.merchant_code becomes merchantCode,
        // business.country.iso_code becomes businessCountryCode, and
        // business.country.currency.code becomes serverCurrencyCode.
        val identity = JsonHelperFactory.getParser().parse(reply, IdentityModel::class.java)
        assertEquals("tok-1", identity.accessToken)
        assertEquals("MC42", identity.merchantCode)
        assertEquals("Kiosk Charity", identity.businessName)
        assertEquals("GB", identity.businessCountryCode)
        assertEquals("GBP", identity.serverCurrencyCode)
        identity.clearAccessToken()
        assertNull(identity.accessToken)
    }
}
