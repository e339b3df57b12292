/*
 * Exposes the remote config flag for readers in unsupported countries, queried on every call to
 * isEnabled.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.core.featureflag.remote.RemoteConfigFlag

import javax.inject.Inject

class ReaderUnsupportedCountriesFeatureFlag @Inject constructor(
    private val remoteConfig: RemoteConfigFlag,
) {
    fun isEnabled(): Boolean = remoteConfig.isEnabled("reader_unsupported_countries")
}
