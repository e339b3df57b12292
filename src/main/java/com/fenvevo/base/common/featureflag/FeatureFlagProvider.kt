/*
 * Exposes its ConfigProvider publicly so FeatureUtils can read the build flavor, and defines the
 * flag records that pair a name with its build-dependent default.
 */
package com.fenvevo.base.common.featureflag

import com.fenvevo.base.common.config.ConfigProvider

import javax.inject.Inject

/**
 * Provides feature flags configuration.
 */
class FeatureFlagProvider @Inject constructor(
    val configProvider: ConfigProvider,
) {

    data class FeatureFlag(
        val featureName: String,
        val defaultConfig: DefaultConfig,
    )

    /**
     * FeatureUtils passes enablingCondition on as the default when nothing is stored.
     */
    data class DefaultConfig(
        val enablingCondition: Boolean,
        val restartCondition: Boolean,
    )
}
