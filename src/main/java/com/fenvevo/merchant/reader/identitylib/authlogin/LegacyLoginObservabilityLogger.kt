/*
 * Sends login-flow telemetry through ObservabilityContract.trackEvent, and every event goes out
 * under the same event name. The "action" property tells the steps apart. Each public method
 * builds a fresh property map, and optional values are added only when they are non-null. The
 * login methods also tag the event as auto or manual. The three validation methods differ only in
 * the reason they pass to one private helper.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin

import com.fenvevo.contract.contracts.ObservabilityContract
import javax.inject.Inject

internal class LegacyLoginObservabilityLogger @Inject constructor(
    private val observabilityContract: ObservabilityContract,
) {

    fun logLoginStarted(isAutoLogin: Boolean) {
        // The event name is shared by every method, so anything reading these events must filter
        // on the "action" key to find a given step.
        observabilityContract.trackEvent(
            eventName = EVENT_NAME,
            properties = buildMap {
                put(KEY_ACTION, ACTION_LOGIN_STARTED)
                // Adds "auto" or "manual", which is worked out by loginType below.
                put(KEY_LOGIN_TYPE, loginType(isAutoLogin))
            }
        )
    }

    fun logLoginSucceeded(isAutoLogin: Boolean) {
        observabilityContract.trackEvent(
            eventName = EVENT_NAME,
            properties = buildMap {
                // Success and failure share the "login_completed" action, so only the "result" key
                // tells them apart.
                put(KEY_ACTION, ACTION_LOGIN_COMPLETED)
                put(KEY_LOGIN_TYPE, loginType(isAutoLogin))
                put(KEY_RESULT, RESULT_SUCCESS)
            }
        )
    }

    fun logLoginFailed(
        isAutoLogin: Boolean,
        isIoError: Boolean,
        errorType: String? = null,
        description: String? = null,
    ) {
        observabilityContract.trackEvent(
            eventName = EVENT_NAME,
            properties = buildMap {
                put(KEY_ACTION, ACTION_LOGIN_COMPLETED)
                put(KEY_LOGIN_TYPE, loginType(isAutoLogin))
                put(KEY_RESULT, RESULT_FAILURE)
                // The reason depends only on isIoError. For example, isIoError=true gives
                // "backend_io_error" and false gives "backend_error", while errorType and
                // description carry any finer detail.
                put(KEY_REASON, if (isIoError) REASON_BACKEND_IO_ERROR else REASON_BACKEND_ERROR)
                // A null value is left out of the map entirely instead of being stored as null, so
                // the event holds only the keys the caller supplied.
                errorType?.let { put(KEY_ERROR_TYPE, it) }
                description?.let { put(KEY_DESCRIPTION, it) }
            }
        )
    }

    /**
     * This event carries no login_type. Its result is mapped from the success flag in the same way
     * the login events map theirs.
     */
    fun logSecurityPatchUpdateCompleted(
        success: Boolean,
        errorType: String? = null,
        description: String? = null,
    ) {
        observabilityContract.trackEvent(
            eventName = EVENT_NAME,
            properties = buildMap {
                put(KEY_ACTION, ACTION_SECURITY_PATCH_UPDATE_COMPLETED)
                put(KEY_RESULT, if (success) RESULT_SUCCESS else RESULT_FAILURE)
                errorType?.let { put(KEY_ERROR_TYPE, it) }
                description?.let { put(KEY_DESCRIPTION, it) }
            }
        )
    }

    fun logAffiliateFinalizationStarted() {
        observabilityContract.trackEvent(
            eventName = EVENT_NAME,
            properties = buildMap {
                put(KEY_ACTION, ACTION_AFFILIATE_LOGIN_FINALIZATION_STARTED)
            }
        )
    }

    /**
     * Unlike logLoginFailed, this method takes the reason from the caller and may omit it, since a
     * null reason adds no "reason" key.
     */
    fun logAffiliateFinalizationCompleted(
        success: Boolean,
        reason: String? = null,
        errorType: String? = null,
        description: String? = null,
    ) {
        observabilityContract.trackEvent(
            eventName = EVENT_NAME,
            properties = buildMap {
                put(KEY_ACTION, ACTION_AFFILIATE_LOGIN_FINALIZATION_COMPLETED)
                put(KEY_RESULT, if (success) RESULT_SUCCESS else RESULT_FAILURE)
                reason?.let { put(KEY_REASON, it) }
                errorType?.let { put(KEY_ERROR_TYPE, it) }
                description?.let { put(KEY_DESCRIPTION, it) }
            }
        )
    }

    /**
     * Sends only the action, with no result or details attached.
     */
    fun logUserUpdated() {
        observabilityContract.trackEvent(
            eventName = EVENT_NAME,
            properties = buildMap {
                put(KEY_ACTION, ACTION_USER_UPDATED)
            }
        )
    }

    fun logValidationEmailMissing() {
        logValidationFailed(reason = REASON_EMAIL_MISSING)
    }

    fun logValidationEmailInvalid() {
        logValidationFailed(reason = REASON_EMAIL_INVALID)
    }

    fun logValidationPasswordMissing() {
        logValidationFailed(reason = REASON_PASSWORD_MISSING)
    }

    /**
     * Tags each validation failure with the same action, and the reason says which check failed.
     */
    private fun logValidationFailed(reason: String) {
        observabilityContract.trackEvent(
            eventName = EVENT_NAME,
            properties = buildMap {
                put(KEY_ACTION, ACTION_LOGIN_VALIDATION_FAILED)
                put(KEY_REASON, reason)
            }
        )
    }

    /**
     * For example, true maps to "auto" and false maps to "manual".
     */
    private fun loginType(isAutoLogin: Boolean): String =
        if (isAutoLogin) LOGIN_TYPE_AUTO else LOGIN_TYPE_MANUAL
}

/**
 * These constants are private to this file, so the strings are fixed here and callers cannot pass
 * in other values.
 */
private const val EVENT_NAME = "reader_sdk_legacy_login_flow"

private const val KEY_ACTION = "action"
private const val KEY_DESCRIPTION = "description"
private const val KEY_ERROR_TYPE = "error_type"
private const val KEY_LOGIN_TYPE = "login_type"
private const val KEY_REASON = "reason"
private const val KEY_RESULT = "result"

private const val ACTION_AFFILIATE_LOGIN_FINALIZATION_COMPLETED = "affiliate_login_finalization_completed"
private const val ACTION_AFFILIATE_LOGIN_FINALIZATION_STARTED = "affiliate_login_finalization_started"
private const val ACTION_LOGIN_COMPLETED = "login_completed"
private const val ACTION_LOGIN_STARTED = "login_started"
private const val ACTION_LOGIN_VALIDATION_FAILED = "login_validation_failed"
private const val ACTION_SECURITY_PATCH_UPDATE_COMPLETED = "security_patch_update_completed"
private const val ACTION_USER_UPDATED = "user_updated"

private const val LOGIN_TYPE_AUTO = "auto"
private const val LOGIN_TYPE_MANUAL = "manual"

private const val REASON_BACKEND_ERROR = "backend_error"
private const val REASON_BACKEND_IO_ERROR = "backend_io_error"
private const val REASON_EMAIL_INVALID = "email_invalid"
private const val REASON_EMAIL_MISSING = "email_missing"
private const val REASON_PASSWORD_MISSING = "password_missing"

private const val RESULT_FAILURE = "failure"
private const val RESULT_SUCCESS = "success"
