/*
 * Describes the serializable shape of an error report: release data, string tags, contexts, and a
 * list of exceptions, each carrying stack frames and a handled flag.
 */
package com.stripe.sentry.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Report(
    val release: BuildConfigData,
    val exception: ExceptionValuesSchema,
    val tags: Map<String, String>,
    val contexts: Contexts,
) {

    @Serializable
    data class ExceptionValuesSchema(
        val values: List<ExceptionSchema>
    )

    @Serializable
    data class ExceptionSchema(
        val type: String,
        val value: String,
        val stacktrace: StackTraceSchema,
        val mechanism: MechanismSchema,
    )

    @Serializable
    data class MechanismSchema(val handled: Boolean)

    @Serializable
    data class StackTraceSchema(val frames: List<StackTraceFrame>)

    /**
     * On the wire, lineNumber and fileName are written as "lineno" and "filename", while function
     * keeps its Kotlin name.
     */
    @Serializable
    data class StackTraceFrame(
        @SerialName("lineno") val lineNumber: Int,
        @SerialName("filename") val fileName: String,
        val function: String,
    )
}
