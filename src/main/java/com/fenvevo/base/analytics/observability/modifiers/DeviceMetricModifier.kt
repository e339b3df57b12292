/*
 * Supplies metrics with the device basics from the two-argument baseInfo: OS type, phone or tablet
 * kind, and major OS version.
 */
package com.fenvevo.base.analytics.observability.modifiers

import android.content.Context
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.MetricModifier
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceMetricModifier @Inject constructor(
    private val deviceInformation: Lazy<DeviceInformation>,
    @ApplicationContext private val context: Context,
) : MetricModifier {

    /**
     * Evaluated once on first read, so later changes to device information or resources do not
     * show up here.
     */
    override val parameters: Map<String, LogParameterValue> by lazy {
        baseInfo(deviceInformation.get(), context)
    }
}
