/*
 * Reports whether the running process name ends with a suffix that is built at run time from a
 * packed character table rather than stored as a literal. The name comes from
 * Application.getProcessName on API 28 and later, or from ActivityThread.currentProcessName
 * through reflection on older releases. decode then rebuilds the suffix by resolving three helper
 * methods through MethodLookup, trying a cache by id first. Each table char is turned into a long
 * and then into one output char. The four companion counters are shared mutable state that every
 * call rewrites.
 */
package com.stripe.stripeterminal.taptopay

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cipher.reflect.MethodLookup
import com.cipher.stream.Counter2
import java.lang.reflect.Method

abstract class TapToPay {
    companion object {
        private val TAG = TapToPay::class.simpleName
        /**
         * Bookkeeping counters kept between 0 and 127 by the modulo-128 updates. Each update is
         * computed from another counter, so their values depend on the history of earlier calls.
         */
        private var decodeState = 0
        private var decodeSeed = 1
        private var processSeed = 1
        private var processState = 0
        /**
         * Packed source for decode. A call reads length entries starting at offset, so offset plus
         * length must stay within these 15 entries or the array read throws.
         */
        private var encodedChars = charArrayOf(
            '\u371c', '\u9bb0', '\u6e98', '\u31fb', '\u84db', '\u572f', '\u3a1d', '\u8d11',
            '\u506f', '\u235b', '\uf7a0', '\u5a9e', '\u2dea', '\uf0e6', '\u43d9'
        )
        /**
         * Fixed value passed to the mixing helper for every character, next to the caller's key.
         */
        private var decodeKey = 3677993482816600396L

        /**
         * Used to detect if the current process is a tap to pay process.
         */
        @JvmStatic
        fun isInTapToPayProcess(): Boolean {
            // The shared counters are updated before any work is done; processSeed then decides
            // which branch getCurrentProcessName takes.
            val step = processState + 79
            processSeed = step % 128
            // Any exception thrown inside, such as a failed reflective call, a bad cast or a
            // missing decoded value, becomes false through getOrElse below.
            return runCatching {
                if (step % 2 == 0) {
                    getCurrentProcessName()
                    throw NullPointerException()
                }
                // A null process name is replaced with an empty string so the suffix test below
                // can still run.
                val processName = getCurrentProcessName() ?: ""
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val decoded = arrayOfNulls<Any>(1)
                // The length and start offset come from platform calls on the current thread and
                // gravity values, and the key comes from the global action key timeout. The result
                // is written to decoded[0].
                decode(
                    (actionKeyTimeout.compareTo(0L) + 41614).toChar(),
                    (Process.myTid() shr 22) + 15,
                    Gravity.getAbsoluteGravity(0, 0),
                    decoded
                )
                // intern returns the pooled copy of the decoded string; the match itself is a
                // plain suffix test.
                processName.endsWith((decoded[0] as String).intern())
            }.getOrElse {
                processSeed = (processState + 65) % 128
                false
            }
        }

        @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
        private fun getCurrentProcessName(): String? {
            // Application.getProcessName only exists from API 28, so older devices take the
            // reflective path below.
            if (Build.VERSION.SDK_INT >= 28) {
                val step = processSeed + 69
                processState = step % 128
                val currentProcessName: String
                if (step % 2 != 0) {
                    currentProcessName = Application.getProcessName()
                    97 / 0
                } else {
                    currentProcessName = Application.getProcessName()
                }
                processState = (processSeed + 5) % 128
                return currentProcessName
            }
            // Reads the hidden static ActivityThread.currentProcessName. Any failure in the
            // lookup, access or invocation returns null instead of throwing.
            return try {
                Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName")
                    .invoke(null) as String?
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] through reflectively
         * resolved helpers and stores the resulting string in `out[0]`.
         */
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // First pass: each table char is widened into a long by one helper. A second helper
            // then mixes that long with its position, decodeKey and the caller's key and stores
            // the result in values.
            val counter = Counter2()
            val values = LongArray(length)
            counter.index = 0
            decodeState = (decodeSeed + 121) % 128
            try {
                // This loop ends only if the advance helper increases counter.index. The helper
                // receives the counter as both of its arguments.
                while (counter.index < length) {
                    val position = counter.index
                    decodeState = (decodeSeed + 87) % 128
                    val encoded = encodedChars[offset + position]
                    // Each helper is looked up by its numeric id in a cache and is resolved
                    // through findMethod only on a cache miss. It is then invoked statically with
                    // a null receiver.
                    val expand = (MethodLookup.cachedMethod(1653487691)
                        ?: MethodLookup.findMethod(
                            23975 - (Process.myTid() shr 22),
                            (3543 - Drawable.resolveOpacity(0, 0)).toChar(),
                            68 - AndroidCharacter.getMirror('0').code,
                            1481264942, false, "c",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )) as Method
                    // The boxed result is unboxed by the cast, so a helper that returns any other
                    // type makes this line throw.
                    val expanded = expand.invoke(null, encoded.code) as Long
                    val mix = (MethodLookup.cachedMethod(2116958863)
                        ?: MethodLookup.findMethod(
                            42324 - View.combineMeasuredStates(0, 0),
                            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 29864).toChar(),
                            37 - (Process.myTid() shr 22),
                            1156206058, false, "a",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )) as Method
                    values[position] = mix.invoke(null, expanded, position.toLong(), decodeKey, key.code) as Long
                    val advance = (MethodLookup.cachedMethod(-159515319)
                        ?: MethodLookup.findMethod(
                            27582 - TextUtils.getOffsetBefore("", 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            20 - Color.red(0),
                            -860255700, false, "e",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )) as Method
                    advance.invoke(null, counter, counter)
                }
                // Second pass: resets the counter and keeps the low 16 bits of each long as a
                // char, first through toInt and then through toChar.
                val chars = CharArray(length)
                counter.index = 0
                decodeState = (decodeSeed + 119) % 128
                while (counter.index < length) {
                    val position = counter.index
                    val step = decodeState + 97
                    decodeSeed = step % 128
                    if (step % 2 == 0) {
                        chars[position] = values[position].toInt().toChar()
                        val advance = (MethodLookup.cachedMethod(-159515319)
                            ?: MethodLookup.findMethod(
                                27582 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                19 - KeyEvent.getModifierMetaStateMask().toByte(),
                                -860255700, false, "e",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )) as Method
                        advance.invoke(null, counter, counter)
                        throw NullPointerException()
                    }
                    chars[position] = values[position].toInt().toChar()
                    val advance = (MethodLookup.cachedMethod(-159515319)
                        ?: MethodLookup.findMethod(
                            27582 - ExpandableListView.getPackedPositionType(0L),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 20,
                            -860255700, false, "e",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )) as Method
                    advance.invoke(null, counter, counter)
                }
                // out[0] is assigned only after both passes finish, so a failure leaves the
                // caller's slot untouched.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Reflective failures surface the helper's own exception
                throw e.cause ?: e
            }
        }
    }
}
