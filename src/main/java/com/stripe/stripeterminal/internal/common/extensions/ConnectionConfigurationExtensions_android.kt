/*
 * Derives per-connection-type facts from a ConnectionConfiguration: a logging tag and connectivity
 * mode, whether activation and location checks apply, whether auto-reconnect is on, and any test
 * reader update. Each property is a computed getter with no shared state, so callers may read them
 * in any order. Every when names each subclass explicitly instead of using else. Adding a new
 * configuration type therefore makes each one fail to compile until the new type is classified
 * here.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.PosConnectivityEvent
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.TapUseCase
import com.stripe.stripeterminal.external.models.TestReaderUpdate

/**
 * Returns null, not an empty string, for the embedded, apps-on-devices and tap-to-pay types, so
 * callers must handle a missing tag.
 */
internal val ConnectionConfiguration.connectionTypeTagValue: String?
  get() = when (this) {
    is ConnectionConfiguration.InternetConnectionConfiguration -> "ip"
    is ConnectionConfiguration.BluetoothConnectionConfiguration -> "bluetooth"
    is ConnectionConfiguration.UsbConnectionConfiguration -> "usb"
    is ConnectionConfiguration.ExternalUsbChannelConfiguration -> "external_channel"
    // These connection types carry no tag
    is ConnectionConfiguration.EmbeddedConnectionConfiguration,
    is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
    is ConnectionConfiguration.TapToPayConnectionConfiguration,
    -> null
  }

/**
 * Unlike connectionTypeTagValue, every configuration type maps to a non-null mode; for example,
 * AppsOnDevices is logged as HANDOFF.
 */
internal val ConnectionConfiguration.loggingConnectionMode: PosConnectivityEvent.ConnectionMode
  get() = when (this) {
    is ConnectionConfiguration.InternetConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.INTERNET
    is ConnectionConfiguration.BluetoothConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.BLUETOOTH
    is ConnectionConfiguration.UsbConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.USB
    is ConnectionConfiguration.TapToPayConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.TAP_TO_PAY
    is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.HANDOFF
    is ConnectionConfiguration.EmbeddedConnectionConfiguration -> PosConnectivityEvent.ConnectionMode.EMBEDDED
    is ConnectionConfiguration.ExternalUsbChannelConfiguration -> PosConnectivityEvent.ConnectionMode.EXTERNAL_CHANNEL
  }

/**
 * Only embedded configurations skip activation; the other six types all return true.
 */
internal val ConnectionConfiguration.requiresActivation: Boolean
  get() = when (this) {
    is ConnectionConfiguration.EmbeddedConnectionConfiguration -> false
    is ConnectionConfiguration.BluetoothConnectionConfiguration,
    is ConnectionConfiguration.ExternalUsbChannelConfiguration,
    is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
    is ConnectionConfiguration.InternetConnectionConfiguration,
    is ConnectionConfiguration.TapToPayConnectionConfiguration,
    is ConnectionConfiguration.UsbConnectionConfiguration,
    -> true
  }

/**
 * True for every type except tap-to-pay, where the result depends on the nested useCase: Pay gives
 * true and Verify gives false.
 */
internal val ConnectionConfiguration.requiresLocationServicesValidation: Boolean
  get() = when (this) {
    // TTP Verify does not require respect location settings
    is ConnectionConfiguration.TapToPayConnectionConfiguration -> when (this.useCase) {
      is TapUseCase.Pay -> true
      is TapUseCase.Verify -> false
    }
    is ConnectionConfiguration.InternetConnectionConfiguration,
    is ConnectionConfiguration.BluetoothConnectionConfiguration,
    is ConnectionConfiguration.UsbConnectionConfiguration,
    is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
    is ConnectionConfiguration.EmbeddedConnectionConfiguration,
    is ConnectionConfiguration.ExternalUsbChannelConfiguration,
    -> true
  }

/**
 * Only Bluetooth, USB and tap-to-pay configurations carry their own
 * autoReconnectOnUnexpectedDisconnect flag, which is returned as is; the other four types never
 * auto-reconnect.
 */
internal val ConnectionConfiguration.supportsAutoReconnect: Boolean
  get() = when (this) {
    is ConnectionConfiguration.BluetoothConnectionConfiguration -> this.autoReconnectOnUnexpectedDisconnect
    is ConnectionConfiguration.UsbConnectionConfiguration -> this.autoReconnectOnUnexpectedDisconnect
    is ConnectionConfiguration.TapToPayConnectionConfiguration -> this.autoReconnectOnUnexpectedDisconnect
    is ConnectionConfiguration.InternetConnectionConfiguration,
    is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
    is ConnectionConfiguration.ExternalUsbChannelConfiguration,
    is ConnectionConfiguration.EmbeddedConnectionConfiguration,
    -> false
  }

/**
 * Reads the configuration's own testReaderUpdate for the Bluetooth, USB and external USB channel
 * types; the remaining types have no such field and yield null.
 */
internal val ConnectionConfiguration.testReaderUpdate: TestReaderUpdate?
  get() = when (this) {
    is ConnectionConfiguration.BluetoothConnectionConfiguration -> this.testReaderUpdate
    is ConnectionConfiguration.UsbConnectionConfiguration -> this.testReaderUpdate
    is ConnectionConfiguration.ExternalUsbChannelConfiguration -> this.testReaderUpdate
    is ConnectionConfiguration.InternetConnectionConfiguration,
    is ConnectionConfiguration.TapToPayConnectionConfiguration,
    is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration,
    is ConnectionConfiguration.EmbeddedConnectionConfiguration,
    -> null
  }

/**
 * A plain type check; true only for ExternalUsbChannelConfiguration.
 */
internal fun ConnectionConfiguration.isExternalUsbChannelConfiguration(): Boolean =
  this is ConnectionConfiguration.ExternalUsbChannelConfiguration
