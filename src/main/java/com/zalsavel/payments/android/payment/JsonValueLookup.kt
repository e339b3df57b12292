/*
 * Turns a key name into a pair of that name and its JSON value as text.
 */
package com.zalsavel.payments.android.payment

import org.json.JSONObject

internal class JsonValueLookup(private val json: JSONObject) : Function1<String, Pair<String, String>> {
    override fun invoke(name: String) =
        name to json.get(name).toString()
}
