/*
 * Builds the OAuth login URI from the subclass's request for this spec, using the task's taskId as
 * the session reference, the same key resume later uses to find the session.
 */
package com.zalsavel.android.auth.tasks

import android.net.Uri

import com.zalsavel.android.core.data.result.Result

import authentication.ActivityAuthSpec
import authentication.AuthSpec

internal class OAuthAuthTaskStart1<T>(
        private val task: OAuthAuthTask<T>,
        private val authSpec: T,
) : Function0<Result<Uri, Throwable>> where T : AuthSpec, T : ActivityAuthSpec {
    override fun invoke(): Result<Uri, Throwable> =
            task.oAuthUriManager.getLoginUri(
                    authRequest = task.createRequest(authSpec),
                    sessionReference = task.taskId
            )
}
