/*
 * Provides the client version info used by cRPC clients.
 */
package com.stripe.jvmcore.crpcclient.dagger

import com.stripe.jvmcore.dagger.VersionName
import com.stripe.proto.model.common.VersionInfoPb

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object CrpcClientModule {

    /**
     * Built from the bound client type and the VersionName string, and cached once per component.
     */
    @Provides
    @Singleton
    fun provideVersionInfoPb(
        clientType: VersionInfoPb.ClientType,
        @VersionName versionName: String
    ): VersionInfoPb =
        VersionInfoPb(clientType, versionName)
}
