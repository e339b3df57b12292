package co.galvotor.kiosk.util

/**
 * Plain HashMap with no locking; concurrent callers of cache() or evict() can corrupt it.
 */
val store = HashMap<String, CacheEntry>()

suspend fun <T> cache(period: Long, key: String, provider: suspend () -> T): T {
    // An entry whose expiry equals the current time counts as stale and is refetched.
    if (store[key] != null && store[key]!!.expires > System.currentTimeMillis()) {
        @Suppress("UNCHECKED_CAST")
        return store[key]!!.data as T
    }

    // Nothing is stored if provider throws, so the next call retries.
    return provider().also {
        store[key] = CacheEntry(System.currentTimeMillis() + period, it as Any)
    }
}

/**
 * A null key clears every entry.
 */
fun evict(key: String? = null) {
    if (key != null) {
        store.remove(key)
    } else {
        store.clear()
    }
}
