package com.zalsavel.android.net

import http.HeaderBuilder
import java.util.Locale

/**
 * A class representing HTTP request header.
 * The header name is used as the key/a map and case insensitive,
 * and the header value is treated as a list of values as some common HTTP headers
 * (e.g. x-forwarded-for) can have multiple values.
 */
class Headers : HashMap<String, MutableList<String>>() {

    override fun putAll(from: Map<out String, MutableList<String>>) {
        // Entries with a null key are dropped
        val nullFreeFrom = from.filterKeys { it != null }
        super.putAll(nullFreeFrom)
    }

    override fun containsKey(key: String): Boolean {
        // Name lookup ignores case: both sides are lowercased with the English locale, so "accept"
        // matches "Accept" in any device locale.
        return mapKeys { it.key.lowercase(Locale.ENGLISH) }.containsKey(key.lowercase(Locale.ENGLISH))
    }

    override fun containsValue(value: MutableList<String>): Boolean {
        return super.containsValue(value)
    }

    override fun getOrDefault(
        key: String,
        defaultValue: MutableList<String>
    ): MutableList<String> {
        return super.getOrDefault(key, defaultValue)
    }

    override fun put(key: String, value: MutableList<String>): MutableList<String>? {
        return super.put(key, value)
    }

    override fun putIfAbsent(key: String, value: MutableList<String>): MutableList<String>? {
        return super.putIfAbsent(key, value)
    }

    override fun remove(key: String): MutableList<String>? {
        return super.remove(key)
    }

    override fun get(key: String): MutableList<String>? {
        // Same case-insensitive lookup as containsKey; if stored names differ only in case,
        // mapKeys keeps the later entry in iteration order.
        return mapKeys { it.key.lowercase(Locale.ENGLISH) }[key.lowercase(Locale.ENGLISH)]
    }

    override fun remove(key: String, value: MutableList<String>): Boolean {
        return super.remove(key, value)
    }

    /**
     * Add one header, keeping the original casing of the header name.
     *
     * @param builder the header builder function.
     */
    fun header(builder: HeaderBuilder.() -> Unit) {
        val header = HeaderBuilder().apply(builder)
        val headerName = header.name
        val headerValue = header.value
        when {
            // The value is appended to the list stored under this name, matched ignoring case, so a
            // repeated header keeps every value instead of replacing it.
            containsKey(headerName) -> get(headerName)?.add(headerValue)

            else -> this[headerName] = mutableListOf(headerValue)
        }
    }
}
