package com.zalsavel.android.auth.tasks

import com.zalsavel.android.core.data.result.Result

import token.AuthTokens

import authtask.TokenLoginTask

import authentication.TokenAuthSpec

/**
 * First step of a token login; it never returns a result.
 */
internal class TokenLoginTaskStart1(
        private val authSpec: TokenAuthSpec,
        private val task: TokenLoginTask,
) : Function0<Result<AuthTokens, Throwable>> {
    override fun invoke(): Result<AuthTokens, Throwable> {
        // No refresh token reaches this spec, so the request is always rejected.
        throw IllegalArgumentException("refreshToken must not be null")
    }
}
