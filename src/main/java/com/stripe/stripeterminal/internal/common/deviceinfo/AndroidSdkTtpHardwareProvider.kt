/*
 * Builds the tap-to-pay hardware description from Android build values: model and manufacturer
 * come from BuildValues, and the form factor is always ANDROID.
 */
package com.stripe.stripeterminal.internal.common.deviceinfo

import com.stripe.core.device.BuildValues
import com.stripe.proto.model.common.COTSHardware
import com.stripe.proto.model.common.MobileOS

internal class AndroidSdkTtpHardwareProvider(private val buildValues: BuildValues) : TtpHardwareProvider {
  override fun ttpHardware(): COTSHardware {
    return COTSHardware(
      device_model = buildValues.model,
      device_make = buildValues.manufacturer.value,
      form_factor = MobileOS.ANDROID,
    )
  }
}
