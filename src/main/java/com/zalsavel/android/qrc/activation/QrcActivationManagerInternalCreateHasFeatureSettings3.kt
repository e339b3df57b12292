/*
 * Returns true when the settings carry tertiary feature settings; null settings yield false.
 */
package com.zalsavel.android.qrc.activation

import settings.QrcSettings

object QrcActivationManagerInternalCreateHasFeatureSettings3 : (QrcSettings?) -> Boolean {
  override fun invoke(settings: QrcSettings?): Boolean = settings?.tertiaryFeatureSettings() != null
}
