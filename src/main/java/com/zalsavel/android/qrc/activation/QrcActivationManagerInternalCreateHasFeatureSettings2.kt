/*
 * Returns true when the settings carry secondary feature settings; null settings yield false.
 */
package com.zalsavel.android.qrc.activation

import settings.QrcSettings

object QrcActivationManagerInternalCreateHasFeatureSettings2 : (QrcSettings?) -> Boolean {
  override fun invoke(settings: QrcSettings?): Boolean = settings?.secondaryFeatureSettings() != null
}
