/*
 * Wraps a Throwable from a token login as a Failure and passes it to handleResult.
 */
package com.zalsavel.android.auth.tasks

import com.zalsavel.android.core.data.result.asFailure

import authtask.TokenLoginTask

internal class TokenLoginTaskStart3(
        private val task: TokenLoginTask,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        task.handleResult(result = throwable.asFailure())
    }
}
