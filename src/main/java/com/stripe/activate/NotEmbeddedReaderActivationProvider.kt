/*
 * Builds activation info for readers that are not embedded. A tap-to-pay configuration takes its
 * connection type and expanded-location flag from its use case; any other configuration gets the
 * defaults, with no connection type and expanded location on.
 */
package com.stripe.activate

import com.stripe.stripeterminal.external.models.ConnectionConfiguration

/** Provides the activation info for readers that are not embedded */
internal object NotEmbeddedReaderActivationProvider : ReaderActivationInfoProvider {
  override fun getInfo(connectionConfiguration: ConnectionConfiguration): ReaderActivationInfo {
    return if (connectionConfiguration is ConnectionConfiguration.TapToPayConnectionConfiguration) {
      ReaderActivationInfo.NotEmbedded(
          connectionType = connectionConfiguration.useCase.toConnectionType(),
          shouldActivateWithExpandedLocation = connectionConfiguration.useCase.shouldActivateWithExpandedLocation(),
      )
    } else {
      ReaderActivationInfo.NotEmbedded()
    }
  }
}
