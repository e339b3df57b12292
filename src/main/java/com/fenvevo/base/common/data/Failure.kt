/*
 * Failed ApiResult holding a reason of FailureType, with Nothing as its success type.
 */
package com.fenvevo.base.common.data

data class Failure<FailureType>(
    val reason: FailureType,
) : ApiResult<Nothing, FailureType>()
