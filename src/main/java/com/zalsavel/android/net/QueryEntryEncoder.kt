/*
 * Renders a query entry as key=value, with both key and value passed through encode.
 */
package com.zalsavel.android.net

import http.encode

internal object QueryEntryEncoder : (Map.Entry<String, String>) -> CharSequence {

    override fun invoke(entry: Map.Entry<String, String>): CharSequence {
        return "${entry.key.encode()}=${entry.value.encode()}"
    }
}
