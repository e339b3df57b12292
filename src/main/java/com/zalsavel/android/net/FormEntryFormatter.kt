/*
 * Renders an entry as unencoded key=value; a null value prints as null.
 */
package com.zalsavel.android.net

internal object FormEntryFormatter : (Map.Entry<String, Any?>) -> CharSequence {

    override fun invoke(entry: Map.Entry<String, Any?>): CharSequence {
        return "${entry.key}=${entry.value}"
    }
}
