/*
 * Holds a cached value with its expiry time in epoch milliseconds.
 */
package co.galvotor.kiosk.util

data class CacheEntry(val expires: Long, val data: Any)
