/*
 * Decides for each request whether to gzip its body by reading the overflow feature flags at call
 * time; the request itself is not inspected.
 */
package com.stripe.jvmcore.client

import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import okhttp3.Request

class FlaggedRequestCompressionDecider(
    private val readerFeatureFlagsProvider: ReaderFeatureFlagsProvider,
) : RequestCompressionDecider {
    override fun shouldCompress(request: Request): Boolean {
        // A missing overflow flag set or a missing enable_gzip_log_upload value counts as
        // disabled.
        return readerFeatureFlagsProvider.getFeatureFlags()
            .overflow_reader_feature_flags
            ?.enable_gzip_log_upload ?: false
    }
}
