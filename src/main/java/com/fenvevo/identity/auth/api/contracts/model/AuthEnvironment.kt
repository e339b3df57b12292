package com.fenvevo.identity.auth.api.contracts.model

/**
 * Auth environment, identified by the base URL of the auth service.
 */
public data class AuthEnvironment(val authUrl: String)
