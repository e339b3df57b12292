/*
 * Provides the Dagger bindings that connect the SDK to the reader's Updater app over AIDL. The
 * Updater's package is found among known names and wrapped in AidlServers.Updater, which both
 * UpdaterRpcClient and the updater controller receive. A connection listener feeds an
 * AidlServiceConnection, and that connection, the application context and a request context
 * provider form the AidlRpcClient that UpdaterRpcClient wraps. Most of these bindings are
 * @Singleton, so every controller built from one component shares one wire client and one service
 * connection.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import android.content.Context
import android.content.pm.PackageManager
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.dagger.AidlRpcModule
import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.core.aidlrpcclient.AidlRpcClient
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.jvmcore.dagger.Aidl
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.appsondevices.UpdaterAidlConnectionListener
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesUpdaterController
import com.stripe.stripeterminal.appsondevices.controller.DefaultAppsOnDevicesUpdaterController
import com.stripe.stripeterminal.appsondevices.controller.UpdaterRpcClient
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.wirecrpc.AidlWireClient
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

/**
 * Including AidlRpcModule brings its bindings along wherever this module is installed.
 */
@Module(includes = [AidlRpcModule::class])
internal class AppsOnDevicesHandoffClientModule {
    /**
     * One listener per component, handed to the singleton service connection below.
     */
    @Provides
    @Singleton
    internal fun provideAidlConnectionListener(
        loggerFactory: LoggerFactory
    ): AidlConnectionListener = UpdaterAidlConnectionListener(
        loggerFactory.create(UpdaterAidlConnectionListener::class)
    )

    /**
     * Unscoped, so each injection builds a new controller, but all of them wrap the same singleton
     * UpdaterRpcClient.
     */
    @Provides
    internal fun provideAppsOnDevicesUpdaterController(
        updaterRpcClient: UpdaterRpcClient,
        updaterAidlServer: AidlServers.Updater,
        loggerFactory: LoggerFactory
    ): AppsOnDevicesUpdaterController =
        DefaultAppsOnDevicesUpdaterController(
            updaterRpcClient = updaterRpcClient,
            loggerFactory = loggerFactory,
            updaterServer = updaterAidlServer
        )

    @Provides
    @Aidl
    fun provideCrpcRequestContextProvider(
        remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider
    ): CrpcRequestContextProvider = remoteReaderRequestContextProvider

    /**
     * As a singleton, this connection is the one the wire client binds through and the one the
     * listener hears from.
     */
    @Provides
    @Singleton
    fun provideUpdaterAidlServiceConnection(
        updaterConnectionListener: AidlConnectionListener,
        loggerFactory: LoggerFactory
    ): AidlServiceConnection =
        AidlServiceConnection(updaterConnectionListener, "AppsOnDevicesClient", loggerFactory)

    /**
     * AidlRpcClient is exposed only through the AidlWireClient type that UpdaterRpcClient
     * consumes.
     */
    @Provides
    @Singleton
    fun provideUpdaterAidlWireClient(
        @ForApplication context: Context,
        @Aidl crpcRequestContextProvider: CrpcRequestContextProvider,
        aidlServiceConnection: AidlServiceConnection,
        loggerFactory: LoggerFactory
    ): AidlWireClient =
        AidlRpcClient(
            context = context,
            crpcRequestContextProvider = crpcRequestContextProvider,
            aidlServiceConnection = aidlServiceConnection,
            loggerFactory = loggerFactory
        )

    /**
     * As a singleton, the bind, request and unbind calls all go through the same wire client.
     */
    @Provides
    @Singleton
    internal fun provideUpdaterRpcClient(
        updaterAidlWireClient: AidlWireClient,
        updaterAidlServer: AidlServers.Updater
    ): UpdaterRpcClient =
        UpdaterRpcClient(
            updaterAidlWireClient = updaterAidlWireClient,
            updaterServer = updaterAidlServer,
        )

    @Provides
    @Reusable
    internal fun provideUpdaterServer(
        @ForApplication context: Context
    ) = AidlServers.Updater(findUpdaterPackageName(context))

    companion object {
        // Order sets priority: the first name that is installed wins.
        private val UPDATER_PACKAGE_NAMES = listOf(
            "com.stripe.updater",
            "com.priv.stripe.updater.verifone"
        )

        // For example, if only the second name is installed, the first lookup throws
        // NameNotFoundException, the exception is swallowed, and the second name is returned.
        private fun findUpdaterPackageName(context: Context): String {
            val packageManager = context.packageManager
            UPDATER_PACKAGE_NAMES.forEach {
                try {
                    // Because forEach is inline, this return leaves findUpdaterPackageName itself,
                    // not just the lambda.
                    return packageManager.getPackageInfo(it, 0).packageName
                } catch (e: PackageManager.NameNotFoundException) {
                    // expected
                }
            }
            // Reached only when every candidate name threw; the exception escapes through
            // provideUpdaterServer to whatever code requested the binding.
            throw IllegalStateException(
                "Unable to find Updater. " +
                "The AoD SDK can only be used on a Stripe Android reader."
            )
        }
    }
}
