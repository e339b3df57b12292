/*
 * Builds the localized labels used for currency-conversion text: pay-in-currency, exchange rate,
 * markup and disclosure. Each label hands a string resource and its format arguments to
 * LocalizedMessage and compares by its constructor fields, so labels built from equal arguments
 * are equal. Disclosure picks its resource from a DisclosureMode: messageIdFor decodes a method
 * name with lookupName, invokes that method on the mode to get an Int, and maps the Int through a
 * table that DisclosureModeIndex fills once in its static initializer. That initializer decodes
 * its own method name with decodeString, which reads the key tables set by initTables, so
 * initTables has to run before any mode is mapped.
 */
package com.s.kp

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cipher.stream.ByteDecoderState
import com.sdk.decoding.CharDecoderState
import com.sdk.messages.LocalizedMessage
import com.sdk.reflect.MethodLookup
import com.stripe.cots.R
import com.stripe.hardware.dcc.DisclosureMode
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.NoWhenBranchMatchedException

/**
 * Serves only as a namespace; the nested label classes are not inner classes, so they need no
 * Labels instance and share no state with it.
 */
class Labels {
    /**
     * Label for pay in currency.
     *
     * @param amount The amount.
     * @param currency The currency code.
     */
    class PayInCurrencyLabel(private val amount: String, private val currency: String) :
        LocalizedMessage(R.string.message_pay_in_currency, amount, currency) {
        /**
         * The resource id is fixed for this class, so only the two format arguments decide
         * equality; ("10.00", "EUR") equals another ("10.00", "EUR") but not ("10.00", "USD").
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PayInCurrencyLabel) return false

            if (amount != other.amount) return false
            if (currency != other.currency) return false

            return true
        }

        /**
         * Hashes the same two fields that equals compares, in the same order, as 31 *
         * amount.hashCode() + currency.hashCode(), so equal labels always hash alike.
         */
        override fun hashCode(): Int {
            var result = amount.hashCode()
            result = 31 * result + currency.hashCode()
            return result
        }

        /**
         * Prints the raw arguments, not the resolved localized text, so no resources are needed to
         * produce it.
         */
        override fun toString(): String {
            return "PayInCurrencyLabel(amount=$amount, currency=$currency)"
        }
    }

    /**
     * Label for exchange rate.
     *
     * @param originalCurrency The original currency code.
     * @param currencyRatio The ratio between the original currency and the target currency.
     * @param targetCurrency The target currency code.
     */
    class ExchangeRate(
        private val originalCurrency: String,
        private val currencyRatio: String,
        private val targetCurrency: String,
    ) : LocalizedMessage(R.string.message_exchange_rate, originalCurrency, currencyRatio, targetCurrency) {
        /**
         * Comparison is positional, so swapping the currencies gives a different label:
         * ExchangeRate("USD", "1.1", "EUR") is not equal to ExchangeRate("EUR", "1.1", "USD").
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExchangeRate) return false

            if (originalCurrency != other.originalCurrency) return false
            if (currencyRatio != other.currencyRatio) return false
            if (targetCurrency != other.targetCurrency) return false

            return true
        }

        /**
         * Folds the three fields in constructor order with the multiplier 31, matching the fields
         * that equals checks.
         */
        override fun hashCode(): Int {
            var result = originalCurrency.hashCode()
            result = 31 * result + currencyRatio.hashCode()
            result = 31 * result + targetCurrency.hashCode()
            return result
        }

        override fun toString(): String {
            return "ExchangeRate(originalCurrency=$originalCurrency, currencyRatio=$currencyRatio, targetCurrency=$targetCurrency)"
        }
    }

