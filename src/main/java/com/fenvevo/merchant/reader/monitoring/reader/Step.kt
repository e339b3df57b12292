/*
 * Firmware download stages, where each name becomes the step tag value.
 */
package com.fenvevo.merchant.reader.monitoring.reader

sealed class Step(val name: String) {
    object Start : Step("start")
    object Success : Step("success")
    object Failed : Step("failed")
}
