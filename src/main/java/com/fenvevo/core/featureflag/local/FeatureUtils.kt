/*
 * Decides whether a feature is on by combining a build-flavor default with a stored boolean
 * preference. It finds the FeatureFlagConfiguration entry by name, maps its byDefault setting to
 * true or false for the current build flavor, and passes that as the default of a preference read
 * keyed by the feature name.
 */
package com.fenvevo.core.featureflag.local

import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.BuildFlavor
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * manages the feature flag switches. Use it like [is*]Enabled
 */
public class FeatureUtils @Inject constructor(
    val featureFlagPreferenceManager: FeatureFlagPreferenceManager,
    val featureFlagProvider: FeatureFlagProvider
) {

    public fun isFeatureEnabled(
        featureFlagConfiguration: FeatureFlagConfiguration
    ): Boolean {
        // find returns the first entry with this name, so if two entries share a name, the earlier
        // one supplies the default.
        val featureName = featureFlagConfiguration.featureName

        // find the local statically defined configuration
        val configuration = FeatureFlagConfiguration.entries.find { it.featureName == featureName }

        // build default flags
        val flag = configuration?.let { config ->

            fun appBuildFlavor() = (featureFlagProvider.configProvider as AppConfigProvider).buildFlavor

            // depending on the default config it will be enabled or not (by default)
            val enabledForBuild = when (config.byDefault) {
                // For example, DEV_AND_DODO on a Kiwi build gives false; NONE and ALL ignore the
                // flavor. The other branches cast the config provider to AppConfigProvider, which
                // throws if it is another type.
                EnabledForBuilds.NONE ->
                    false
                EnabledForBuilds.DEV ->
                    appBuildFlavor() == BuildFlavor.Dev0
                EnabledForBuilds.DEV_AND_DODO ->
                    appBuildFlavor() == BuildFlavor.Dev0 || appBuildFlavor() == BuildFlavor.Dodo
                EnabledForBuilds.DEV_DODO_AND_KIWI ->
                    appBuildFlavor() == BuildFlavor.Dev0 || appBuildFlavor() == BuildFlavor.Dodo
                        || appBuildFlavor() == BuildFlavor.Kiwi
                EnabledForBuilds.ALL ->
                    true
            }

            FeatureFlagProvider.FeatureFlag(
                featureName = config.featureName,
                defaultConfig = FeatureFlagProvider.DefaultConfig(
                    enablingCondition = enabledForBuild,
                    restartCondition = config.shouldRestartAfterChange
                )
            )
        }

        // an unknown flag is disabled by default
        val enabledByDefault = flag?.defaultConfig?.enablingCondition ?: false

        // runBlocking holds the calling thread until getBoolean returns.
        return runBlocking {
            featureFlagPreferenceManager.preferencesDataStore.getBoolean(
                key = featureName,
                default = enabledByDefault
            )
        }
    }
}
