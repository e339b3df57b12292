/*
 * Runs the credentials exchange for a CredentialsLoginTask: it checks that the spec's username,
 * password, version and language are all set, then sends them to the task's authApiService and
 * returns that call's Result unchanged.
 */
package com.zalsavel.android.auth.tasks

import com.zalsavel.android.core.data.result.Result

import api.UsernamePasswordCredentialsRequest

import token.AuthTokens

import authtask.CredentialsLoginTask

import authentication.CredentialsAuthSpec

internal class CredentialsLoginTaskStart1(
        private val task: CredentialsLoginTask,
        private val authSpec: CredentialsAuthSpec,
) : Function0<Result<AuthTokens, Throwable>> {
    override fun invoke(): Result<AuthTokens, Throwable> {
        // Each require throws IllegalArgumentException naming the missing field, so a null value
        // stops the call before any request rather than yielding a Failure.
        require(authSpec.username != null) { "username must not be null" }
        require(authSpec.password != null) { "password must not be null" }
        require(authSpec.version != null) { "authenticationVersion must not be null" }
        require(authSpec.language != null) { "preferredLanguage must not be null" }
        return task.authApiService.exchangeCredentials(
                UsernamePasswordCredentialsRequest(
                        username = authSpec.username!!,
                        password = authSpec.password!!,
                        version = authSpec.version!!,
                        language = authSpec.language!!,
                ))
    }
}
