/*
 * Stores JSON object members in a LinkedHashMap, so toString prints them in insertion order as
 * "key":value pairs.
 */
package com.zalsavel.android.serialization

import json.JsonValue

@Suppress("unused")
class JsonObject : JsonValue() {

	val entries: LinkedHashMap<String, JsonValue> = LinkedHashMap()
	/**
	 * keys, values and mappings are live views of entries, not copies.
	 */
	val keys = entries.keys
	val values = entries.values
	val mappings = entries.entries

	override fun toString(): String {
		return entries.entries.joinToString(",", "{", "}") { "${"\""}${it.key}${"\":"}${it.value}" }
	}
}