    /**
     * Label for mark up.
     *
     * @param isEu selects the EU label instead of the non-EU one.
     * @param markupPercent The mark up percentage.
     */
    class MarkupLabel(private val isEu: Boolean, private val markupPercent: String): LocalizedMessage(if (isEu) {
        /**
         * isEu == true selects the EU wording; false falls through to the non-EU resource below.
         */
        R.string.message_mark_up_eu_label
    } else {
        R.string.message_mark_up_non_eu_label
    }, markupPercent) {
        // isEu takes part in equality because it selects a different resource, so the same percent
        // under the two regions gives two unequal labels.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarkupLabel) return false

            if (isEu != other.isEu) return false
            if (markupPercent != other.markupPercent) return false

            return true
        }

        // Boolean.hashCode differs for true and false, so two labels with the same percent but
        // different regions usually hash to different buckets.
        override fun hashCode(): Int {
            var result = isEu.hashCode()
            result = 31 * result + markupPercent.hashCode()
            return result
        }

        override fun toString(): String {
            return "MarkupLabel(isEu=$isEu, markupPercent=$markupPercent)"
        }
    }

    /**
     * Message for the disclosure.
     *
     * @param mode The mode of the disclosure.
     */
    class Disclosure @Throws(
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    ) constructor(private val mode: DisclosureMode) : LocalizedMessage(messageIdFor(mode)) {
        /**
         * Only the mode is compared; messageIdFor gives the same resource for the same mode, so
         * equal modes mean equal messages.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Disclosure) return false

            return mode == other.mode
        }

        /**
         * Gets its hash by decoding a method name with lookupName from values taken from
         * ViewConfiguration, TextUtils and View calls, then invoking that method with no arguments
         * on the mode and returning the Int it yields. The same mode always reaches the same
         * method, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            val mode = mode
            try {
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val nameEndIndex = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) - 92
                val xorKey = TextUtils.getTrimmedLength("").toByte()
                val additionalXorKey = (View.combineMeasuredStates(0, 0) - 35).toShort()
                val stringStartIndex = 945535310 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val nameStartIndex = 1351411925 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val result = arrayOfNulls<Any>(1)
                lookupName(nameEndIndex, xorKey, additionalXorKey, stringStartIndex, nameStartIndex, result)
                // getMethod finds only a public method with no parameters; the invocation result
                // must be an Int, or the cast throws ClassCastException.
                return DisclosureMode::class.java.getMethod(result[0] as String).invoke(mode) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error; without a cause the caught throwable is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        override fun toString(): String {
            return "Disclosure(mode=$mode)"
        }

        /**
         * Holds the table from the reflected per-mode Int to a small case number, built once when
         * the class is first used and then read by messageIdFor.
         */
        class DisclosureModeIndex {
            companion object {
                /**
                 * Key offset fed to the id method in decodeString; set by initTables.
                 */
                private var keyOffset = 0

                /**
                 * Enables the character-source branch of decodeString.
                 */
                private var useChars = false

                /**
                 * Enables the byte-source branch of decodeString; that branch is tried first and
                 * returns, so it wins when both flags are set.
                 */
                private var useBytes = false

                /**
                 * Key table that decodeString transforms and indexes into; it is null until
                 * initTables runs.
                 */
                private var keyChars: CharArray? = null

                /**
                 * Indexed by the Int that the reflected method returns for a mode; holds 1 to 6
                 * for the modes listed below, and slots left unset stay 0, which messageIdFor
                 * rejects.
                 */
                @JvmField
                val `$SwitchMap$com$stripe$hardware$dcc$DisclosureMode`: IntArray

                /**
                 * initTables must come first: decodeString reads keyChars and keyOffset, and with
                 * keyChars still null the keys!! index below would throw.
                 */
                init {
                    initTables()
                    // Becomes the byteOffset added to each source byte before it indexes the key
                    // table.
                    val offset = KeyEvent.getDeadChar(0, 0) + 127
                    val result = arrayOfNulls<Any>(1)
                    // Only strChars is given and useBytes is true, so the byte branch decodes the
                    // string and returns before the other sources, which are null here, are
                    // touched.
                    decodeString("\u0087\u0086\u0085\u0084\u0083\u0082\u0081", null, offset, null, result)
                    val name = result[0] as String
                    // Sized by the number of constants, so every Int returned by the reflected
                    // method must be below that count or the store below throws
                    // ArrayIndexOutOfBoundsException.
                    val map = IntArray(DisclosureMode.values().size)
                    // Constants missing at runtime are skipped.
                    try {
                        val mode = DisclosureMode.SETUP_FUTURE_USAGE
                        val index: Int
                        try {
                            // Any failure here other than NoSuchFieldError escapes the static
                            // initializer, so the class fails to initialize and every later use of
                            // the table throws.
                            index = DisclosureMode::class.java.getMethod(name).invoke(mode) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Case 1 here is the value that messageIdFor maps to the
                        // setup-future-usage resource; each block below pairs a mode with the next
                        // case number in the same way.
                        map[index] = 1
                    } catch (e: NoSuchFieldError) {
                    }
                    try {
                        val mode = DisclosureMode.INCREMENTAL
                        val index: Int
                        try {
                            index = DisclosureMode::class.java.getMethod(name).invoke(mode) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        map[index] = 2
                    } catch (e: NoSuchFieldError) {
                    }
                    try {
                        val mode = DisclosureMode.EXTENDED
                        val index: Int
                        try {
                            index = DisclosureMode::class.java.getMethod(name).invoke(mode) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        map[index] = 3
                    } catch (e: NoSuchFieldError) {
                    }
                    try {
                        val mode = DisclosureMode.INCREMENTAL_AND_EXTENDED
                        val index: Int
                        try {
                            index = DisclosureMode::class.java.getMethod(name).invoke(mode) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        map[index] = 4
                    } catch (e: NoSuchFieldError) {
                    }
                    try {
                        val mode = DisclosureMode.SETUP_AND_INCREMENTAL_AND_EXTENDED
                        val index: Int
                        try {
                            index = DisclosureMode::class.java.getMethod(name).invoke(mode) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        map[index] = 5
                    } catch (e: NoSuchFieldError) {
                    }
                    try {
                        val mode = DisclosureMode.NONE
                        val index: Int
                        try {
                            index = DisclosureMode::class.java.getMethod(name).invoke(mode) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // NONE gets case 6, which messageIdFor turns into resource id 0, meaning
                        // no disclosure text.
                        map[index] = 6
                    } catch (e: NoSuchFieldError) {
                    }
                    // Published only after all six blocks run, so readers never see a partly
                    // filled table through this field.
                    `$SwitchMap$com$stripe$hardware$dcc$DisclosureMode` = map
                }

                @JvmStatic
                fun initTables() {
                    keyChars = charArrayOf('\u2a96', '\u2a93', '\u2a8d', '\u2a88', '\u2a97', '\u2a80', '\u2a95')
                    keyOffset = -1603065119
                    useChars = true
                    useBytes = true
                }

                /** Decodes a string from one of the given sources into result[0]. */
                @JvmStatic
                private fun decodeString(
                    strChars: String?,
                    byteChars: String?,
                    byteOffset: Int,
                    bytes: IntArray?,
                    result: Array<Any?>
                ) {
                    // null for the call shown, because byteChars is passed as null.
                    val chars = byteChars?.toCharArray()
                    // ISO-8859-1 gives exactly one byte per character for characters up to U+00FF,
                    // so data keeps the source length; Kotlin bytes are signed, so values above
                    // 0x7F become negative before byteOffset is added.
                    val data = strChars?.toByteArray(charset("ISO-8859-1"))
                    val state = ByteDecoderState()
                    // Each key character goes through a reflectively loaded one-Int method into a
                    // fresh array; keyChars itself stays unchanged, so repeated calls start from
                    // the same table.
                    var keys = keyChars
                    if (keys != null) {
                        val decodedKeys = CharArray(keys.size)
                        for (index in keys.indices) {
                            val element = keys[index]
                            val decoded: Char
                            try {
                                // Checks the method cache first and loads only on a miss, so the
                                // load arguments matter only the first time.
                                var method = MethodLookup.getCached(-286614345)
                                if (method == null) {
                                    method = MethodLookup.load(
                                        83159 - Gravity.getAbsoluteGravity(0, 0),
                                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                                        22 - TextUtils.lastIndexOf("", '0', 0), -735122478, false, "h",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                decoded = (method as Method).invoke(null, element.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedKeys[index] = decoded
                        }
                        keys = decodedKeys
                    }
                    // keyOffset passes through another loaded method to give id, which is
                    // subtracted from every output character.
                    val offset = keyOffset
                    val id: Int
                    try {
                        val method = MethodLookup.getCached(-318224735)
                        id = ((method ?: MethodLookup.load(
                            64206 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (49819 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            31 - (ViewConfiguration.getPressedStateDuration() shr 16), -674483772, false, "n",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )) as Method).invoke(null, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Fills the output from the front while reading the source from the back:
                    // output[p] = keys[data[n - 1 - p] + byteOffset] - id, so with n = 7 position
                    // 0 reads data[6] and position 6 reads data[0].
                    if (useBytes) {
                        state.length = data!!.size
                        val other = CharArray(state.length)
                        state.position = 0
                        while (true) {
                            val position = state.position
                            var length = state.length
                            if (position >= length) {
                                result[0] = String(other)
                                return
                            }
                            // Only the local copy is decremented, to form the mirrored index;
                            // state.length stays fixed for the loop test.
                            length--
                            other[position] = (keys!![data[length - position] + byteOffset].code - id).toChar()
                            // The loop never increments position itself, so it ends only because
                            // this call moves state.position forward.
                            try {
                                var method = MethodLookup.getCached(79392215)
                                if (method == null) {
                                    val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    method = MethodLookup.load(
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 36932,
                                        ((if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 1).toChar(),
                                        (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1) + 38,
                                        1048517298, false, "o",
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // Same reversed walk over the character source, except byteOffset is
                    // subtracted from each character code instead of added.
                    if (useChars) {
                        state.length = chars!!.size
                        val other = CharArray(state.length)
                        state.position = 0
                        while (true) {
                            val position = state.position
                            var length = state.length
                            if (position >= length) {
                                result[0] = String(other)
                                return
                            }
                            length--
                            other[position] = (keys!![chars[length - position].code - byteOffset].code - id).toChar()
                            try {
                                var method = MethodLookup.getCached(79392215)
                                if (method == null) {
                                    method = MethodLookup.load(
                                        36932 - View.MeasureSpec.getSize(0),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                        38 - Color.blue(0), 1048517298, false, "o",
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }

                    // Last source option; this loop advances state.position itself rather than
                    // through a loaded method.
                    state.length = bytes!!.size
                    val other = CharArray(state.length)
                    state.position = 0
                    while (true) {
                        var position = state.position
                        var length = state.length
                        if (position >= length) {
                            break
                        }
                        length--
                        other[position] = (keys!![bytes[length - position] - byteOffset].code - id).toChar()
                        position++
                        state.position = position
                    }
                    result[0] = String(other)
                }
            }
        }

        /**
         * Seeds and tables that lookupName reads; they are mutable but are not written by any of
         * the methods here.
         */
        companion object {
            private var seedA = -1820487023

            private var seedB = 1423562193

            private var seedC = -72695111

            private var shortTable: ShortArray? = null

            private var encodedBytes: ByteArray? =
                byteArrayOf(38, 28, -12, 26, 26, -11, 4, 37, -81, -109, -60, 117, -109, -66, -105)

            /** Maps the mode to its message resource, 0 for [DisclosureMode.NONE]. */
            @JvmStatic
            private fun messageIdFor(mode: DisclosureMode): Int {
                val switchMap = DisclosureModeIndex.`$SwitchMap$com$stripe$hardware$dcc$DisclosureMode`
                val index: Int
                try {
                    val length = PointF.length(0.0f, 0.0f)
                    // PointF.length(0, 0) is 0, so nameEndIndex is 0 - 91 = -91.
                    val nameEndIndex = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 91
                    val xorKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toByte()
                    val additionalXorKey = (TextUtils.lastIndexOf("", '0') + 117).toShort()
                    // elapsedRealtime is positive once the device has booted, so stringStartIndex
                    // works out to 945535317; the same holds for nameStartIndex below, giving
                    // 1351411918.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val stringStartIndex =
                        945535316 + (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val elapsedRealtime1 = SystemClock.elapsedRealtime()
                    val nameStartIndex =
                        1351411917 + (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1)
                    val result = arrayOfNulls<Any>(1)
                    lookupName(nameEndIndex, xorKey, additionalXorKey, stringStartIndex, nameStartIndex, result)
                    // The Int returned for the mode is the index into the table built by
                    // DisclosureModeIndex.
                    index = DisclosureMode::class.java.getMethod(result[0] as String).invoke(mode) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Case 6 returns 0 instead of a resource; any other value, including 0 from an
                // unset slot, throws NoWhenBranchMatchedException.
                return when (switchMap[index]) {
                    1 -> R.string.message_disclosure_setup_future_usage
                    2 -> R.string.message_disclosure_incremental_auth
                    3 -> R.string.message_disclosure_extended_auth
                    4 -> R.string.message_disclosure_incremental_extended_auth
                    5 -> R.string.message_disclosure_setup_future_usage_incremental_extended_auth
                    6 -> 0
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            /** Decodes a member name from [encodedBytes] or [shortTable] into result[0]. */
            @JvmStatic
            private fun lookupName(
                nameEndIndex: Int,
                xorKey: Byte,
                additionalXorKey: Short,
                stringStartIndex: Int,
                nameStartIndex: Int,
                result: Array<Any?>
            ) {
                // Builds the name one character at a time in builder, with state tracking the read
                // position, the previous and current character and the count.
                val state = CharDecoderState()
                val builder = StringBuilder()
                val seed = seedB
                var stringLength: Int
                try {
                    var method = MethodLookup.getCached(-2112708056)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.load(
                            35069 - Drawable.resolveOpacity(0, 0),
                            (52990 - View.combineMeasuredStates(0, 0)).toChar(),
                            51 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            -1193880243, false, "s",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // Asks a loaded two-Int method for the length, giving it nameEndIndex and
                    // seedB; a result of -1 means the length must be read from the tables instead.
                    stringLength = (method as Method).invoke(null, nameEndIndex, seed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Is 1 only when the length came from a table; it is later added to the start
                // position, which shifts the first read by one.
                val lengthValue = if (stringLength == -1) 1 else 0
                if (lengthValue != 0) {
                    // Transforms a copy of encodedBytes byte by byte through a loaded method;
                    // encodedBytes itself is left unchanged.
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val decodedBytes = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            val element = bytes[index]
                            val decoded: Byte
                            try {
                                var method = MethodLookup.getCached(1704470292)
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    method = MethodLookup.load(
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 80974,
                                        ((if (elapsedRealtimeNanos < 0L) -1
                                        else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                                        TextUtils.getTrimmedLength("") + 18, 1599885425, false, "x",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                decoded = (method as Method).invoke(null, element.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedBytes[index] = decoded
                        }
                        bytes = decodedBytes
                    }
                    // The copy is non-null exactly when encodedBytes is non-null, so shortTable is
                    // read only when encodedBytes is null.
                    if (bytes != null) {
                        val table = encodedBytes
                        val seedValue = seedC
                        val offset: Int
                        try {
                            var method = MethodLookup.getCached(-2112708056)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodLookup.load(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 35069,
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 52989).toChar(),
                                    50 - Color.blue(0), -1193880243, false, "s",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            // The offset into the table comes from the same loaded two-Int method
                            // used for the first length, this time given nameStartIndex and seedC.
                            offset = (method as Method).invoke(null, nameStartIndex, seedValue) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Reads the length from the raw table (not the transformed copy), masks it
                        // with the constant's low byte, adds the masked seedB and truncates to a
                        // signed byte, so the length lands in -128..127.
                        stringLength =
                            ((table!![offset].toLong() xor 0x364243a854d9d58bL).toInt().toByte() +
                                (seedB.toLong() xor 0x364243a854d9d58bL).toInt()).toByte().toInt()
                    } else {
                        // Same rule over shortTable, truncated to a short, with the index shifted
                        // by the masked seedC.
                        stringLength =
                            ((shortTable!![nameStartIndex + (seedC.toLong() xor 0x364243a854d9d58bL).toInt()]
                                .toLong() xor 0x364243a854d9d58bL).toInt().toShort() +
                                (seedB.toLong() xor 0x364243a854d9d58bL).toInt()).toShort().toInt()
                    }
                }
                // A zero or negative length skips all decoding and leaves builder with no
                // characters.
                if (stringLength > 0) {
                    // Marks the position of the last character to read; the loop reads backwards
                    // through position--, so the name is laid out in reverse in the table.
                    state.position =
                        nameStartIndex + stringLength - 2 + (seedC.toLong() xor 0x364243a854d9d58bL).toInt() + lengthValue
                    val seedValue = seedA
                    val appended: Any?
                    try {
                        var method = MethodLookup.getCached(1187926847)
                        if (method == null) {
                            method = MethodLookup.load(
                                (ViewConfiguration.getTapTimeout() shr 16) + 53038,
                                (60215 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                40 - (ViewConfiguration.getDoubleTapTimeout() shr 16), 2081039450, false, "u",
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                        }
                        // A loaded method produces the first character into state from
                        // stringStartIndex and seedA and returns the builder, to which that
                        // character is then appended.
                        appended = (method as Method).invoke(null, state, stringStartIndex, seedValue, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(state.current)
                    // Each later character is previous + delta, so one wrong character shifts
                    // every character after it.
                    state.previous = state.current
                    var nonNullEncodedBytes = encodedBytes
                    if (nonNullEncodedBytes != null) {
                        val decodedBytes = ByteArray(nonNullEncodedBytes.size)
                        for (index in nonNullEncodedBytes.indices) {
                            decodedBytes[index] =
                                (nonNullEncodedBytes[index].toLong() xor 0x364243a854d9d58bL).toInt().toByte()
                        }
                        nonNullEncodedBytes = decodedBytes
                    }
                    val hasEncodedBytes = if (nonNullEncodedBytes != null) 1 else 0

                    // Starts at 1 because the first character is already appended, so the loop
                    // adds stringLength - 1 more, for stringLength characters in total.
                    state.count = 1
                    while (state.count < stringLength) {
                        if (hasEncodedBytes != 0) {
                            // Reads the raw table byte, masks it with the constant's low byte,
                            // adds additionalXorKey, truncates to a byte and XORs with xorKey to
                            // get the delta.
                            val value =
                                (encodedBytes!![state.position--].toLong() xor 0x364243a854d9d58bL).toInt().toByte()
                            state.current =
                                (state.previous.code + ((value + additionalXorKey).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            // Same delta rule over shortTable, truncated to a short instead of a
                            // byte.
                            val value =
                                (shortTable!![state.position--].toLong() xor 0x364243a854d9d58bL).toInt().toShort()
                            state.current =
                                (state.previous.code + ((value + additionalXorKey).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // Written on every path, even when the length check skipped decoding, so the
                // caller always finds a String in result[0].
                result[0] = builder.toString()
            }
        }
    }
}
