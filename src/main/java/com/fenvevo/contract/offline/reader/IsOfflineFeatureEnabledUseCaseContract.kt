package com.fenvevo.contract.offline.reader

/**
 * Whether the merchant has offline payments enabled.
 */
interface IsOfflineFeatureEnabledUseCaseContract {
    operator fun invoke(): Boolean
}
