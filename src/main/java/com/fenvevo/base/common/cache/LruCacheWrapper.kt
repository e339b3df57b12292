/*
 * Abstract wrapper over android.util.LruCache, sized to 10 entries unless told otherwise, with
 * get, set, eviction and snapshot calls; subclasses only fix the key and value types.
 */
package com.fenvevo.base.common.cache

import android.util.LruCache

abstract class LruCacheWrapper<T : Any, R>(
    capacity: Int = 10,
) {
    private val cache = LruCache<T, R>(capacity)

    fun evict(key: T): R {
        return cache.remove(key)
    }

    fun evictAll() {
        cache.evictAll()
    }

    fun get(key: T): R? {
        return cache[key]
    }

    fun set(key: T, value: R) {
        cache.put(key, value)
    }

    fun getSnapshot(): MutableMap<T, R> {
        return cache.snapshot()
    }
}
