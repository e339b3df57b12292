/*
 * Builds a store that, on each lookup, lists discovered offline readers limited to Android device
 * types and, when a location id is given, to that location.
 */
package com.stripe.offlinemode.storage

import com.stripe.offlinemode.OfflineIpReaderStore
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isAndroidDevice

internal val OfflineRepository.ipReaderStore: OfflineIpReaderStore
    get() = OfflineIpReaderStore { locationId ->
        discoverOfflineReaderList().filter { reader ->
            reader.deviceType.isAndroidDevice() &&
                (locationId == null || locationId == reader.location?.id)
        }
    }
