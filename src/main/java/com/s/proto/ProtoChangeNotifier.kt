/*
 * Serializes a Wire Message to bytes, writes them through ProtoPipe to the AttributeReader
 * delegate on the given coroutine context, and then calls notifyChange on the delegate's
 * configured uri. The Message method that produces the bytes is found by reflection. Its name is
 * built at run time by decodeString from CIPHER_TABLE, a per-character flag string, and rotation,
 * reversal and shift parameters. Each character step in decodeString calls a static method that it
 * gets from MethodLookup, first through getCached with a fixed key and, if that returns null,
 * through load.
 */
package com.s.proto

import android.content.Context
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.s.reflect.MethodLookup
import com.s.util.IndexCounter
import com.squareup.wire.Message

import java.lang.reflect.Method

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

/**
 * Writes [Message]s through a delegate and notifies observers of the configured uri.
 */
@Suppress("KDocUnresolvedReference")
class ProtoChangeNotifier<T : Message<T, *>>(
    private val context: Context,
    private val coroutineContext: CoroutineContext,
    private val delegate: AttributeReader,
) {

    /**
     * Writes [T] in [delegate] on [coroutineContext] and triggers a [ContentResolver.notifyChange]
     * with [delegate.config().uri].
     *
     * @return true on success, false if any step fails
     */
    suspend fun notifyChanged(message: T): Boolean {
        // Any exception from serializing, writing or notifying becomes false, and notifyChange
        // runs only after the write has finished.
        return runCatching {
            // Only the write moves to coroutineContext; notifyChange runs on the caller's context.
            withContext(coroutineContext) {
                ProtoPipe.write(delegate, toBytes(message))
            }
            // A null observer means no observer is left out of the notification.
            context.contentResolver.notifyChange(delegate.config().uri, null)
            true
        }.getOrDefault(false)
    }

    private companion object {
        /**
         * Source characters for decodeString. Each one is mapped through a looked-up method before
         * any slicing.
         */
        private val CIPHER_TABLE = charArrayOf('\u5111', '\u514a', '\u514b', '\u514a', '\u514a', '\u5147')

        /** Serializes [message] through a [Message] method resolved by reflection. */
        fun <T : Message<T, *>> toBytes(message: T): ByteArray {
            // Reflection failures are rethrown as their cause, so an exception thrown inside an
            // invoked method surfaces instead of its InvocationTargetException wrapper.
            try {
                // One-slot array that decodeString fills with the resulting method name.
                val name = arrayOfNulls<Any>(1)
                // Takes all six table characters from index 0, with no shift or rotation and no
                // reversal. The flag string chooses, position by position, which of two methods
                // transforms each character.
                decodeString(intArrayOf(0, 6, 0, 0), false, "\u0001\u0001\u0001\u0000\u0001\u0001", name)
                // getMethod with no parameter types resolves a public no-argument method. A return
                // value that is not a ByteArray fails the cast.
                return Message::class.java.getMethod(name[0] as String).invoke(message) as ByteArray
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Decodes a string from [CIPHER_TABLE] using [params] (start, length, shift, rotation),
         * the per-character [mask] and the [reverse] flag, and stores it in `out[0]`.
         */
        fun decodeString(params: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            try {
                // ISO-8859-1 maps each mask character to exactly one byte, so flags[i] lines up
                // with character i. A null mask skips the per-character stage.
                val flags = mask?.toByteArray(Charsets.ISO_8859_1)
                val counter = IndexCounter()
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                // A fresh, mapped copy of CIPHER_TABLE is built on every call.
                val table = CharArray(CIPHER_TABLE.size)
                for (i in CIPHER_TABLE.indices) {
                    var method: Any? = MethodLookup.getCached(-459625831)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.load(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 48677,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 25,
                            -564208132, false, "m", arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    // The method is invoked statically with each table character's code, and its
                    // Char result takes that character's place.
                    table[i] = (method as Method).invoke(null, CIPHER_TABLE[i].code) as Char
                }
                var chars = CharArray(length)
                // Needs start + length to be no more than the table size. Otherwise arraycopy
                // throws, and the catch rethrows that exception.
                System.arraycopy(table, start, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    counter.index = 0
                    // The first character is transformed with 0 as its second argument. After
                    // that, previous holds the last decoded character, so each output depends on
                    // the one before it.
                    var previous = '\u0000'
                    while (counter.index < length) {
                        val i = counter.index
                        val current = chars[i]
                        // Flag 1 selects one two-argument method and any other value selects the
                        // other; both receive (current, previous). The mask must be at least
                        // length bytes long.
                        if (flags[i].toInt() == 1) {
                            var method: Any? = MethodLookup.getCached(1321014358)
                            if (method == null) {
                                val first = 4457 - TextUtils.indexOf("", '0', 0)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val second = (28749 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                val third = TextUtils.indexOf("", '0', 0) + 58
                                method = MethodLookup.load(
                                    first, second, third, 1954112307, false, "k",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            decoded[i] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            var method: Any? = MethodLookup.getCached(1240463037)
                            if (method == null) {
                                val first = View.MeasureSpec.getSize(0) + 23665
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                val third = MotionEvent.axisFromString("") + 19
                                method = MethodLookup.load(
                                    first, second, third, 1932231128, false, "l",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                                )
                            }
                            decoded[i] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // previous comes from the decoded output, not from the input character.
                        previous = decoded[counter.index]
                        // The loop ends only if the method invoked with counter advances
                        // counter.index.
                        var method: Any? = MethodLookup.getCached(-1877123639)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = 27095 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val second = TextUtils.getOffsetAfter("", 0).toChar()
                            val complex = TypedValue.complexToFloat(0)
                            method = MethodLookup.load(
                                first, second,
                                (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 18,
                                -1428608340, false, "r",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        // advances the counter
                        (method as Method).invoke(null, counter, counter)
                    }
                    chars = decoded
                }
                // Moves the first rotation characters to the end. For example, with length 6 and
                // rotation 2, split is 4 and abcdef becomes cdefab. Needs rotation to be no more
                // than length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, so the two steps don't commute.
                if (reverse) {
                    val reversed = CharArray(length)
                    counter.index = 0
                    while (counter.index < length) {
                        val i = counter.index
                        reversed[i] = chars[length - i - 1]
                        counter.index = i + 1
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    counter.index = 0
                    while (counter.index < length) {
                        val i = counter.index
                        // Subtracts params[2], which equals shift. For example, a shift of 3 turns
                        // 'd' into 'a'.
                        chars[i] = chars[i] - params[2]
                        counter.index = i + 1
                    }
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Errors from the lookups and invocations are unwrapped the same way as in
                // toBytes.
                throw e.cause ?: e
            }
        }
    }
}
