/*
 * Supplies the current wall-clock time in milliseconds through an injectable class.
 */
package com.fenvevo.merchant.reader.offline.utils

import javax.inject.Inject

class OfflineTimestampProvider @Inject constructor() {
  val currentTimeMillis: Long
    get() = System.currentTimeMillis()
}
