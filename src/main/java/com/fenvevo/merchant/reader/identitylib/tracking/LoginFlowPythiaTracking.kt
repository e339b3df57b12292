/*
 * Sends info-level reader events to the Pythia monitoring logger for the login, signup, account
 * migration and login-refactor flows. Each public method builds a string-to-string map from the
 * companion constants and wraps it in a PythiaLogEvent whose tag names the flow. Where they are
 * passed, isSignup and isSSOEnabled choose the tag and the auth_type value. The class holds no
 * state besides the injected logger. That logger must be set by field injection before any method
 * runs, because every method goes through it.
 */
package com.fenvevo.merchant.reader.identitylib.tracking

import com.fenvevo.base.analytics.monitoring.LogType
import com.fenvevo.base.analytics.monitoring.PythiaLogEvent
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginFlowPythiaTracking @Inject constructor() {

    /**
     * Set by field injection, not through the empty constructor. Because the property is lateinit,
     * calling any log method before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pythiaMonitoringLogger: PythiaMonitoringLogger

    /**
     * Tag and action both follow isSignup. For example, (true, false) sends signup_flow with
     * action signup_clicked and auth_type in_app. It is reached only through logStartedFlow and
     * logLoginClicked.
     */
    private fun logButtonClicked(isSignup: Boolean, isSSOEnabled: Boolean) {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = if (isSignup) TAG_SIGNUP else TAG_LOGIN,
                keysAndValues = mapOf(
                    PROP_ACTION to if (isSignup) ACTION_SIGNUP_CLICKED else ACTION_LOGIN_CLICKED,
                    PROP_AUTH_TYPE to if (isSSOEnabled) AUTH_TYPE_SSO else AUTH_TYPE_IN_APP
                )
            )
        )
    }

    /**
     * Unlike the complete-profile event below, the view value here also follows isSignup: login or
     * signup.
     */
    private fun logPresentedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = if (isSignup) TAG_SIGNUP else TAG_LOGIN,
                keysAndValues = mapOf(
                    PROP_ACTION to ACTION_PRESENT,
                    PROP_VIEW to if (isSignup) VIEW_SIGNUP else VIEW_LOGIN,
                    PROP_AUTH_TYPE to if (isSSOEnabled) AUTH_TYPE_SSO else AUTH_TYPE_IN_APP
                )
            )
        )
    }

    /**
     * Same shape as logPresentedFlow, except that the view is always complete_profile and isSignup
     * only selects the tag.
     */
    fun logCompleteProfilePresentation(isSignup: Boolean, isSSOEnabled: Boolean) {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = if (isSignup) TAG_SIGNUP else TAG_LOGIN,
                keysAndValues = mapOf(
                    PROP_ACTION to ACTION_PRESENT,
                    PROP_VIEW to VIEW_COMPLETE_PROFILE,
                    PROP_AUTH_TYPE to if (isSSOEnabled) AUTH_TYPE_SSO else AUTH_TYPE_IN_APP
                )
            )
        )
    }

    /**
     * The map is mutable so the error key can be added conditionally. With no error, the event
     * carries only action and auth_type.
     */
    fun logFlowResult(isSignup: Boolean, isSSOEnabled: Boolean, error: Throwable? = null) {
        val keysAndValues = mutableMapOf<String, String>().apply {
            put(PROP_ACTION, ACTION_AUTH_FINISHED)
            put(PROP_AUTH_TYPE, if (isSSOEnabled) AUTH_TYPE_SSO else AUTH_TYPE_IN_APP)
            // Kotlin's toString on a nullable value turns a Throwable with no message into the
            // text "null", so the error key is present whenever an error is passed.
            error?.let { put(PROP_ERROR, it.message.toString()) }
        }

        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = if (isSignup) TAG_SIGNUP else TAG_LOGIN,
                keysAndValues = keysAndValues
            )
        )
    }

    fun logMainScreenPresentation(isSignup: Boolean, isSSOEnabled: Boolean, isAutoLogin: Boolean) {
        val keysAndValues = mutableMapOf<String, String>().apply {
            put(PROP_ACTION, ACTION_PRESENT)
            put(PROP_VIEW, VIEW_MAIN)
            put(PROP_AUTH_TYPE, if (isSSOEnabled) AUTH_TYPE_SSO else AUTH_TYPE_IN_APP)
        }
        // Only the login branch adds auto_login, and isAutoLogin is ignored for signup. For
        // example, (false, true, true) yields action present, view main, auth_type sso and
        // auto_login true under login_flow.
        if (isSignup) {
            pythiaMonitoringLogger.logReaderEvent(
                PythiaLogEvent(
                    type = LogType.INFO,
                    tag = TAG_SIGNUP,
                    keysAndValues = keysAndValues,
                )
            )
        } else {
            // Mutating the already built map here is why it was created with mutableMapOf rather
            // than mapOf.
            keysAndValues[PROP_AUTO_LOGIN] = if (isAutoLogin) "true" else "false"
            pythiaMonitoringLogger.logReaderEvent(
                PythiaLogEvent(
                    type = LogType.INFO,
                    tag = TAG_LOGIN,
                    keysAndValues = keysAndValues,
                )
            )
        }
    }

    /**
     * Migration presentation events carry no auth_type, unlike the login and signup presentation
     * events.
     */
    fun logMigrationMainScreenPresented() {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = TAG_MIGRATION,
                keysAndValues = mapOf(
                    PROP_ACTION to ACTION_PRESENT,
                    PROP_VIEW to VIEW_MAIN
                )
            )
        )
    }

    fun logMigrationPreAuthPagePresented() {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = TAG_MIGRATION,
                keysAndValues = mapOf(
                    PROP_ACTION to ACTION_PRESENT,
                    PROP_VIEW to VIEW_PREAUTH
                )
            )
        )
    }

    /**
     * A failure always sends all three keys, and a missing failedStep or errorReason goes out as
     * an empty string. A success sends only success=true. Neither case includes an action key.
     */
    fun logMigrationResult(isSucceeded: Boolean, failedStep: String? = null, errorReason: String? = null) {
        val keysAndValues = if (isSucceeded.not()) {
            mapOf(
                PROP_SUCCESS to "false",
                PROP_FAILED_STEP to (failedStep ?: ""),
                PROP_ERROR_REASON to (errorReason ?: ""),
            )
        } else {
            mapOf(
                PROP_SUCCESS to "true",
            )
        }

        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = TAG_MIGRATION,
                keysAndValues = keysAndValues
            )
        )
    }

    /**
     * The start action is an inline literal rather than one of the companion ACTION_ constants.
     */
    fun logMigrationStarted() {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = TAG_MIGRATION,
                keysAndValues = mapOf(
                    PROP_ACTION to "start"
                )
            )
        )
    }

    /**
     * The flag is sent as the text "true" or "false" under its own tag, with no action or
     * auth_type key.
     */
    fun logRefactoredLogin(isSSOLoginActivity: Boolean) {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = TAG_LOGIN_REFACTOR,
                keysAndValues = mapOf(
                    PROP_IS_REFACTORED_LOGIN to if (isSSOLoginActivity) "true" else "false"
                )
            )
        )
    }

    /**
     * A login cancel carries only the action, while the signup variant below also sends an error
     * code and description.
     */
    fun logSSOLoginFlowCancel() {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = TAG_LOGIN,
                keysAndValues = mapOf(
                    PROP_ACTION to ACTION_AUTH_CANCELED
                )
            )
        )
    }

    /**
     * A null description is sent as an empty string, and the code is converted to text, so -1
     * becomes "-1".
     */
    fun logSSOSignupFlowCancel(errorCode: Int, errorDescription: String?) {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = TAG_SIGNUP,
                keysAndValues = mapOf(
                    PROP_ACTION to ACTION_AUTH_CANCELED,
                    PROP_ERROR_CODE to errorCode.toString(),
                    PROP_ERROR_DESCRIPTION to (errorDescription ?: "")
                )
            )
        )
    }

    /**
     * The caller's action string is sent unchanged, and auth_type is fixed to sso whatever the
     * caller passes.
     */
    fun logSignUpProcess(action: String) {
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(
                type = LogType.INFO,
                tag = TAG_SIGNUP,
                keysAndValues = mapOf(
                    PROP_ACTION to action,
                    PROP_AUTH_TYPE to AUTH_TYPE_SSO,
                ),
            )
        )
    }

    fun logStartedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {
        // A click event precedes the presentation event only for signup or SSO. With both flags
        // false, only the presentation is logged here, and an in-app login click is reported
        // separately through logLoginClicked.
        if (isSignup || isSSOEnabled) logButtonClicked(isSignup, isSSOEnabled)
        logPresentedFlow(isSignup, isSSOEnabled)
    }

    fun logLoginClicked() {
        logButtonClicked(isSignup = false, isSSOEnabled = false)
    }

    /**
     * Tags select the flow, PROP_ constants name the map keys, and the other groups are the values
     * those keys take.
     */
    companion object {
        private const val TAG_LOGIN = "login_flow"
        private const val TAG_SIGNUP = "signup_flow"
        private const val TAG_MIGRATION = "preauth_flow"
        private const val TAG_LOGIN_REFACTOR = "login_refactor"

        private const val PROP_ACTION = "action"
        private const val PROP_VIEW = "view"
        private const val PROP_AUTH_TYPE = "auth_type"
        private const val PROP_IS_REFACTORED_LOGIN = "is_refactored_login"
        private const val PROP_ERROR = "error"
        private const val PROP_ERROR_CODE = "error_code"
        private const val PROP_ERROR_DESCRIPTION = "error_description"
        private const val PROP_SUCCESS = "success"
        private const val PROP_FAILED_STEP = "failed_step"
        private const val PROP_ERROR_REASON = "error_reason"
        private const val PROP_AUTO_LOGIN = "auto_login"

        private const val ACTION_LOGIN_CLICKED = "login_clicked"
        private const val ACTION_SIGNUP_CLICKED = "signup_clicked"
        private const val ACTION_PRESENT = "present"
        private const val ACTION_AUTH_FINISHED = "auth_finished"
        private const val ACTION_AUTH_CANCELED = "auth_canceled"

        private const val VIEW_LOGIN = "login"
        private const val VIEW_SIGNUP = "signup"
        private const val VIEW_MAIN = "main"
        private const val VIEW_PREAUTH = "preauth"
        private const val VIEW_COMPLETE_PROFILE = "complete_profile"

        private const val AUTH_TYPE_SSO = "sso"
        private const val AUTH_TYPE_IN_APP = "in_app"
    }
}
