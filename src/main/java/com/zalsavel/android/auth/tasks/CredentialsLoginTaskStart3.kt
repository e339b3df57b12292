/*
 * Wraps a Throwable from a credentials login as a Failure and passes it to the task's
 * handleResult.
 */
package com.zalsavel.android.auth.tasks

import com.zalsavel.android.core.data.result.asFailure

import authtask.CredentialsLoginTask

internal class CredentialsLoginTaskStart3(
        private val task: CredentialsLoginTask,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        task.handleResult(throwable.asFailure())
    }
}
