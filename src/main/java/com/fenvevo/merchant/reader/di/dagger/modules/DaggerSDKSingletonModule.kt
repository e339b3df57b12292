/*
 * Supplies a singleton build configuration, the process-wide Universal Image Loader, and a
 * UserDetailsProvider backed by IdentityModel. Because the module is a Dagger interface, its
 * @Provides methods live in the companion object. The image loader comes from the library's global
 * instance. It is configured with the injected OkHttp client only when not yet inited, and that
 * same shared instance is returned either way.
 */
package com.fenvevo.merchant.reader.di.dagger.modules

import android.content.Context

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.fenvevo.base.common.config.BuildConfiguration
import com.fenvevo.base.common.config.UserDetailsProvider
import com.fenvevo.merchant.reader.identitylib.helpers.IdentityModelUserDetailsProvider
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel
import com.fenvevo.merchant.reader.network.OkHttpImageDownloader

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

import okhttp3.OkHttpClient

@DisableInstallInCheck
@Module
public interface DaggerSDKSingletonModule {
    companion object {
        @Provides
        @Singleton
        public fun provideBuildConfiguration(): BuildConfiguration {
            // Every argument is a fixed literal passed by position. The order must match
            // BuildConfiguration's constructor, because swapping two of the booleans would still
            // compile.
            return BuildConfiguration(
                "com.fenvevo.merchant.reader",
                false,
                false,
                "production",
                true,
                false,
            )
        }

        @Provides
        @Singleton
        public fun provideImageLoader(
            context: Context,
            okHttpClient: OkHttpClient,
        ): ImageLoader {
            val imageLoader = ImageLoader.getInstance()
            // Reuse the shared loader if it has already been configured
            if (imageLoader.isInited) {
                return imageLoader
            }
            // These become the default options for every display request that passes none of its
            // own, so repeated loads hit the memory or disk cache.
            val options = DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build()
            // Downloads go through OkHttpImageDownloader, so image fetches use the same injected
            // OkHttpClient as the rest of the graph.
            val imageLoaderConfig =
                com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(options)
                    .imageDownloader(OkHttpImageDownloader(context, okHttpClient))
                    .build()
            imageLoader.init(imageLoaderConfig)
            return imageLoader
        }

        @Provides
        @Singleton
        public fun provideUserDetailsProvider(identityModel: IdentityModel): UserDetailsProvider {
            return IdentityModelUserDetailsProvider(identityModel)
        }
    }
}
