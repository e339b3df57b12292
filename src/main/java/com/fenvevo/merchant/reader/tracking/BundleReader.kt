/*
 * Read side of the shared bundle, exposing the bundle and typed lookups.
 */
package com.fenvevo.merchant.reader.tracking

import android.os.Bundle

interface BundleReader {
    val bundle: Bundle
    fun getInt(key: String): Int
    fun getString(key: String): String
}
