/*
 * Shared string constants for login, signup and logout observability: event names, parameter keys
 * and the values those keys take.
 */
package com.fenvevo.identity.login.observability

object LoginFlowLogKeys {
    // Event/metric names
    const val LOGIN_FLOW = "login_flow"
    /**
     * Event and metric names are used as-is in the logged name, so changing one splits existing
     * dashboards or queries from new data.
     */
    const val SIGNUP_FLOW = "signup_flow"
    const val LOGOUT_FLOW = "logout_flow"

    // Common parameter keys
    const val KEY_ACTION = "action"
    const val KEY_AUTH_TYPE = "auth_type"
    const val KEY_SCREEN = "screen"
    const val KEY_VIEW = "view"
    const val KEY_ERROR = "error"
    const val KEY_IS_REFACTORED_LOGIN = "is_refactored_login"

    // Action values
    const val ACTION_START = "start"
    const val ACTION_PRESENT = "present"
    const val ACTION_SIGNUP_CLICKED = "signup_clicked"
    /**
     * Used by logLogout as the action, paired with AUTH_TYPE_SSO as auth_type.
     */
    const val ACTION_LOGOUT_CLICKED = "logout_clicked"
    const val ACTION_INVALID_TOKEN_CALLBACK = "invalid_token_callback"
    const val ACTION_OPEN_LOGIN_FOR_INVALID_TOKEN = "open_login_for_invalid_token"

    // Auth type values
    const val AUTH_TYPE_SSO = "sso"
    const val AUTH_TYPE_IN_APP = "in_app"

    // View values
    const val VIEW_MAIN = "main"
    const val VIEW_PRE_AUTH = "preauth"

    // Auth actions, views and error keys
    const val ACTION_AUTH_FINISHED = "auth_finished"
    const val ACTION_AUTH_CANCELED = "auth_canceled"
    const val ACTION_LOGIN_CLICKED = "login_clicked"
    const val VIEW_LOGIN = "login"
    const val VIEW_SIGNUP = "signup"
    const val VIEW_COMPLETE_PROFILE = "complete_profile"
    const val KEY_ERROR_DESCRIPTION = "error_description"
    const val KEY_ERROR_CODE = "error_code"

    // Values and labels for mobile login steps
    const val AUTH_LOGIN_STEP = "auth"
    const val CUBE_LOGIN_STEP = "cubeLogin"
    /**
     * Chosen for login_version when isNewAuthLogin is true; LOG_VALUE_CUBE is used otherwise.
     */
    const val LOG_VALUE_APP_AUTH = "app_auth"
    const val LOG_VALUE_CUBE = "cube"
    const val LOG_AUTO_LOGIN = "auto_login"
    const val LOG_SUCCESS = "success"
    const val LOG_FAILED_STEP = "failed_step"
    /**
     * Matches the literal "error_reason" key used by the token-refresh logger, so both sources
     * share one field.
     */
    const val LOG_ERROR_REASON = "error_reason"
    const val LOG_METHOD = "method"
    const val LOGIN_VERSION = "login_version"
    const val LOGIN_REFACTOR = "login_refactor"
}
