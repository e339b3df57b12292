package com.stripe.activate

import com.stripe.proto.api.rest.ConnectionType
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

/**
 * Sealed, so every implementation is declared in this file.
 */
internal sealed interface ReaderActivationInfo {
  /** Whether the reader that will be activated is embedded */
  val isEmbedded: Boolean

  /** Whether activation should use the expanded location */
  val shouldActivateWithExpandedLocation: Boolean

  /** The [ConnectionType] of the reader, if known */
  val connectionType: ConnectionType?

  /** Remote POS SDK version info. Null for readers that are not embedded. */
  val remotePosSdkVersionInfo: VersionInfoPb?
  /** Remote POS secondary SDK version info. Null for readers that are not embedded. */
  val remotePosSecondarySdkVersionInfo: VersionInfoPb?
  /** Remote POS device info. Null for readers that are not embedded. */
  val remotePosDeviceInfo: DeviceInfo?
  /** Whether an offline session token should be generated on activation */
  val generateOfflineSessionTokenOnActivate: Boolean

  /** Activation info for readers that are not embedded */
  data class NotEmbedded(
    override val connectionType: ConnectionType? = null,
    override val shouldActivateWithExpandedLocation: Boolean = true,
  ) : ReaderActivationInfo {
    /**
     * Fixed values: a reader that is not embedded has no remote POS version or device info and
     * never generates an offline session token.
     */
    override val isEmbedded: Boolean = false
    /**
     * This field is private and not part of the interface, so callers cannot read it.
     */
    private val connectionToken: String = ""
    override val remotePosSdkVersionInfo: VersionInfoPb? = null
    override val remotePosSecondarySdkVersionInfo: VersionInfoPb? = null
    override val remotePosDeviceInfo: DeviceInfo? = null
    override val generateOfflineSessionTokenOnActivate: Boolean = false
  }
}
