/*
 * Runs login requests from an SSO login activity through an auth request manager, and checks the
 * state of that activity before each request. A caller first registers the activity with
 * initCallerActivity, which stores it and attaches a lifecycle observer that clears the reference
 * when the activity is destroyed. login then goes through invokeAuthenticationAction. That method
 * replaces the manager's state flow with a new Failed or InProgress flow, starts the manager's
 * request only when the state is not Failed, and returns that same flow.
 */
package com.fenvevo.identity.auth.implementation.sso.provider

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenvevo.android.logging.Log
import com.fenvevo.identity.auth.api.sso.model.request.AuthRequestConfig
import com.fenvevo.identity.auth.api.sso.model.response.AuthRequestState
import com.fenvevo.identity.auth.api.sso.model.response.error.AuthRequestException
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.auth.implementation.helper.migration.AppAuthMigrationHelper
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.sso.manager.AppAuthRequestManager
import com.fenvevo.identity.auth.implementation.sso.manager.AuthRequestManager
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * implementation of [AuthRequestProvider] backed by [AppAuthRequestManager]
 */
class AppAuthRequestProvider
/**
 * authRequestManager must be an AppAuthRequestManager, because every use of it below casts it to
 * that type.
 */
constructor(
        private val authRequestManager: AuthRequestManager,
        repository: AuthRepository,
        appAuthMigrationHelper: AppAuthMigrationHelper,
) : AuthRequestProvider {

    /**
     * holds the reference of the authentication caller
     */
    private var callerActivity: SSOLoginActivity? = null

    private val callerActivityLifecycleObserver = object : DefaultLifecycleObserver {

        /**
         * when the caller activity is destroyed, stop observing it and drop the reference
         */
        override fun onDestroy(owner: LifecycleOwner) {
            Log.d("AppAuthRequestProvider - caller activity is being destroyed")
            super.onDestroy(owner)

            // Removal reaches the lifecycle through the stored reference, so it must run before
            // the reference is set to null; otherwise the safe call would skip it and the observer
            // would stay attached.
            callerActivity?.lifecycle?.removeObserver(callerActivityLifecycleObserver)
            callerActivity = null
        }
    }

    override suspend fun login(authRequestConfig: AuthRequestConfig): MutableStateFlow<AuthRequestState> {

        return invokeAuthenticationAction {
            // This runs only after the guard set a state other than Failed, which requires
            // callerActivity to be non-null and active at that point.
            callerActivity?.let {
                (authRequestManager as AppAuthRequestManager).initAuthRequest(
                        activity = it,
                        authRequestConfig = authRequestConfig
                )
            }
        }
    }

    override fun initCallerActivity(activity: AppCompatActivity) {

        // The activity must be an SSOLoginActivity, since it is cast to that type before being
        // stored.
        callerActivity = activity as SSOLoginActivity
        callerActivity?.lifecycle?.addObserver(callerActivityLifecycleObserver)
    }

    /**
     * walk through the following steps
     * 1- check if caller is non-initialized
     * 2- check if caller is not active
     * 3- otherwise mark authentication as in progress
     *
     * @param invokeAction performed action after passing the filters in the previous steps
     */
    suspend fun invokeAuthenticationAction(
            invokeAction: suspend () -> Unit
    ): MutableStateFlow<AuthRequestState> {

        // filters
        callerActivity?.let {

            // For example, after finish() has been called on the activity, isFinishing is true, so
            // the state becomes Failed(CallerActivityIsNotActive), the action is skipped and the
            // Failed flow is returned.
            if (it.isDestroyed || it.isFinishing) {
                (authRequestManager as AppAuthRequestManager).authRequestStateStateFlow = MutableStateFlow(
                        AuthRequestState.Failed(AuthRequestException.CallerActivityIsNotActive)
                )
            } else {
                (authRequestManager as AppAuthRequestManager).authRequestStateStateFlow = MutableStateFlow(
                        AuthRequestState.InProgress
                )
            }
        }?: kotlin.run {
            (authRequestManager as AppAuthRequestManager).authRequestStateStateFlow = MutableStateFlow(
                    AuthRequestState.Failed(AuthRequestException.CallerActivityIsNotInitialized)
            )
        }

        // invoke supplied action after filters checks have been passes
        if ((authRequestManager as AppAuthRequestManager).authRequestStateStateFlow.value !is AuthRequestState.Failed) {
            // Each call installs a new flow object, so collectors of a flow returned by an earlier
            // call do not see the states set by later calls.
            invokeAction()
        }

        // return current state
        return (authRequestManager as AppAuthRequestManager).authRequestStateStateFlow
    }

    override fun getCachedToken(): String {
        throw NullPointerException()
    }

    override fun clear() {
        throw NullPointerException()
    }

    override fun isAuthorized(): Boolean {
        throw NullPointerException()
    }
}
