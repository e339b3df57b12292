package com.fenvevo.contract.offline.reader

/**
 * Whether the merchant has offline payments enabled.
 */
fun interface IsOfflineFeatureEnabledUseCaseContract {
    /**
     * The operator lets an instance be called like a function: useCase().
     */
    operator fun invoke(): Boolean
}
