/*
 * Compares dotted four-part version strings by packing each into one integer, so later versions
 * compare higher.
 */
package com.fenvevo.merchant.reader.offline.utils

import kotlin.text.Regex

internal object OfflineStringUtils {

    private const val SOFTWARE_VERSION_REGEX = "^\\d+\\.\\d+\\.\\d+\\.\\d+$"

    /**
     * @returns `true` if [currentVersion] is greater or equal to a [referenceVersion] else `false.`
     */
    fun isGreaterOrEqualToSoftwareVersion(referenceVersion: String, currentVersion: String): Boolean {
        // Only currentVersion is checked against the format, so a current version like 1.2.3 fails
        // the regex and yields false.
        return if (currentVersion.matches(Regex(SOFTWARE_VERSION_REGEX))) {
            convertSemanticVerToInt(currentVersion) >= convertSemanticVerToInt(referenceVersion)
        } else {
            false
        }
    }

    private fun convertSemanticVerToInt(semanticVersion: String): Int {
        val splits = semanticVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return ((splits[0].toInt() shl 24)
                + (splits[1].toInt() shl 16)
                + (splits[2].toInt() shl 8)
                + (splits[3].toInt() shl 0))
    }
}
