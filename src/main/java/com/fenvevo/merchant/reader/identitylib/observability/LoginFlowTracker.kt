/*
 * Declares the login-flow logging calls made by screens; the implementation turns each call into
 * event and metric records, into trace span changes, or both. The defaults let callers leave out
 * error on success, and failedStep and errorReason after a successful migration.
 */
package com.fenvevo.merchant.reader.identitylib.observability

interface LoginFlowTracker {
    fun logSignUpProcess(action: String)

    fun logSSOSignupFlowCancel(errorCode: Int, errorDescription: String?)

    fun logSSOLoginFlowCancel()

    fun logMainScreenPresentation(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        isAutoLogin: Boolean,
    )

    /**
     * Default values declared here also apply when the overriding implementation is called
     * directly.
     */
    fun logFlowResult(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable? = null,
        isAutoLogin: Boolean,
    )

    fun logStartedFlow(isSignup: Boolean, isSSOEnabled: Boolean)

    fun logLoginClicked()

    fun logButtonClicked(isSignup: Boolean, isSSOEnabled: Boolean)

    fun logPresentedFlow(isSignup: Boolean, isSSOEnabled: Boolean)

    fun logMigrationPreAuthPagePresented()

    fun logMigrationMainScreenPresented()

    fun logMigrationStarted()

    fun logMigrationResult(
        isSucceeded: Boolean,
        failedStep: String? = null,
        errorReason: String? = null,
    )

    fun appAuthLoginStarted()

    fun appAuthLoginFinished(isError: Boolean)

    fun logRefactoredLogin(isSSOLoginActivity: Boolean)

    fun autoLoginStarted()

    fun logCompleteProfilePresentation(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
    )
}
