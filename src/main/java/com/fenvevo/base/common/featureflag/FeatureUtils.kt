package com.fenvevo.base.common.featureflag

import com.fenvevo.base.common.config.AppConfigProvider
import com.fenvevo.base.common.config.BuildFlavor
import com.fenvevo.base.common.featureflag.FeatureFlagProvider.DefaultConfig
import com.fenvevo.base.common.featureflag.FeatureFlagProvider.FeatureFlag

import javax.inject.Inject

/**
 * `FeatureUtils` - A utility class responsible for managing feature flags and
 * determining feature availability based on configuration.
 *
 * @property featureFlagPreferenceManager Manages feature flag preferences.
 * @property featureFlagProvider Provides configuration information relevant to feature flags.
 */
class FeatureUtils @Inject constructor(
    private val featureFlagPreferenceManager: FeatureFlagPreferenceManager,
    private val featureFlagProvider: FeatureFlagProvider,
) {
    /**
     * Checks whether a specified feature is enabled.
     *
     * @param featureFlagConfiguration The configuration of the feature to check.
     * @return `true` if the feature is enabled, `false` otherwise.
     */
    fun isFeatureEnabled(featureFlagConfiguration: FeatureFlagConfiguration): Boolean {
        // Find the default config from the condition of each feature.
        val featureDefaultConfig = FeatureFlagConfiguration.entries.find {
            // Matching by name means two entries sharing a name resolve to the first declared one.
            it.featureName == featureFlagConfiguration.featureName
        }?.let { config ->
            FeatureFlag(
                featureName = config.featureName,
                defaultConfig = DefaultConfig(
                    enablingCondition = when (config.byDefault) {
                        EnabledForBuilds.NONE -> false
                        // Casts assume the injected provider is an AppConfigProvider; any other
                        // implementation throws ClassCastException here.
                        EnabledForBuilds.DEV -> (featureFlagProvider.configProvider as AppConfigProvider).buildFlavor == BuildFlavor.Dev0
                        EnabledForBuilds.DEV_AND_DODO -> (featureFlagProvider.configProvider as AppConfigProvider).buildFlavor == BuildFlavor.Dev0 || (featureFlagProvider.configProvider as AppConfigProvider).buildFlavor == BuildFlavor.Dodo
                        // Example: on a Kiwi build, DEV_DODO_AND_KIWI yields true while
                        // DEV_AND_DODO yields false.
                        EnabledForBuilds.DEV_DODO_AND_KIWI -> (featureFlagProvider.configProvider as AppConfigProvider).buildFlavor == BuildFlavor.Dev0 || (featureFlagProvider.configProvider as AppConfigProvider).buildFlavor == BuildFlavor.Dodo || (featureFlagProvider.configProvider as AppConfigProvider).buildFlavor == BuildFlavor.Kiwi
                        EnabledForBuilds.ALL -> true
                    },
                    restartCondition = config.shouldRestartAfterChange,
                ),
            )
        }
        // With no matching entry the default falls back to false, so unknown features stay
        // disabled unless stored as true.
        val defaultConfig =
            featureDefaultConfig?.defaultConfig?.enablingCondition ?: false

        // A stored preference always overrides the build-based default; the default applies only
        // when nothing is stored.
        return featureFlagPreferenceManager.getFeatureFlag(
            featureFlagConfiguration.featureName,
            defaultConfig,
        )
    }
}
