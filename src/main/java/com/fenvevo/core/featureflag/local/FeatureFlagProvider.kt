package com.fenvevo.core.featureflag.local

import com.fenvevo.core.system.config.ConfigProvider
import javax.inject.Inject

/**
 * Wrapper to make the [ConfigProvider] injectable.
 */
class FeatureFlagProvider @Inject constructor(
    /** Application specific config provider. This can be used to distinguish between flavours */
    val configProvider: ConfigProvider
) {
    /**
     * model to define default values
     */
    data class DefaultConfig(
        /** The condition under which a feature should be enabled. */
        val enablingCondition: Boolean,
        /** Should the app be restarted after the change of the flag */
        val restartCondition: Boolean
    )

    /**
     * define a feature flag. This is the main model to define new features.
     *
     * @param featureName The name of the feature.
     * @param defaultConfig Configuration object used to determine if a feature flag should be enabled
     * or disabled by default.
     */
    data class FeatureFlag(
        val featureName: String,
        val defaultConfig: DefaultConfig
    )
}
