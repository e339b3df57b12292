/*
 * Pairs a mutable string header map, empty by default, with an optional body.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

data class PartConfig<out T>(
    val headers: MutableMap<String, String> = mutableMapOf(),
    val body: T? = null
)
