/*
 * Lazily derives the scanner logger by indexing the Bluetooth logger with "Scanner".
 */
package com.zalsavel.payments.android.bluetooth

import com.zalsavel.android.commons.util.Log

internal val BluetoothScanner: Log by lazy {
    Bluetooth["Scanner"]
}
