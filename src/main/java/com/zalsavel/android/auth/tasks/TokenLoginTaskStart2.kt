/*
 * Forwards a token login Result, success or failure, unchanged to the task's handleResult.
 */
package com.zalsavel.android.auth.tasks

import com.zalsavel.android.core.data.result.Result

import token.AuthTokens

import authtask.TokenLoginTask

internal class TokenLoginTaskStart2(
        private val task: TokenLoginTask,
) : Function1<Result<AuthTokens, Throwable>, Unit> {
    override fun invoke(result: Result<AuthTokens, Throwable>) {
        task.handleResult(result = result)
    }
}
