package com.fenvevo.base.network.model

public abstract class ApiResponse<T> {

    /**
     * Carries the parsed body; statusCode is null when no HTTP status was given.
     */
    public class Success<T>(public val data: T, public val statusCode: Int? = null) : ApiResponse<T>()

    public class Error<T>(public val message: String) : ApiResponse<T>()
}
