/*
 * Drives a BBPOS card reader for payments. enableDevice sets the kernel's transaction type, picks
 * a check-card mode from the model of the currently connected reader, and starts EMV through
 * BbposEmvFlow. Input-amount requests take the same path through BbposEmvFlow, passing this
 * controller and the device controller wrapper. Connection, session, debug-log, battery and
 * reader-info calls are forwarded unchanged to the injected connection and info controllers.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.bbpos.sdk.CheckCardMode
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.bbpos.hardware.emv.CheckCardModeConverter
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.Reader.BluetoothReader
import com.stripe.core.hardware.Reader.UsbReader
import com.stripe.core.hardware.ReaderController
import com.stripe.core.hardware.dagger.BluetoothUsbPinPadReaders
import com.stripe.core.hardware.emv.CombinedKernelInterface
import com.stripe.core.hardware.tipping.TipConfigValidationResult
import com.stripe.core.stripeterminal.log.AndroidLog
import com.stripe.jvmcore.hardware.ReaderConfiguration
import com.stripe.jvmcore.hardware.ReaderConfiguration.ReaderType
import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.time.Clock
import com.stripe.proto.model.config.ReaderFeatureFlags
import java.util.EnumSet
import javax.inject.Provider

/**
 * The kernel interface is handed to the ReaderController base, and enableDevice reads it from
 * there as kernelInterface.
 */
internal class BbposReaderController(
  kernelInterface: CombinedKernelInterface,
  override val clock: Clock,
  private val deviceController: DeviceControllerWrapper,
  private val bbposReaderConnectionController: BbposReaderConnectionController,
  private val bbposReaderInfoController: BbposReaderInfoController,
  private val connectedReaderProvider: Provider<Reader?>,
  override val featureFlagsProvider: Provider<ReaderFeatureFlags>
) : ReaderController(kernelInterface), DelegatedDeviceController {

  /**
   * A CARD_IDLE status only logs. Any other status cancels the card check that is running on the
   * device controller.
   */
  override fun disableDevice(cardStatus: CardStatus) {
    AndroidLog.i(TAG, "disableDevice $cardStatus")
    if (cardStatus != CardStatus.CARD_IDLE) {
      deviceController.cancelCheckCard()
    }
  }

  @BluetoothUsbPinPadReaders
  override fun disableInputAmount() {
    AndroidLog.i(TAG, "disableInputAmount")
    deviceController.disableInputAmount()
  }

  override fun enableDevice(configuration: ReaderConfiguration) {
    AndroidLog.i(TAG, "enableDevice")

    // The transaction type is set on the kernel before the mode is chosen and EMV is started at
    // the end of this method.
    kernelInterface.setTransactionType(configuration.emvTransactionType)
    // The provider is read on every call, so the mode follows whichever reader is connected at
    // that moment. A null result falls through to the else branch.
    val connectedReader = connectedReaderProvider.get()
    val checkCardMode = when (connectedReader) {
      is BluetoothReader.Chipper1xReader -> {
        // This model always gets swipe-or-insert, whatever configuration.readersEnabled contains.
        CheckCardMode.SWIPE_OR_INSERT
      }
      is BluetoothReader.Wisepad3Reader, is UsbReader.Wisepad3Reader, is UsbReader.Wisepad3SReader -> {
        // Magstripe is removed from the enabled reader types for these models before conversion.
        // The set is filled from an empty EnumSet, so a configuration enabling only magstripe
        // converts an empty set.
        CheckCardModeConverter.toCheckCardMode(
          configuration.readersEnabled.filterNotTo(EnumSet.noneOf(ReaderType::class.java)) {
            it == ReaderType.MAGSTRIPE
          }
        )
      }
      else -> null
    }
    // Any other reader model, or no connected reader at all, passes a null mode here.
    startEmv(deviceController, configuration, checkCardMode)
  }

  @BluetoothUsbPinPadReaders
  override fun enableInputAmount(tipConfigValidationResult: TipConfigValidationResult) {
    AndroidLog.i(TAG, "enableInputAmount")
    // Routes to the overload below, supplying the injected device controller as the wrapper.
    enableInputAmount(deviceController, tipConfigValidationResult)
  }

  override fun connect(reader: Reader) {
    bbposReaderConnectionController.connect(reader)
  }

  override fun disconnect(reader: Reader) {
    bbposReaderConnectionController.disconnect(reader)
  }

  /**
   * This overload and startEmv both hand this controller itself to BbposEmvFlow, with the wrapper
   * and the remaining arguments passed on as received.
   */
  override fun enableInputAmount(
    wrapper: DeviceControllerWrapper?,
    tipConfigValidationResult: TipConfigValidationResult?
  ) = BbposEmvFlow.enableInputAmount(this, wrapper, tipConfigValidationResult)

  override fun requestReaderBatteryInfo() {
    bbposReaderInfoController.requestReaderBatteryInfo()
  }

  override fun requestReaderInfo() {
    bbposReaderInfoController.requestReaderInfo()
  }

  override fun setDebugLogEnabled(enabled: Boolean) {
    bbposReaderConnectionController.setDebugLogEnabled(enabled)
  }

  override fun startEmv(
    wrapper: DeviceControllerWrapper?,
    configuration: ReaderConfiguration?,
    checkCardMode: CheckCardMode?
  ) = BbposEmvFlow.startEmv(this, wrapper, configuration, checkCardMode)

  override fun startSession(reader: Reader) {
    bbposReaderConnectionController.startSession(reader)
  }

  companion object {
    const val TAG = "BbposReaderController"
  }
}
