/*
 * Builds the i2.a_2 configuration for an AppAuth login request from app config, device data,
 * locale and a stored MFA key. getAuthRequestConfig combines a client id and kiosk flag that
 * depend on whether this is the register app, a redirect URI derived from the package name, a
 * single profile:write scope, and extra parameters. Every call reads these sources again, so a
 * changed locale or stored key shows up in the next request.
 */
package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin

import android.content.Context
import android.net.Uri
import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.common.network.UriWrapper
import com.fenvevo.base.common.util.LocaleUtils
import javax.inject.Inject

class AppAuthRequestConfigProvider @Inject constructor(
    private val context: Context,
    private val deviceInformation: DeviceInformation,
    private val configProvider: ConfigProvider,
    private val localeUtils: LocaleUtils,
    private val mfaPreferenceStorage: ReaderMfaPreferenceStorage,
    private val uriWrapper: UriWrapper
) {

    fun getAuthRequestConfig(
        loginHint: String? = null,
        isMigration: Boolean = false
    ): i2.a_2 {
        return i2.a_2(
            clientId = getClientId(),
            redirectUri = getRedirectUri(),
            scopes = listOf(SCOPE_PROFILE_WRITE),
            additionalParameters = getParams(loginHint),
            showTrustedWebActivity = shouldShowTrustedWebActivity(isMigration)
        )
    }

    private fun getClientId(): String = if (configProvider.isRegisterApp()) {
        REGISTER_APP_CLIENT_ID
    } else {
        MERCHANT_APP_CLIENT_ID
    }

    private fun getDeviceUUID(): String {
        return deviceInformation.getDeviceId()
    }

    private fun getParams(loginHint: String?): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            // Locale.toString gives the language and country joined by an underscore, for example
            // en_US.
            put("ui_locales", localeUtils.currentLocale().toString())
            put("device_id", getDeviceUUID())
            // login_hint is added only when a hint is passed; null leaves the key out entirely.
            loginHint?.let { put("login_hint", it) }
            if (configProvider.isRegisterApp()) {
                put("kiosk_mode", "true")
            }
            // key_id is sent only when a software key id has been stored; if none is stored, the
            // map has no such entry.
            mfaPreferenceStorage.getSoftwareKeyId()?.let { put(HEADER_KEY_ID, it) }
        }
    }

    private fun getRedirectUri(): Uri {
        return uriWrapper.parse(context.packageName + "://auth-callback")
    }

    private fun shouldShowTrustedWebActivity(isMigration: Boolean): Boolean {
        // A normal login gives true; a migration gives false in the merchant app but true in the
        // register app.
        return !isMigration || configProvider.isRegisterApp()
    }

    private companion object {
        const val MERCHANT_APP_CLIENT_ID = "android_merchant_app"
        const val REGISTER_APP_CLIENT_ID = "android_register_app"
        const val HEADER_KEY_ID = "key_id"
    }
}
