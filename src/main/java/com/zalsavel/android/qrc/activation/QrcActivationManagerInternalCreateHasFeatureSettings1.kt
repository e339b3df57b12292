/*
 * Returns true when the settings carry primary feature settings; null settings yield false.
 */
package com.zalsavel.android.qrc.activation

import settings.QrcSettings

object QrcActivationManagerInternalCreateHasFeatureSettings1 : (QrcSettings?) -> Boolean {
  override fun invoke(settings: QrcSettings?): Boolean = settings?.primaryFeatureSettings() != null
}
