/*
 * Builds Translators from a map of translation keys to string resource ids. Load parses the map
 * once from an XML resource and reuses it after that.
 */
package com.zalsavel.payments.android.readers.core

import android.content.Context
import co.galvotor.kiosk.R
import com.zalsavel.android.commons.auth.MutableUserConfigState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import java.io.IOException
import o5.Translator
import org.xmlpull.v1.XmlPullParser

/**
 * Dynamic translations, mapping translation keys to string resource ids.
 */
internal interface Translations {

    enum class LocaleSource {
        Account,
        Device,
    }

    object Loader {
        /**
         * Volatile makes a finished map visible to other threads. Two threads that both find it
         * null may each parse the XML, and the last write stays.
         */
        @Volatile
        private var cache: Map<String, Int>? = null
        /**
         * Every call returns a new Translator on the main events loop, but all of them share the
         * cached map.
         */
        fun load(context: Context, state: MutableUserConfigState): Translator {
            val eventLoop = EventsLoop.main
            // use closes the XML parser once parsing ends, whether it succeeds or fails.
            val translations = cache ?: context.resources.getXml(R.xml.dynamic_translations).use { xml ->
                @Suppress("TooGenericExceptionCaught", "SwallowedException")
                try {
                    // Each element is the same parser, moved forward by one event. The sequence is
                    // lazy, so attributes are read while the parser still sits on that tag, before
                    // the next call to next.
                    generateSequence { if (xml.next() == XmlPullParser.END_DOCUMENT) null else xml }
                        .filter { it.eventType == XmlPullParser.START_TAG && it.name == "item" }
                        .mapNotNull {
                            val key = it.getAttributeValue(null, "key")
                            val value = it.getAttributeValue(null, "value")
                            // Only item tags with both attributes and an @-prefixed value count.
                            // For example, value "@42" maps to 42, while "abc" or "@x" are
                            // skipped. For duplicate keys, toMap keeps the last one.
                            if (key == null || value == null || !value.startsWith("@")) {
                                null
                            } else {
                                try {
                                    key to value.removePrefix("@").toInt()
                                } catch (e: NumberFormatException) {
                                    null
                                }
                            }
                        }
                        .toMap()
                } catch (ex: IOException) {
                    Log.tag("Translations").error("Error reading dynamic translations", ex)
                    // A read failure yields an empty map. That map is cached too, so later calls
                    // do not retry.
                    emptyMap<String, Int>()
                }
            }.also {
                cache = it
            }

            return Translator(context, state, translations, eventLoop)
        }
    }
}
