/*
 * Reader logging contract, met by the provider-backed adapter and by a stub that drops every call.
 */
package com.fenvevo.merchant.reader.monitoring.reader

interface ReaderObservabilityAdapterApi {
    fun logEvent(name: String, tags: Map<String, String>)
    fun logException(message: String)
    fun logMetric(name: String, tags: Map<String, String>)
    fun logFirmwareDownloadEvent(step: Step, startDownloadTime: Long?)
}
