/*
 * Returns the requested name paired with its block; getJSONObject throws JSONException when the
 * key is missing or not an object.
 */
package com.zalsavel.payments.android.readers.configuration

import org.json.JSONObject

internal class CommandBlockLookup(
    private val commandsObject: JSONObject
) : (String) -> Pair<String, JSONObject> {
    override fun invoke(name: String): Pair<String, JSONObject> {
        return name to commandsObject.getJSONObject(name)
    }
}
