/*
 * Forwards a credentials login Result, success or failure, unchanged to the task's handleResult,
 * which decides what happens with the tokens.
 */
package com.zalsavel.android.auth.tasks

import com.zalsavel.android.core.data.result.Result

import token.AuthTokens

import authtask.CredentialsLoginTask

internal class CredentialsLoginTaskStart2(
    private val task: CredentialsLoginTask,
) : Function1<Result<AuthTokens, Throwable>, Unit> {
    override fun invoke(result: Result<AuthTokens, Throwable>) {
        task.handleResult(result = result)
    }
}
