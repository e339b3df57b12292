/*
 * Persists a single MigrationTrialInfo as JSON under one key in the private "auth"
 * SharedPreferences file. The public repository methods delegate to two private helpers. Reads
 * deserialize the JSON with Gson. Writes either store the serialized object or remove the key when
 * given null. Writes use apply(), so the disk write happens asynchronously, but later reads in the
 * same process see the new value.
 */
package com.fenvevo.merchant.reader.identitylib.managers

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.fenvevo.migration.MigrationTrialInfo
import com.fenvevo.migration.MigrationTrialRepository
import javax.inject.Inject

class MigrationTrialPreferencesManager @Inject constructor(
    context: Context,
    private val gson: Gson
) : MigrationTrialRepository {

    companion object {
        private const val PREFERENCE_LOGIN_MIGRATION_TRIAL_INFO_JSON =
            "loginMigrationTrialInfoJson"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    /**
     * A missing key yields a null string, which Gson turns into null. Malformed JSON is caught and
     * also returned as null, so callers see the same result for absent and corrupt data.
     */
    private fun getLastLoginMigrationTrialInfo(): MigrationTrialInfo? {
        return try {
            gson.fromJson(
                sharedPreferences.getString(PREFERENCE_LOGIN_MIGRATION_TRIAL_INFO_JSON, null),
                MigrationTrialInfo::class.java
            )
        } catch (jsonSyntaxException: JsonSyntaxException) {
            null
        }
    }

    /**
     * Null means clear: the key is removed instead of storing a serialized "null".
     */
    private fun setLastLoginMigrationTrialInfo(migrationTrialInfo: MigrationTrialInfo?) {
        migrationTrialInfo?.let {
            sharedPreferences.edit()
                .putString(
                    PREFERENCE_LOGIN_MIGRATION_TRIAL_INFO_JSON,
                    gson.toJson(it)
                )
                .apply()
        } ?: run {
            sharedPreferences.edit()
                .remove(PREFERENCE_LOGIN_MIGRATION_TRIAL_INFO_JSON)
                .apply()
        }
    }

    /**
     * Clearing reuses the setter's null branch, so it removes the key.
     */
    override fun clearMigrationTrialInfo() {
        setLastLoginMigrationTrialInfo(null)
    }

    override fun getLastMigrationTrialInfo(): MigrationTrialInfo? {
        return getLastLoginMigrationTrialInfo()
    }

    override fun persistLastMigrationTrialInfo(migrationTrialInfo: MigrationTrialInfo) {
        setLastLoginMigrationTrialInfo(migrationTrialInfo)
    }
}
