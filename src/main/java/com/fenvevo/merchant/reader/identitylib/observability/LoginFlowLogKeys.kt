/*
 * Holds the string constants that LoginFlowObservabilityTracker uses as event names, parameter
 * keys and parameter values, so every login, signup and migration log uses the same spelling. The
 * flow names become the name of both the event and the metric. The KEY_ and LOG_ names are map
 * keys, and most of the other constants are values stored under them.
 */
package com.fenvevo.merchant.reader.identitylib.observability

internal object LoginFlowLogKeys {
    const val LOGIN_FLOW: String = "login_flow"
    const val SIGNUP_FLOW: String = "signup_flow"
    /**
     * The Kotlin name and the logged value differ: migration events are sent under the name
     * "preauth_flow".
     */
    const val MIGRATION_FLOW: String = "preauth_flow"
    const val LOGIN_REFACTOR: String = "login_refactor"

    const val AUTH_TYPE_SSO: String = "sso"
    const val AUTH_TYPE_IN_APP: String = "in_app"

    const val ACTION_PRESENT: String = "present"
    const val ACTION_START: String = "start"
    const val ACTION_LOGIN_CLICKED: String = "login_clicked"
    const val ACTION_SIGNUP_CLICKED: String = "signup_clicked"
    const val ACTION_AUTH_FINISHED: String = "auth_finished"
    const val ACTION_AUTH_CANCELED: String = "auth_canceled"

    const val VIEW_LOGIN: String = "login"
    const val VIEW_SIGNUP: String = "signup"
    const val VIEW_MAIN: String = "main"
    const val VIEW_PRE_AUTH: String = "preauth"
    const val VIEW_COMPLETE_PROFILE: String = "complete_profile"

    const val KEY_VIEW: String = "view"
    const val KEY_ACTION: String = "action"
    const val KEY_ERROR: String = "error"
    const val KEY_AUTH_TYPE: String = "auth_type"
    const val KEY_IS_REFACTORED_LOGIN: String = "is_refactored_login"

    const val LOG_AUTO_LOGIN: String = "auto_login"
    const val LOG_SUCCESS: String = "success"
    const val LOG_FAILED_STEP: String = "failed_step"
    const val LOG_ERROR_REASON: String = "error_reason"
    const val LOG_METHOD: String = "method"

    /**
     * Despite the ACTION_ prefix, these two are used as parameter keys, not as action values, by
     * the signup-cancel log.
     */
    const val ACTION_AUTH_ERROR_DESCRIPTION: String = "error_description"
    const val ACTION_AUTH_ERROR_CODE: String = "error_code"

    const val AUTH_LOGIN_STEP: String = "auth"
    const val CUBE_LOGIN_STEP: String = "cubeLogin"

    const val LOG_VALUE_CUBE: String = "cube"
    const val LOG_VALUE_APP_AUTH: String = "app_auth"

    const val LOGIN_VERSION: String = "login_version"
}
