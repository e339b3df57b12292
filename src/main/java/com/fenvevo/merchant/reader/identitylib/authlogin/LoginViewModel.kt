/*
 * Drives the login screen by turning auth results into one-shot OnAuthLoginAction values posted on
 * onLoginAction. login() launches a coroutine that builds a request config from an optional hint
 * and collects the provider's result flow. Successes and known AuthRequestException cases each map
 * to an action. Other failures that escape the coroutine reach showAuthHandler and become a
 * generic auth error. handleReturningToLoginAfterLogout reads and clears isLoginCompleted to emit
 * one welcome-screen event, and the nested Factory builds the view model from injected
 * dependencies.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenvevo.base.analytics.observability.FirebaseWrapper
import com.fenvevo.base.common.util.Event
import com.fenvevo.base.common.util.SingleLiveEvent
import com.fenvevo.identity.auth.api.sso.model.response.error.AuthRequestException
import com.fenvevo.identity.auth.api.sso.model.response.error.LoginFlowError
import com.fenvevo.merchant.reader.identitylib.observability.IdentityObservabilityLogger
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.AppAuthRequestConfigProvider
import k2.LoginResultNone
import k2.LoginResultSuccess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import l2.AuthRequestProvider
import javax.inject.Inject
import p2.OptimizelyAnalytics

class LoginViewModel(
    private val firebaseWrapper: FirebaseWrapper,
    private val optimizelyAnalytics: OptimizelyAnalytics,
    private val appAuthRequestConfigProvider: AppAuthRequestConfigProvider,
    private val authRequestProvider: AuthRequestProvider,
    private val identityObservabilityLogger: IdentityObservabilityLogger,
) : ViewModel() {

    var isAutoLogin = false
    /**
     * Read and reset by handleReturningToLoginAfterLogout; within this class it is only ever set
     * to false.
     */
    var isLoginCompleted = false

    private val mutableShouldShowWelcomeScreen = MutableLiveData<Event<Boolean>>()
    val shouldShowWelcomeScreen: LiveData<Event<Boolean>> = mutableShouldShowWelcomeScreen

    private val mutableOnLoginAction = SingleLiveEvent<OnAuthLoginAction>()
    val onLoginAction: LiveData<OnAuthLoginAction> = mutableOnLoginAction

    /**
     * The two caller-activity cases are rethrown from inside the flow's catch, so they fail the
     * launched coroutine and end up in showAuthHandler. For example, CallerActivityIsNotActive is
     * reported as AuthRequestError(GenericError).
     */
    private fun handleLoginException(authRequestException: AuthRequestException) {
        when (authRequestException) {
            AuthRequestException.AuthRequestActivityResultDataIsNull -> {
                sendAction(OnAuthLoginAction.NullDataFailure)
            }

            AuthRequestException.AuthRequestActivityResultIsCancelled -> {
                sendAction(OnAuthLoginAction.AuthCancelled)
            }

            is AuthRequestException.AuthRequestError -> {
                sendAction(OnAuthLoginAction.AuthRequestError(authRequestException.loginFlowError))
            }

            AuthRequestException.CallerActivityIsNotActive,
            AuthRequestException.CallerActivityIsNotInitialized,
            -> {
                throw authRequestException
            }

            else -> {
                // Any other exception is ignored
            }
        }
    }

    /**
     * postValue lets this run from the coroutine and the exception handler off the main thread; if
     * two actions are posted before the main thread runs, LiveData may deliver only the later one.
     */
    private fun sendAction(action: OnAuthLoginAction) {
        mutableOnLoginAction.postValue(action)
    }

    /**
     * Emits at most once per completed login: with the flag true it sets Event(true) and clears
     * the flag, so a second call returns early. It sets value directly, so it must run on the main
     * thread.
     */
    fun handleReturningToLoginAfterLogout() {
        if (!isLoginCompleted) return
        mutableShouldShowWelcomeScreen.value = Event(true)
        isLoginCompleted = false
    }

    /**
     * Receives any exception that escapes the coroutine in login, including non-auth errors
     * rethrown by catch; cancellation is not delivered here.
     */
    private val showAuthHandler = CoroutineExceptionHandler { _, _ ->
        sendAction(OnAuthLoginAction.AuthRequestError(LoginFlowError.GenericError))
    }

    /**
     * The returned Job lets the caller cancel or await the attempt; a null loginHint is passed
     * through unchanged to the config provider.
     */
    fun login(
        loginHint: String? = null,
    ): Job {
        return viewModelScope.launch(showAuthHandler) {
            val authRequestConfig = appAuthRequestConfigProvider.getAuthRequestConfig(loginHint)
            // catch only sees errors from the upstream flow; an exception thrown inside the
            // collectLatest block bypasses it and goes to showAuthHandler.
            authRequestProvider.login(authRequestConfig)
                .catch { e -> if (e is AuthRequestException) handleLoginException(e) else throw e }
                .collectLatest {
                    when (it) {
                        is LoginResultSuccess -> {
                            // No data from the result is forwarded; success is always reported
                            // with an empty string.
                            sendAction(OnAuthLoginAction.Succeeded(""))
                        }
                        LoginResultNone -> {}
                    }
                }
        }
    }

    /**
     * Keeps the two analytics wrappers on the same user identifier.
     */
    fun userUpdated(userIdentifier: String) {
        firebaseWrapper.setUserIdentifier(userIdentifier)
        optimizelyAnalytics.setUserID(userIdentifier)
    }

    class Factory @Inject constructor(
        private val firebaseWrapper: FirebaseWrapper,
        private val optimizelyAnalytics: OptimizelyAnalytics,
        private val appAuthRequestConfigProvider: AppAuthRequestConfigProvider,
        private val authRequestProvider: AuthRequestProvider,
        private val identityObservabilityLogger: IdentityObservabilityLogger,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and builds a LoginViewModel, cast to T.
            return LoginViewModel(
                firebaseWrapper = firebaseWrapper,
                optimizelyAnalytics = optimizelyAnalytics,
                appAuthRequestConfigProvider = appAuthRequestConfigProvider,
                authRequestProvider = authRequestProvider,
                identityObservabilityLogger = identityObservabilityLogger,
            ) as T
        }
    }
}
