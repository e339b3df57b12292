/*
 * True only when secondary feature settings exist with checkoutEnabled true; any null gives false.
 */
package com.zalsavel.android.qrc.activation

import settings.QrcSettings

object QrcActivationManagerInternalCreateIsFeatureCheckoutEnabled2 : (QrcSettings?) -> Boolean {
  override fun invoke(settings: QrcSettings?): Boolean = settings?.secondaryFeatureSettings()?.checkoutEnabled == true
}
