/*
 * Converts network status between the SDK's public enum and the protobuf enum, in both directions.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.NetworkStatus as ProtoNetworkStatus
import com.stripe.stripeterminal.external.models.NetworkStatus

// models.NetworkStatus -> com.stripe.proto.api.sdk.NetworkStatus
internal fun NetworkStatus.toProtoNetworkStatus(): ProtoNetworkStatus = when (this) {
  NetworkStatus.UNKNOWN -> ProtoNetworkStatus.UNKNOWN
  NetworkStatus.OFFLINE -> ProtoNetworkStatus.OFFLINE
  NetworkStatus.ONLINE -> ProtoNetworkStatus.ONLINE
}

// com.stripe.proto.api.sdk.NetworkStatus -> models.NetworkStatus
internal fun ProtoNetworkStatus.toSdkNetworkStatus(): NetworkStatus? = when (this) {
  ProtoNetworkStatus.OFFLINE -> NetworkStatus.OFFLINE
  ProtoNetworkStatus.ONLINE -> NetworkStatus.ONLINE
  ProtoNetworkStatus.UNKNOWN -> NetworkStatus.UNKNOWN
  // The protobuf enum has an extra NETWORK_STATUS_INVALID value with no SDK counterpart, so this
  // direction returns a nullable type and callers must treat null as an unrecognised status.
  ProtoNetworkStatus.NETWORK_STATUS_INVALID -> null
}
