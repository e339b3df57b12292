/*
 * Wraps a Throwable from the OAuth start as a Failure and hands it to handleResult.
 */
package com.zalsavel.android.auth.tasks

import com.zalsavel.android.core.data.result.asFailure

internal class OAuthAuthTaskStart3(
        private val task: OAuthAuthTask<*>,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        task.handleResult(throwable.asFailure())
    }
}
