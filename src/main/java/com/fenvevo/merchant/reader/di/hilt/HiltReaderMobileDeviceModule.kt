/*
 * Hilt module that builds one DeviceInformation snapshot at first request from the device UUID,
 * Build constants, system settings and the app's own package info. Every consumer in the singleton
 * component receives this same instance, so the values reflect the moment of creation and don't
 * change afterwards, for example if the locale later changes.
 */
package com.fenvevo.merchant.reader.di.hilt

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.core.system.uuid.DeviceUuidFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.text.Normalizer
import java.util.Locale
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltReaderMobileDeviceModule {
    companion object {
        @Provides
        @Singleton
        fun provideDeviceInformation(
            @ApplicationContext context: Context,
            deviceUuidFactory: DeviceUuidFactory,
        ): DeviceInformation {
            // The UUID comes from DeviceUuidFactory, so the device id's stability follows that
            // factory's behaviour.
            val deviceId = deviceUuidFactory.uuid.toString()
            // Flags of 0 request only basic package info, which is enough for the version name and
            // code used below.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            // NFKD splits accented letters into base plus combining mark, so a model like "Café"
            // becomes "Cafe" once non-ASCII codes are dropped. A missing device_name becomes an
            // empty string. The architecture is the first supported ABI, or null when the list is
            // empty.
            return DeviceInformation(
                language = Locale.getDefault().language,
                deviceId = deviceId,
                manufacturer = Build.MANUFACTURER,
                model = Normalizer.normalize(Build.MODEL, Normalizer.Form.NFKD)
                    .filter { it.code <= 127 }, // Keeps only the ASCII characters of the model name.
                deviceName = Settings.Global.getString(context.contentResolver, "device_name")
                    ?: "",
                product = Build.PRODUCT,
                osVersion = Build.VERSION.RELEASE,
                versionName = packageInfo.versionName.orEmpty(),
                versionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt(),
                packageName = context.packageName,
                architecture = Build.SUPPORTED_ABIS.getOrNull(0),
            )
        }
    }
}
