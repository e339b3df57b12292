/*
 * Base for OAuth login tasks: subclasses turn an auth spec into an AuthRequest and map an access
 * token into AuthTokens, while this class finishes the flow. resume runs on the executor, looks up
 * the session stored under taskId, exchanges the returned authorization code for an access token
 * and maps it through toResult. Results from resume and from the start helpers end in
 * handleResult, which runs the base handling and then drops the session.
 */
package com.zalsavel.android.auth.tasks

import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success
import com.zalsavel.android.core.data.result.asFailure

import execution.AuthExecutor

import logging.LogFileManager

import token.AccessToken
import token.AuthTokens

import userconfig.UserStateMapper

import storage.AuthStorage

import authtask.AuthTask

import api.AuthApiService
import api.AuthorizationCodeRequest

import authentication.ActivityAuthSpec
import authentication.AuthRequest
import authentication.AuthSpec
import authentication.AuthWebLauncher
import authentication.ClientDataProvider
import authentication.OAuthUriManager

/**
 * A task authorizing a user with OAuth.
 */
internal abstract class OAuthAuthTask<T>(
        val authWebLauncher: AuthWebLauncher,
        val clientDataProvider: ClientDataProvider,
        val oAuthUriManager: OAuthUriManager,
        executor: AuthExecutor,
        logFileManager: LogFileManager,
        userConfigRepository: UserStateMapper,
        authStorage: AuthStorage,
        tokenManager: AuthApiService,
        taskId: String,
) : AuthTask<T>(taskId, tokenManager, userConfigRepository, authStorage, logFileManager, executor) where T : AuthSpec, T : ActivityAuthSpec {

    abstract fun createRequest(authSpec: T): AuthRequest

    abstract fun toResult(accessToken: AccessToken): Result<AuthTokens, Throwable>

    /**
     * Final, so subclasses cannot skip the cleanup; the session is removed after the base
     * handling, for successes and failures alike.
     */
    final override fun handleResult(result: Result<AuthTokens, Throwable>) {
        super.handleResult(result)
        oAuthUriManager.removeSession(taskId)
    }

    final override fun resume(code: String) {
        // If no session is stored for taskId, the block yields an Invalid session Failure without
        // calling the API.
        executor.execute(execution = {
            val sessionId = oAuthUriManager.getSessionId(sessionReference = taskId)
            if (sessionId == null) IllegalStateException("Invalid session").asFailure()
            else {
                val clientId = clientDataProvider.config.clientId
                val redirectUri = clientDataProvider.redirectUri
                // These checks throw IllegalArgumentException rather than returning a Failure from
                // the block.
                require(clientId != null) { "clientId must not be null" }
                require(redirectUri != null) { "redirectUri must not be null" }
                // A successful exchange goes through the subclass's toResult; a failed one is
                // returned as it is.
                when (val accessTokenResult = authApiService.exchangeCode(
                        authorizationCodeRequest = AuthorizationCodeRequest(
                                code = code,
                                clientId = clientId,
                                redirectUri = redirectUri,
                                sessionId = sessionId
                        ))) {
                    is Success -> toResult(accessToken = accessTokenResult.value)
                    is Failure -> accessTokenResult
                }
            }
        }, onSuccess = { result -> handleResult(result = result) }, onError = { throwable -> handleResult(throwable.asFailure()) })
    }
}
