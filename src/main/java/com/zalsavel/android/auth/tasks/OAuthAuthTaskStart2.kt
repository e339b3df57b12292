/*
 * Acts on the login URI result: a URI opens the web login for the spec's activity and request
 * code, with taskId as the auth state.
 */
package com.zalsavel.android.auth.tasks

import android.net.Uri

import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success

import authentication.ActivityAuthSpec
import authentication.AuthSpec

internal class OAuthAuthTaskStart2<T>(
        private val task: OAuthAuthTask<T>,
        private val authSpec: T,
) : Function1<Result<Uri, Throwable>, Unit> where T : AuthSpec, T : ActivityAuthSpec {
    override fun invoke(loginUriResult: Result<Uri, Throwable>) {
        // A Failure goes straight to handleResult, which also removes the task's OAuth session.
        when (loginUriResult) {
            is Success -> task.authWebLauncher.launch(
                    requestCode = authSpec.requestCode,
                    activity = authSpec.activity,
                    loginUri = loginUriResult.value,
                    authState = task.taskId)
            is Failure -> task.handleResult(result = loginUriResult)
        }
    }
}
