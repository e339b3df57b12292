/*
 * Handles reader management for a BBPOS device. Data signing goes through the device controller
 * wrapper. Connection, session, debug-log and info requests are forwarded to the injected
 * connection and info controllers. The client device type decides which encryption methods are
 * offered for signing.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderConnectionController
import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.ReaderManagementController

internal class BbposReaderManagementController(
  private val deviceController: DeviceControllerWrapper,
  private val bbposReaderConnectionController: BbposReaderConnectionController,
  private val bbposReaderInfoController: BbposReaderInfoController,
  private val clientDeviceType: ClientDeviceType
) : ReaderManagementController, ReaderConnectionController, ReaderInfoController {
  /**
   * Passes the injected device controller, together with the data and the encryption method, to
   * encryptDataWithSettings.
   */
  override fun signData(data: ByteArray, encryptionMethod: EncryptionMethod) {
    encryptDataWithSettings(deviceController, data, encryptionMethod)
  }

  override fun connect(reader: Reader) {
    bbposReaderConnectionController.connect(reader)
  }

  override fun disconnect(reader: Reader) {
    bbposReaderConnectionController.disconnect(reader)
  }

  override fun requestReaderBatteryInfo() {
    bbposReaderInfoController.requestReaderBatteryInfo()
  }

  override fun requestReaderInfo() {
    bbposReaderInfoController.requestReaderInfo()
  }

  override fun setDebugLogEnabled(enabled: Boolean) {
    bbposReaderConnectionController.setDebugLogEnabled(enabled)
  }

  override fun startSession(reader: Reader) {
    bbposReaderConnectionController.startSession(reader)
  }

  /**
   * The when has no else, so any new ClientDeviceType case needs a branch here before this
   * compiles. S700 and Etna get only MAC_ANSI_X9_19. Unknown, Emulator and WisePosE get
   * MAC_ANSI_X9_19 first, followed by AES_CMAC.
   */
  override fun getEncryptionMethodsToTry(): List<EncryptionMethod> {
    return when (clientDeviceType) {
      is ClientDeviceType.S700,
      ClientDeviceType.Etna -> {
        listOf(EncryptionMethod.MAC_ANSI_X9_19)
      }

      ClientDeviceType.Unknown,
      is ClientDeviceType.Emulator,
      is ClientDeviceType.WisePosE -> {
        listOf(EncryptionMethod.MAC_ANSI_X9_19, EncryptionMethod.AES_CMAC)
      }
    }
  }

  companion object {

    const val TAG = "BbposReaderManagementController"
  }
}
