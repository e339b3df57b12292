/*
 * Resolves a string key to an Environment, a named set of service URLs plus a gRPC security flag,
 * and tracks which key is saved. A lookup first reads a serialized map from a file in the app
 * cache directory. If that map has no entry for the key, it builds the Environment from the
 * EndpointEnvironmentURLResolver tables. A StateFlow turns each saved-key change, or the
 * configured default when nothing is stored, into an Environment, and it is seeded by a blocking
 * read of the current key.
 */
package com.fenvevo.core.system.environment

import android.content.Context
import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.config.ConfigProvider
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

/**
 * EnvironmentProvider is responsible for managing the environment configurations for the application.
 * It resolves environments, either from cached custom environments or from the known URLs,
 * and exposes updates of the saved environment.
 *
 * @property context Used to locate the cached custom environments file.
 * @property configProvider The configuration provider for accessing app configurations.
 * @property environmentStorage The storage mechanism for environment settings.
 */
internal class EnvironmentProvider @Inject constructor(
    private val context: Context,
    private val configProvider: ConfigProvider,
    private val environmentStorage: EnvironmentStorage,
) : EnvironmentHandler {
    /**
     * The IO dispatcher runs the flow's map step, which reads the custom environments file.
     * SupervisorJob stops one failed child from cancelling the whole scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The flow is built on first access, and building it blocks on getSavedEnvironment to compute
     * the initial value. Eagerly starts collecting at once, so later writes to the data store
     * replace the value without any subscriber.
     */
    private val environmentUpdateFlow: StateFlow<Environment> by lazy {
        environmentStorage
            .preferencesDataStore
            .dataStoreMap(ENVIRONMENT_NAME_KEY)
            .map { savedValue ->
                getEnvironment(savedValue ?: configProvider.defaultEnvironment)
            }
            .stateIn(
                coroutineScope,
                SharingStarted.Eagerly,
                getEnvironment(getSavedEnvironment()),
            )
    }

    /**
     * The first call creates the lazy flow, so it pays for a blocking data store read and a file
     * read on the calling thread.
     */
    override fun getCurrentEnvironment(): Environment {
        val currentEnvironment = environmentUpdateFlow.value ?: getEnvironment(getSavedEnvironment())
        return currentEnvironment
    }

    override fun getEnvironment(environmentKey: String): Environment {
        // The file is read again on every lookup, so a changed file takes effect on the next call
        // without any cache to clear.
        val customEnvironmentsFile = File(context.cacheDir, CUSTOM_ENVIRONMENT_FILE)
        var customEnvironmentsMap: Map<String, Environment>? = null
        // When the file is missing, the map stays null and the URL tables decide the result.
        if (customEnvironmentsFile.exists()) {
            var input: FileInputStream? = null
            var oInput: ObjectInputStream? = null
            // A failure while opening, deserializing or casting the object is only printed, and
            // the lookup then falls through to the URL tables.
            try {
                input = FileInputStream(customEnvironmentsFile.path)
                oInput = ObjectInputStream(input)
                @Suppress("UNCHECKED_CAST")
                customEnvironmentsMap = oInput.readObject() as Map<String, Environment>
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Each close sits in its own try, so a failure closing one stream still lets the
                // other close be attempted.
                try {
                    input?.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                try {
                    oInput?.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        // A custom entry overrides the built-in tables for the same key. For example, if key "qa"
        // is in the file, that stored Environment is returned even when the tables also know "qa".
        if (customEnvironmentsMap != null && customEnvironmentsMap.containsKey(environmentKey)) {
            return customEnvironmentsMap[environmentKey]!!
        }
        return createEnvironmentFromUrls(environmentKey)
    }

    /**
     * runBlocking holds the calling thread until the data store emits its first value. A null
     * stored key resolves to configProvider.defaultEnvironment.
     */
    override fun getSavedEnvironment(): String {
        return runBlocking {
            environmentStorage
                .preferencesDataStore
                .dataStoreMap(ENVIRONMENT_NAME_KEY)
                .first() ?: configProvider.defaultEnvironment
        }
    }

    private fun createEnvironmentFromUrls(environmentKey: String): Environment {
        Log.d("createEnvironmentFromUrls: $environmentKey")

        // An unknown environment type or a missing flag gives null and throws here, before any URL
        // is resolved. So a key without settings fails even when its URLs exist.
        val isGrpcConnectionSecure = EndpointEnvironmentURLResolver.settings[
            EndpointEnvironmentURLResolver.stringToEnvironmentType(environmentKey)
        ]?.get(GRPC_CONNECTION_SECURE_SETTING) as Boolean?
            ?: throw IllegalArgumentException(
                "Unknown setting combination: environment='$environmentKey', setting='$GRPC_CONNECTION_SECURE_SETTING'",
            )

        // The local helper fixes environmentKey, so each call only names the API type. Every call
        // resolves the environment type again.
        fun getUrl(apiType: String) = getAPIUrlForEnvironment(apiType, environmentKey)

        // Building the Environment is all-or-nothing: if any one of these API types is absent from
        // the table, getAPIUrlForEnvironment throws and no Environment is returned.
        return Environment(
            name = environmentKey,
            apiUrl = getUrl("api"),
            hardwareMobileEdgeUrl = getUrl("hardware_mobile_edge"),
            dashboardBaseEvoUrl = getUrl("dashboard"),
            shopBaseUrl = getUrl("shop"),
            fleetBaseUrl = getUrl("fleet_base_url"),
            cardBaseUrl = getUrl("card"),
            imageSearchBaseUrl = getUrl("image_search"),
            isGrpcConnectionSecure = isGrpcConnectionSecure,
            apiGatewayUrl = getUrl("api_gateway"),
            websocketGatewayUrl = getUrl("websocket_gateway"),
            salesforceGatewayUrl = getUrl("salesforce_gateway"),
            paymentsRegistryUrl = getUrl("payments_registry"),
            referralsUrl = getUrl("referrals"),
            receiptsUrl = getUrl("receipts"),
            autoReceiptsUrl = getUrl("auto_receipts"),
            marketplaceUrl = getUrl("marketplace"),
            onlineStoreAdminUrl = getUrl("online_store_admin"),
            fleetUrl = getUrl("fleet"),
            payoutSettingsUrl = getUrl("payout_settings"),
            otelCollectorUrl = getUrl("otel_collector"),
            oauth2BaseUrl = getUrl("auth"),
            paypalUrl = getUrl("paypal"),
            websiteBackendUrl = getUrl("website_backend"),
            payoutReportsUrl = getUrl("payout_reports"),
            payoutSettingsEdgeUrl = getUrl("payout_settings_edge"),
            billingSubscriptionsUrl = getUrl("billing_subscriptions_api"),
            customersUrl = getUrl("customer_directory_api"),
            soloEdgeUrl = getUrl("solo_edge"),
            hiUrl = getUrl("hi"),
            psUrl = getUrl("permissions_admin_internal_url"),
            messagingUrl = getUrl("messaging"),
            metamorphosisUrl = getUrl("metamorphosis"),
            orderAndPayUrl = getUrl("order_and_pay"),
            imageServiceUrl = getUrl("image_service"),
            salesReceiptUrl = getUrl("sales-receipt"),
        )
    }

    /**
     * The raw key is converted to an environment type, and that type indexes the URL table, so two
     * strings that map to the same type share the same URLs.
     */
    private fun getAPIUrlForEnvironment(apiType: String, environment: String): String {
        Log.v("getAPIUrlForEnvironment() with " + environment + " and " + apiType)
        val environmentType = EndpointEnvironmentURLResolver.stringToEnvironmentType(environment)
        val environmentUrls = EndpointEnvironmentURLResolver.urls[environmentType]
        if (environmentUrls != null) {
            val maybeUrl = environmentUrls[apiType]
            if (maybeUrl != null) {
                return maybeUrl
            }
        }
        // This is reached when the type has no table or the table has no entry for apiType. The
        // message shows the resolved type, not the raw key.
        throw IllegalArgumentException(
            "Unknown URL combination: environment='$environmentType', apiType='$apiType'",
        )
    }

    /**
     * These are the cache file name, the data store key for the selected environment, and the
     * settings key for the gRPC security flag.
     */
    private companion object {
        const val CUSTOM_ENVIRONMENT_FILE = "custom_environments"
        const val ENVIRONMENT_NAME_KEY = "environment_name"
        const val GRPC_CONNECTION_SECURE_SETTING = "grpc_connection_secure"
    }
}
