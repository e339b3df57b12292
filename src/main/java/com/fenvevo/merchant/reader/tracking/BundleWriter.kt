/*
 * Write side of the shared bundle: typed puts plus a clear.
 */
package com.fenvevo.merchant.reader.tracking

interface BundleWriter {
    fun putInt(key: String, value: Int)
    fun putString(key: String, value: String?)
    fun clearBundle()
}
