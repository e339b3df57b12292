package com.fenvevo.identity.auth.api.sso.model.response.error

/**
 * Represents the possible exceptions that can be thrown when requesting the merchant token
 *
 * @property AuthRequestActivityResultIsCancelled The activity result is cancelled
 * @property CallerActivityIsNotInitialized The caller activity is not initialized
 * @property CallerActivityIsNotActive The caller activity is not active before requesting the
 *   authorization
 * @property AuthRequestActivityResultDataIsNull The result data of the activity is null
 * @property FailedToGetMigrationHint The migration hint could not be obtained.
 * @property AuthRequestError An error reported by the login flow.
 */
public sealed class AuthRequestException(
    override val message: String
) : Exception(message) {

    /**
     * These are singleton objects, so the same exception instance, with its stack trace from first
     * creation, is reused on every failure.
     */
    public object CallerActivityIsNotInitialized :
        AuthRequestException("Initialize the caller activity to request authorization")

    public object CallerActivityIsNotActive :
        AuthRequestException("Caller activity is not active")

    public object AuthRequestActivityResultIsCancelled :
        AuthRequestException("Auth activity result is cancelled")

    public object AuthRequestActivityResultDataIsNull :
        AuthRequestException("Auth activity result data is null")

    public object FailedToGetMigrationHint :
        AuthRequestException("Failed to get migration hint")

    /**
     * The message embeds the data object's toString, for example "Auth error: NetworkError".
     */
    public data class AuthRequestError(
        val loginFlowError: LoginFlowError
    ) : AuthRequestException("Auth error: $loginFlowError")
}
