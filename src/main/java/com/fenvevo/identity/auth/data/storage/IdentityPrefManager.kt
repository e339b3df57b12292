/*
 * Persists the AppAuth state, an MFA key id and the last login migration trial info in a private
 * SharedPreferences file named auth. Auth state is stored as AppAuth's own JSON serialization and
 * trial info as Gson JSON. Reads of either fall back when the stored string is missing or cannot
 * be parsed. Every write goes through an editor committed with apply().
 */
package com.fenvevo.identity.auth.data.storage

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.fenvevo.identity.auth.helper.FreshAuthStateProvider
import com.fenvevo.migration.MigrationTrialInfo

import javax.inject.Inject

import logging.Logger

import net.openid.appauth.AuthState

import org.json.JSONException

/**
 * An implementation of [IdentityStorage] that stores data in [android.content.SharedPreferences]
 */
internal class IdentityPrefManager @Inject constructor(
    context: Context,
    private val freshAuthStateProvider: FreshAuthStateProvider
) : IdentityStorage {

    /**
     * The apply() calls used below update this in-memory instance at once and write to disk in the
     * background.
     */
    private val sharedPreferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    override fun getAuthState(): AuthState {
        Logger.debug("getAuthState() called")
        // Missing or malformed JSON both yield a fresh state from FreshAuthStateProvider, so
        // callers never receive null.
        return sharedPreferences.getString(PREFERENCE_AUTH_STATE_JSON, null)?.let { json ->
            try {
                AuthState.jsonDeserialize(json)
            } catch (ex: JSONException) {
                ex.printStackTrace()
                freshAuthStateProvider.getFreshAuthState()
            }
        } ?: freshAuthStateProvider.getFreshAuthState()
    }

    override fun setAuthState(state: AuthState?) {
        Logger.debug("setAuthState() called with: state = [$state]")
        // A null state is not removed but replaced by a serialized fresh state, so a later
        // getAuthState reads back that fresh state.
        sharedPreferences.edit().putString(PREFERENCE_AUTH_STATE_JSON, (state ?: freshAuthStateProvider.getFreshAuthState()).jsonSerializeString()).apply()
    }

    override fun getKeyId(): String? {
        Logger.debug("getKeyId() called")
        return sharedPreferences.getString(PREFERENCE_MFA_KEY_ID, null)
    }

    override fun setKeyId(mfaKeyId: String) {
        sharedPreferences.edit().putString(PREFERENCE_MFA_KEY_ID, mfaKeyId).apply()
    }

    override fun clearKeyId() {
        sharedPreferences.edit().remove(PREFERENCE_MFA_KEY_ID).apply()
    }

    override fun getLastLoginMigrationTrialInfo(): MigrationTrialInfo? {
        Logger.debug("getLastLoginMigrationTrialInfo() called")
        // Unlike getAuthState there is no fresh default: a missing key, or JSON that Gson rejects
        // with JsonSyntaxException, returns null.
        return sharedPreferences.getString(PREFERENCE_LOGIN_MIGRATION_TRIAL_INFO_JSON, null)
            ?.let { json ->
                try {
                    Gson().fromJson(json, MigrationTrialInfo::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
    }

    override fun setLastLoginMigrationTrialInfo(migrationTrialInfo: MigrationTrialInfo?) {
        // Passing null clears the stored info, so getLastLoginMigrationTrialInfo then returns
        // null.
        if (migrationTrialInfo == null) {
            sharedPreferences.edit().remove(PREFERENCE_LOGIN_MIGRATION_TRIAL_INFO_JSON).apply()
        } else {
            val json = Gson().toJson(migrationTrialInfo)
            sharedPreferences.edit().putString(PREFERENCE_LOGIN_MIGRATION_TRIAL_INFO_JSON, json).apply()
        }
    }

    companion object {
        private const val PREFERENCE_AUTH_STATE_JSON = "authStateJson"
        private const val PREFERENCE_MFA_KEY_ID = "mfaKeyId"
        private const val PREFERENCE_LOGIN_MIGRATION_TRIAL_INFO_JSON = "loginMigrationTrialInfoJson"
    }
}
