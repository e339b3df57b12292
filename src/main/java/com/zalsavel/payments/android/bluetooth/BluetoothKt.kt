/*
 * Lazily creates the Bluetooth logger through Log.create on first access.
 */
package com.zalsavel.payments.android.bluetooth

import com.zalsavel.android.commons.util.Log

internal val Bluetooth: Log by lazy {
    Log.create("Bluetooth")
}
