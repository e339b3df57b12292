/*
 * Successful ApiResult holding a value, with Nothing as its failure type.
 */
package com.fenvevo.base.common.data

data class Success<SuccessType>(
    val value: SuccessType,
) : ApiResult<SuccessType, Nothing>()
