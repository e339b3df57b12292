/*
 * One class plays three roles picked by classId, and all of them share the name set once in init.
 * It labels a pipeline phase, stops emoji processing at text equal to name, or sends clientId and
 * name as HTTP Basic credentials.
 */
package io.ktor.util.pipeline

import android.text.TextUtils
import android.util.Base64

import androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback
import androidx.emoji2.text.TypefaceEmojiRasterizer

import io.reactivex.rxjava3.exceptions.CompositeException

import java.util.Collections

import kotlin.jvm.internal.Intrinsics

import net.openid.appauth.ClientAuthentication
import net.openid.appauth.internal.UriUtil

// classId selects the role of this instance: 0 pipeline phase, 1 emoji callback, 2 client secret authentication.
class PipelinePhase(name: String?, @JvmField val classId: Int) :
    EmojiProcessCallback, ClientAuthentication {
    /**
     * Assigned only in init; every role reads it, none changes it.
     */
    @JvmField
    val name: String?

    init {
        // Only id 1 accepts a null name; id 0 and any unlisted id fail on null through Kotlin's
        // parameter check.
        when (classId) {
            1 -> this.name = name
            2 -> {
                CompositeException.WrappedPrintStream.checkNotNull(name, "mClientSecret cannot be null")
                this.name = name
            }
            else -> {
                Intrinsics.checkNotNullParameter(name, "name")
                this.name = name
            }
        }
    }

    /**
     * Both parts are form-url-encoded before the colon join, and NO_WRAP keeps the Base64 on one
     * header line; clientId "id" with name "s" gives "Basic aWQ6cw==".
     */
    override fun getRequestHeaders(clientId: String): Map<String?, String?> {
        return Collections.singletonMap(
            "Authorization",
            "Basic " + Base64.encodeToString(
                (UriUtil.formUrlEncodeValue(clientId)
                        + ":"
                        + UriUtil.formUrlEncodeValue(name)).toByteArray(),
                Base64.NO_WRAP
            )
        )
    }

    override fun getRequestParameters(clientId: String): Map<String?, String?>? {
        // Credentials go only in the header, so no request parameters are added.
        return null
    }

    override fun getResult(): Any {
        return this
    }

    override fun handleEmoji(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        emojiMetadata: TypefaceEmojiRasterizer
    ): Boolean {
        // True lets processing continue past spans that differ from name; a match ends it with
        // false.
        return if (!TextUtils.equals(
                charSequence.subSequence(start, end),
                name
            )
        ) {
            true
        } else {
            val cacheHitMask = 0x3
            val cachedResultMask = 0x4

            val existingCache = emojiMetadata.mCache
            // Keeps the low two bits and sets 0x4, so an mCache of 11 becomes (11 and 3) or 4 = 7.
            emojiMetadata.mCache = existingCache and cacheHitMask or cachedResultMask
            return false
        }
    }

    override fun toString(): String {
        return when (classId) {
            // Only id 0 gets this form, so name "x" prints Phase('x').
            0 -> "Phase('" + name + "')"
            else -> super.toString()
        }
    }
}
