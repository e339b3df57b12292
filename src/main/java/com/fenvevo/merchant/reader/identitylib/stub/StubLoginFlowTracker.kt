/*
 * Implements LoginFlowTracker with empty bodies for every event, so login, signup, SSO and
 * migration flow events are accepted and discarded. No state is kept between calls, so events may
 * arrive in any order or be repeated without any effect or error.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import com.fenvevo.merchant.reader.identitylib.observability.LoginFlowTracker
import javax.inject.Inject

class StubLoginFlowTracker @Inject constructor() : LoginFlowTracker {
    override fun autoLoginStarted() {}

    override fun logButtonClicked(isSignup: Boolean, isSSOEnabled: Boolean) {}

    override fun logCompleteProfilePresentation(isSignup: Boolean, isSSOEnabled: Boolean) {}

    override fun appAuthLoginStarted() {}

    override fun logFlowResult(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean
    ) {}

    override fun appAuthLoginFinished(isError: Boolean) {}

    override fun logLoginClicked() {}

    override fun logMainScreenPresentation(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        isAutoLogin: Boolean
    ) {}

    override fun logMigrationMainScreenPresented() {}

    override fun logMigrationPreAuthPagePresented() {}

    /**
     * failedStep and errorReason may be null; like isSucceeded, they are ignored.
     */
    override fun logMigrationResult(isSucceeded: Boolean, failedStep: String?, errorReason: String?) {}

    override fun logMigrationStarted() {}

    override fun logPresentedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {}

    override fun logRefactoredLogin(isSSOLoginActivity: Boolean) {}

    override fun logSignUpProcess(action: String) {}

    override fun logSSOLoginFlowCancel() {}

    /**
     * errorCode is not checked, so any Int, including zero or a negative value, is accepted and
     * dropped.
     */
    override fun logSSOSignupFlowCancel(errorCode: Int, errorDescription: String?) {}

    override fun logStartedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {}
}
