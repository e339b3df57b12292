/*
 * No-op implementation of PythiaMonitoringLogger that reports log sending as disabled and the
 * formatted server environment as an empty string. Every setup, environment and logging call
 * returns without doing anything, so calls may come in any order. Both metric factories ignore
 * their arguments and return a new, empty StubMetric.
 */
package com.fenvevo.merchant.reader.tracking.stub

import com.fenvevo.base.analytics.monitoring.PythiaLogEvent
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger
import com.fenvevo.pythia.kit.Metric
import com.fenvevo.pythia.kit.Pythia
import java.util.UUID
import javax.inject.Inject

class PythiaMonitoringLoggerStub @Inject constructor() : PythiaMonitoringLogger {
    override val isSendingLogsEnabled: Boolean
        get() = false

    override val formattedServerEnvironment: String
        get() = ""

    override fun start() {}

    override fun init(environmentName: String, deviceUUID: UUID) {}

    override fun setServerEnvironment(environment: String) {}

    override fun setMerchantCode(merchantCode: String?) { }

    override fun setEnvironment(environment: Pythia.Environment) {}

    override fun createMetricWithLabels(name: String, labels: Map<String, String>): Metric {
        return StubMetric()
    }

    override fun createBooleanMetric(name: String, success: Boolean): Metric {
        return StubMetric()
    }

    override fun logEvent(event: PythiaLogEvent) {}
    override fun logReaderEvent(event: PythiaLogEvent) {}

    /**
     * Metric with an empty name and no labels. Each read of labels builds a new empty
     * LinkedHashMap, so nothing a caller puts into it is kept.
     */
    class StubMetric : Metric {
        override val name: String
            get() = ""
        override val labels: Map<String, String>
            get() = LinkedHashMap()
    }
}
