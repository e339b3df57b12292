/*
 * Decides whether discovery must pass location services validation, based only on the discovery
 * configuration's subclass.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.DiscoveryConfiguration

/**
 * Tap-to-pay discovery always skips the check, unlike the connection-side property, which looks at
 * TapUseCase.
 */
internal val DiscoveryConfiguration.requiresLocationServicesValidation: Boolean
  get() = when (this) {
    is DiscoveryConfiguration.TapToPayDiscoveryConfiguration -> false
    is DiscoveryConfiguration.BluetoothDiscoveryConfiguration,
    is DiscoveryConfiguration.UsbDiscoveryConfiguration,
    is DiscoveryConfiguration.InternetDiscoveryConfiguration,
    is DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration,
    is DiscoveryConfiguration.EmbeddedDiscoveryConfiguration,
    -> true
  }
