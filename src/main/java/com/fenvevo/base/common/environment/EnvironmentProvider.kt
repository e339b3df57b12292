/*
 * Resolves the active server Environment from a key held in environment storage, using the
 * configured default server type when no key is stored. getEnvironment first tries a serialized
 * map in a cache-directory file. If that gives nothing, it builds the Environment from the URL and
 * setting tables of EndpointEnvironmentURLResolver. A lazily created state flow keeps the current
 * Environment in step with storage changes on an IO scope. It starts from a blocking read of the
 * saved key.
 */
package com.fenvevo.base.common.environment

import android.content.Context
import com.fenvevo.android.logging.Log
import com.fenvevo.base.common.config.ConfigProvider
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

public open class EnvironmentProvider @Inject constructor(
    private val context: Context,
    private val configProvider: ConfigProvider,
    private val environmentStorage: EnvironmentStorage,
) : EnvironmentHandler {

    /**
     * SupervisorJob stops one failed child from cancelling the scope. Nothing here cancels the
     * scope, so collection lasts as long as the instance.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The flow is built on first access, and its seed value comes from the blocking
     * getSavedEnvironment read. Eagerly starts collecting at once, and a null stored key maps to
     * the default server type.
     */
    private val environmentUpdateFlow: StateFlow<Environment> by lazy {
        environmentStorage.observeValue(CACHE_KEY)
            .map { environmentKey -> getEnvironment(environmentKey ?: configProvider.defaultServerType) }
            .stateIn(coroutineScope, SharingStarted.Eagerly, getEnvironment(getSavedEnvironment()))
    }

    /**
     * The first call triggers the lazy flow setup, including its blocking storage read. Later
     * calls return the latest mapped value.
     */
    public override fun getCurrentEnvironment(): Environment {
        return environmentUpdateFlow.value ?: getEnvironment(getSavedEnvironment())
    }

    public fun getEnvironment(environmentKey: String): Environment {
        // Reads the custom environments file and returns the entry for the key, otherwise builds the environment from the known URLs
        val customEnvironmentsMap = File(context.cacheDir, CUSTOM_ENVIRONMENT_FILENAME).takeIf { it.exists() }?.let {
            // The file is opened again on every call, because nothing here caches the map.
            var fileInputStream: FileInputStream? = null
            var objectInputStream: ObjectInputStream? = null

            try {
                fileInputStream = FileInputStream(it.path)
                objectInputStream = ObjectInputStream(fileInputStream)

                // If the object is not a Map, this throws and the catch turns it into null.
                // Because of erasure, key and value types are not checked here.
                objectInputStream.readObject() as Map<String, Environment>
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                // Each close has its own try block, so a failure closing one stream does not skip
                // closing the other.
                try {
                    fileInputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    objectInputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A missing file, a failed read, or a map without the key all fall through to
        // createEnvironmentFromUrls, which throws on an unknown key.
        return customEnvironmentsMap?.get(environmentKey) ?: createEnvironmentFromUrls(environmentKey)
    }

    private fun createEnvironmentFromUrls(environmentKey: String): Environment {
        Log.d("createEnvironmentFromUrls: $environmentKey")

        // This throws IllegalArgumentException when the resolver lacks the environment or the api
        // type. A single missing table entry therefore fails the whole build.
        fun getUrl(apiType: String, environmentType: String): String {
            Log.v("getAPIUrlForEnvironment() with $environmentType and $apiType")
            val environment = EndpointEnvironmentURLResolver.stringToEnvironmentType(environmentType)
            return EndpointEnvironmentURLResolver.urls[environment]?.get(apiType) ?: throw IllegalArgumentException(
                "Unknown URL combination: environment='$environment', apiType='$apiType'",
            )
        }

        val environmentType = EndpointEnvironmentURLResolver.stringToEnvironmentType(environmentKey)
        // A missing setting or a null value throws IllegalArgumentException. A non-Boolean value
        // fails the cast with ClassCastException instead.
        val grpcConnectionSecure = EndpointEnvironmentURLResolver.settings[environmentType]
            ?.get(GRPC_CONNECTION_SECURE) as Boolean?
            ?: throw IllegalArgumentException(
                "Unknown setting combination: environment='$environmentKey', setting='$GRPC_CONNECTION_SECURE'",
            )

        // The arguments are positional, so their order must match the Environment constructor
        // exactly.
        return Environment(
            environmentKey,
            getUrl("api", environmentKey),
            getUrl("hardware_mobile_edge", environmentKey),
            getUrl("dashboard", environmentKey),
            getUrl("shop", environmentKey),
            getUrl("fleet_base_url", environmentKey),
            getUrl("card", environmentKey),
            getUrl("image_search", environmentKey),
            grpcConnectionSecure,
            getUrl("api_gateway", environmentKey),
            getUrl("salesforce_gateway", environmentKey),
            getUrl("payments_registry", environmentKey),
            getUrl("referrals", environmentKey),
            getUrl("receipts", environmentKey),
            getUrl("auto_receipts", environmentKey),
            getUrl("marketplace", environmentKey),
            getUrl("online_store_admin", environmentKey),
            getUrl("fleet", environmentKey),
            getUrl("payout_settings", environmentKey),
            getUrl("otel_collector", environmentKey),
            getUrl("auth", environmentKey),
            getUrl("paypal", environmentKey),
            getUrl("website_backend", environmentKey),
            getUrl("payout_reports", environmentKey),
            getUrl("payout_settings_edge", environmentKey),
            getUrl("billing_subscriptions_api", environmentKey),
            getUrl("customer_directory_api", environmentKey),
            getUrl("solo_edge", environmentKey),
            getUrl("hi", environmentKey),
            getUrl("permissions_admin_internal_url", environmentKey),
            getUrl("messaging", environmentKey),
            getUrl("metamorphosis", environmentKey),
            getUrl("order_and_pay", environmentKey),
            getUrl("image_service", environmentKey),
        )
    }

    /**
     * This blocks the calling thread until storage emits its first value. A null stored value
     * yields the configured default server type.
     */
    private fun getSavedEnvironment(): String {
        return runBlocking {
            environmentStorage.fetchValue(key = CACHE_KEY).first() ?: configProvider.defaultServerType
        }
    }

    private companion object {
        /**
         * The state flow and the blocking read use the same key, so both see the same stored
         * environment.
         */
        const val CACHE_KEY = "environment_name"
        const val CUSTOM_ENVIRONMENT_FILENAME = "custom_environments"
        const val GRPC_CONNECTION_SECURE = "grpc_connection_secure"
    }
}
