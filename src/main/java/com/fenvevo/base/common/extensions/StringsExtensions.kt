/*
 * String extensions for hashing, recognising link schemes, lenient JSON parsing through Gson or
 * Moshi and normalising spaces; each function stands alone and shares no state.
 */
package com.fenvevo.base.common.extensions

import com.bumptech.glide.d_2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.security.MessageDigest

/**
 * Hashes the default-charset bytes and appends each digest byte as two lowercase hex digits, so
 * the result is always 64 characters.
 */
val String.SHA256Digest: String
get() { val bytes = this.toByteArray()
val digest = MessageDigest.getInstance("SHA-256")
    return digest.digest(bytes).fold("", { str, it -> str + "%02x".format(it) })
}

fun String.isHttpUrl(): Boolean {
    val httpRegex = "^http[s]*://"
    val regex = httpRegex.toRegex()
    return regex.containsMatchIn(this)
}

fun String.isMailtoUrl(): Boolean {
    val mailtoRegex = "mailto:"
    return this.startsWith(mailtoRegex)
}

fun String.isSmsUrl(): Boolean {
    val smsRegex = "sms://"
    return this.startsWith(smsRegex)
}

/**
 * The anonymous TypeToken keeps T's generic arguments; a JsonSyntaxException goes to d_2.h and
 * yields null.
 */
inline fun <reified T> String?.parseJsonFromGson(gson: Gson): T? {
    return try {
        this.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }
    } catch (e: JsonSyntaxException) {
        d_2.h(e.message)
        null
    }
}

inline fun <reified T> String.parseJsonFromMoshi(moshi: Moshi): T? {
    return try {
        val type =
            moshi.newBuilder().build().adapter(T::class.java).fromJson(this)
        type
    } catch (e: IOException) {
        d_2.h(e.message)
        null
    }
}

/**
 * Builds an adapter for the parameterized List<T>, so malformed or mismatched JSON yields null
 * instead of throwing.
 */
inline fun <reified T> String?.parseJsonListFromMoshi(moshi: Moshi): List<T>? {
    return try {
        val type = moshi.newBuilder().build().adapter<List<Any>>(
            Types.newParameterizedType(
                List::class.java,
                T::class.java
            )
        ).fromJson(this)
        type as List<T>?
    } catch (e: IOException) {
        null
    } catch (e: JsonDataException) {
        null
    }
}

fun String.replaceNonBreakingSpaceForSpaceString(): String = this.replace("\u00A0", " ")
