/*
 * Chooses how many milliseconds the success screen stays up. A cached remote config value wins
 * when it is present and nonzero. Otherwise a hardcoded default is used, chosen by device and
 * product flavor, and a debug line is logged.
 */
package com.fenvevo.txresult.usecase

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.config.ProductFlavor
import javax.inject.Inject

class GetSuccessScreenTimeoutMillisUseCase @Inject internal constructor(
    private val configProvider: ConfigProvider,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * Returns 10,000 for the register app, a tablet or any flavor other than Terminal. Only a
     * Terminal flavor that is neither of those gets 60,000.
     */
    private fun getHardcodedTimeoutMillis(): Long {
        return if (
            configProvider.isRegisterApp ||
            configProvider.isTablet ||
            configProvider.productFlavor != ProductFlavor.Terminal
        ) {
            REGISTER_TIMEOUT_MILLIS
        } else {
            TERMINAL_TIMEOUT_MILLIS
        }
    }

    operator fun invoke(): Long {
        // The lookup can yield null, so the branches below handle null, zero and any other value.
        val remoteConfigTimeout = remoteConfig.cachedLongForIdentifier(
            "transaction_result_screens_v2_timeout_millis"
        )
        return when {
            // Zero counts as unset: for example, a cached 0 on a terminal yields 60,000.
            remoteConfigTimeout == 0L -> {
                val defaultTimeout = getHardcodedTimeoutMillis()
                Log.d("Remote config success screen timeout millis is 0, using default: $defaultTimeout")
                defaultTimeout
            }

            // Any other cached value is returned unchanged.
            remoteConfigTimeout != null -> {
                remoteConfigTimeout
            }

            else -> {
                getHardcodedTimeoutMillis().also {
                    Log.d("Using default success screen timeout millis: $it")
                }
            }
        }
    }

    internal companion object {
        const val TERMINAL_TIMEOUT_MILLIS = 60_000L

        const val DEFAULT_TIMEOUT_MILLIS = 10_000L
        const val TABLET_TIMEOUT_MILLIS = DEFAULT_TIMEOUT_MILLIS
        const val REGISTER_TIMEOUT_MILLIS = DEFAULT_TIMEOUT_MILLIS
    }
}
