/*
 * Implements both BundleWriter and BundleReader over one Bundle held by a @Singleton instance, so
 * everything put stays until clearBundle empties it.
 */
package com.fenvevo.merchant.reader.tracking

import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BundleWrapper @Inject constructor() : BundleWriter, BundleReader {

    val args = Bundle()
    override fun clearBundle() {
        args.clear()
    }

    override val bundle: Bundle
        get() = args

    override fun getInt(key: String) : Int {
        // A missing key returns -1, not 0.
        return args.getInt(key, -1)
    }

    override fun getString(key: String) : String {
        // A missing or null string comes back as an empty string.
        return args.getString(key) ?: ""
    }

    override fun putInt(key: String, value: Int) {
        args.putInt(key, value)
    }

    override fun putString(key: String, value: String?) {
        args.putString(key, value)
    }
}
