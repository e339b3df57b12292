/*
 * Checks that location services are on, throwing TerminalException with LOCATION_SERVICES_DISABLED
 * when they are not. The two configuration entry points run the check only when the configuration
 * requires it. The core check is skipped outright on listed device models.
 */
package com.stripe.stripeterminal

import android.location.LocationManager
import com.stripe.core.device.BuildValues
import com.stripe.core.device.HardwareManufacturer
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.requiresLocationServicesValidation
import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator

internal class SdkLocationServicesValidator(
    private val locationManager: LocationManager?,
    private val buildValues: BuildValues,
) : LocationServicesValidator {

    private companion object {
        /**
         * Having either the GPS or the network provider enabled is enough to pass.
         */
        val APPROVED_PROVIDERS = setOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)

        // Device models for which location services validation is skipped
        val BYPASS_DEVICE_MODELS = mapOf(
            HardwareManufacturer.Verifone to setOf("M425", "M450", "P630")
        )
    }

    private fun LocationManager.hasApprovedProvider(): Boolean =
        APPROVED_PROVIDERS.any { isProviderEnabled(it) }

    private fun shouldBypassValidation(): Boolean {
        // A manufacturer with no entry gets an empty set, so only the listed Verifone models
        // bypass. The model is uppercased first, so "m450" matches too, which means the set
        // entries must stay uppercase.
        val knownPlatformModels = BYPASS_DEVICE_MODELS[buildValues.manufacturer] ?: emptySet()
        return knownPlatformModels.contains(buildValues.model.uppercase())
    }

    @Throws(TerminalException::class)
    override fun validateLocationServices() {
        if (shouldBypassValidation()) return

        // A null LocationManager gives null here, and the != true test treats that as a failure,
        // just as it treats false.
        val isAllowed = locationManager?.hasApprovedProvider()
        if (isAllowed != true) {
            throw TerminalException(
                errorCode = TerminalErrorCode.LOCATION_SERVICES_DISABLED,
                errorMessage = "Location services must be enabled to use Terminal",
            )
        }
    }

    @Throws(TerminalException::class)
    override fun validateLocationServicesForConnectionConfiguration(
        connectionConfiguration: ConnectionConfiguration
    ) {
        if (connectionConfiguration.requiresLocationServicesValidation) {
            validateLocationServices()
        }
    }

    @Throws(TerminalException::class)
    override fun validateLocationServicesForDiscoveryConfiguration(
        discoveryConfiguration: DiscoveryConfiguration
    ) {
        if (discoveryConfiguration.requiresLocationServicesValidation) {
            validateLocationServices()
        }
    }
}
