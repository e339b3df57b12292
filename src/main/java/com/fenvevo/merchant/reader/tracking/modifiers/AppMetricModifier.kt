/*
 * Supplies metric parameters describing the host app and SDK, built from device information that
 * is resolved only on first read.
 */
package com.fenvevo.merchant.reader.tracking.modifiers

import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.MetricModifier
import dagger.Lazy
import javax.inject.Inject

class AppMetricModifier @Inject constructor(
    private val deviceInformation: Lazy<DeviceInformation>,
) : MetricModifier {

    /**
     * The one-argument baseInfo overload is chosen by its argument type; the resulting map is
     * cached, so later changes to the device information never reach metrics.
     */
    override val parameters: Map<String, LogParameterValue> by lazy {
        baseInfo(deviceInformation.get())
    }
}
