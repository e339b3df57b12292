/*
 * True only when tertiary feature settings exist with checkoutEnabled true; any null gives false.
 */
package com.zalsavel.android.qrc.activation

import settings.QrcSettings

object QrcActivationManagerInternalCreateIsFeatureCheckoutEnabled3 : (QrcSettings?) -> Boolean {
  override fun invoke(settings: QrcSettings?): Boolean = settings?.tertiaryFeatureSettings()?.checkoutEnabled == true
}
