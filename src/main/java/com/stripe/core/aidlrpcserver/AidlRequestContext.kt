/*
 * Holds immutable per-request metadata for an AIDL RPC call; the trace parent fields default to
 * empty and zero, and the caller package defaults to null.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

internal data class AidlRequestContext(
    val requestId: Long,
    val sessionToken: String,
    val localIpAddress: String,
    val deviceInfo: DeviceInfo,
    val versionInfo: VersionInfoPb,
    val parentTraceId: String = "",
    val parentId: Long = 0,
    val callingPackageName: String? = null,
)
