package com.fenvevo.reader.sdk.contracts.base.common

import com.fenvevo.base.common.config.FirebaseAppCheckContract

import javax.inject.Inject

/**
 * Bound as the FirebaseAppCheckContract implementation in DaggerSDKSingletonModule.
 */
class SdkFirebaseAppCheckContract @Inject constructor() : FirebaseAppCheckContract {

    // Firebase App Check is never initialised by the SDK.
    fun shouldInitFirebaseAppCheck(): Boolean = false
}
