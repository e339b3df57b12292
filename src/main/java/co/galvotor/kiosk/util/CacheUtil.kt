package co.galvotor.kiosk.util

/**
 * Plain HashMap; cache() and evict() access it only while synchronized on the map itself.
 */
val store = HashMap<String, CacheEntry>()

suspend fun <T> cache(period: Long, key: String, provider: suspend () -> T): T {
    // An entry whose expiry equals the current time counts as stale and is refetched.
    val entry = synchronized(store) { store[key] }
    if (entry != null && entry.expires > System.currentTimeMillis()) {
        @Suppress("UNCHECKED_CAST")
        return entry.data as T
    }

    // Nothing is stored if provider throws, so the next call retries.
    return provider().also {
        synchronized(store) { store[key] = CacheEntry(System.currentTimeMillis() + period, it as Any) }
    }
}

/**
 * A null key clears every entry.
 */
fun evict(key: String? = null) {
    synchronized(store) {
        if (key != null) {
            store.remove(key)
        } else {
            store.clear()
        }
    }
}
