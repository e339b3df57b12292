/*
 * Declares one private hardware version constant, visible only inside this file.
 */
package com.fenvevo.merchant.reader.helpers

private const val SOLO_LITE_HARDWARE_VERSION = "U1DT3NA00-CN"
