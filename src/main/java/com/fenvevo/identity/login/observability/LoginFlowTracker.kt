package com.fenvevo.identity.login.observability

internal interface LoginFlowTracker {
    fun appAuthLoginFinished(isError: Boolean)

    fun appAuthLoginStarted()

    fun autoLoginStarted()

    /**
     * Called when start or sign up flow.
     * @param[isSignup] is the button for sign up
     * @param[isSSOEnabled] is SSO enabled
     */
    fun logButtonClicked(isSignup: Boolean, isSSOEnabled: Boolean)

    fun logCompleteProfilePresentation(isSignup: Boolean, isSSOEnabled: Boolean)

    /**
     * Called in the end of the flow. Both sign up and login.
     * @param[isSignup] is the flow for sign up
     * @param[isSSOEnabled] is SSO enabled
     * @param[error] the error
     * @param[isAutoLogin] is auto login
     */
    fun logFlowResult(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable? = null,
        isAutoLogin: Boolean,
        errorDescription: String? = null,
    )

    fun logLoginClicked()

    fun logLoginStartedFromScreen(screenName: String, afterAction: String? = null)

    /**
     * Called when shown main screen with start or sign up button.
     * @param[isSignup] is the flow for sign up
     * @param[isSSOEnabled] is SSO enabled
     * @param[isAutoLogin] is auto login
     */
    fun logMainScreenPresentation(isSignup: Boolean, isSSOEnabled: Boolean, isAutoLogin: Boolean)

    /**
     * Called when the sign up or login screen is presented to the user.
     * @param[isSignup] is the flow for sign up
     * @param[isSSOEnabled] is SSO enabled
     */
    fun logPresentedFlow(isSignup: Boolean, isSSOEnabled: Boolean)

    fun logRefactoredLogin(isSSOLoginActivity: Boolean)

    fun logSSOLoginFlowCancel()

    fun logSSOSignupFlowCancel(errorCode: Int, errorDescription: String?)

    fun logSignUpProcess(action: String)

    fun logStartedFlow(isSignup: Boolean, isSSOEnabled: Boolean)
}
