/*
 * Implements LoginFlowTracker with every method empty. Button clicks, flow starts and results,
 * cancellations, screen presentations and AppAuth start and finish calls all return at once
 * without recording anything. No state is kept, so these calls may come in any order and any
 * number of times.
 */
package com.fenvevo.identity.login.stub

import com.fenvevo.identity.login.observability.LoginFlowTracker
import javax.inject.Inject

class StubLoginFlowTracker @Inject constructor() : LoginFlowTracker {

    override fun logButtonClicked(isSignup: Boolean, isSSOEnabled: Boolean) {
        // no-op
    }

    override fun logStartedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {
        // no-op
    }

    /**
     * error and errorDescription are dropped, so a failed flow leaves no trace through this class.
     */
    override fun logFlowResult(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable?,
        isAutoLogin: Boolean,
        errorDescription: String?
    ) {
        // no-op
    }

    override fun autoLoginStarted() {
        // no-op
    }

    override fun logRefactoredLogin(isSSOLoginActivity: Boolean) {
        // no-op
    }

    override fun logLoginStartedFromScreen(
        screenName: String,
        afterAction: String?
    ) {
        // no-op
    }

    override fun logSSOLoginFlowCancel() {

    }

    override fun logSignUpProcess(action: String) {

    }

    /**
     * errorCode is ignored, so no value, including zero or a negative code, changes what happens.
     */
    override fun logSSOSignupFlowCancel(errorCode: Int, errorDescription: String?) {

    }

    override fun logPresentedFlow(isSignup: Boolean, isSSOEnabled: Boolean) {

    }

    override fun logLoginClicked() {

    }

    override fun logMainScreenPresentation(
        isSignup: Boolean,
        isSSOEnabled: Boolean,
        isAutoLogin: Boolean,
    ) {

    }

    override fun logCompleteProfilePresentation(isSignup: Boolean, isSSOEnabled: Boolean) {
        // no-op
    }

    /**
     * appAuthLoginStarted and appAuthLoginFinished need not be paired, since neither keeps state.
     */
    override fun appAuthLoginStarted() {
        // no-op
    }

    override fun appAuthLoginFinished(isError: Boolean) {
        // no-op
    }
}
