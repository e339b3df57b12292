/*
 * True only when primary feature settings exist with checkoutEnabled true; any null gives false.
 */
package com.zalsavel.android.qrc.activation

import settings.QrcSettings

object QrcActivationManagerInternalCreateIsFeatureCheckoutEnabled1 : (QrcSettings?) -> Boolean {
  override fun invoke(settings: QrcSettings?): Boolean = settings?.primaryFeatureSettings()?.checkoutEnabled == true
}
