/*
 * Simulates a contactless card reader behind the COTS service interface. Discovery reports one
 * ready reader that carries the serial passed to the constructor. A simulated collect opens
 * SimulatedContactlessPaymentActivity and blocks until a Boolean appears in the shared
 * simulationContinuation flow; either that activity or cancelCollectPaymentMethod supplies it.
 * Eight of the other requests throw IllegalStateException with a message built by one of three
 * companion helpers. Each helper rebuilds a character table through methods found by MethodCache
 * and invoked by reflection, maps cipher characters through that table, and writes the text into a
 * one-element holder array.
 */
package com.stripe.cots.simulator

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.cipher.IndexCursor
import com.protection.cipher.PairCipherState
import com.protection.cipher.PairCursor
import com.protection.reflect.MethodCache
import com.stripe.cots.aidlservice.CotsActivateReaderRequest
import com.stripe.cots.aidlservice.CotsActivateReaderResponse
import com.stripe.cots.aidlservice.CotsCancelCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsCancelCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.CotsChargeAttemptChangedRequest
import com.stripe.cots.aidlservice.CotsChargeAttemptChangedResponse
import com.stripe.cots.aidlservice.CotsCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.CotsCollectPinRequest
import com.stripe.cots.aidlservice.CotsCollectPinResponse
import com.stripe.cots.aidlservice.CotsContactlessResult
import com.stripe.cots.aidlservice.CotsDisconnectReaderRequest
import com.stripe.cots.aidlservice.CotsDisconnectReaderResponse
import com.stripe.cots.aidlservice.CotsDiscoverReaderRequest
import com.stripe.cots.aidlservice.CotsDiscoverReaderResponse
import com.stripe.cots.aidlservice.CotsHandleNonCardPaymentMethodConfirmationRequest
import com.stripe.cots.aidlservice.CotsHandleNonCardPaymentMethodConfirmationResponse
import com.stripe.cots.aidlservice.CotsKillAidlServerRequest
import com.stripe.cots.aidlservice.CotsKillAidlServerResponse
import com.stripe.cots.aidlservice.CotsReader
import com.stripe.cots.aidlservice.CotsServiceRequestHandler
import com.stripe.cots.aidlservice.CotsSetEndToEndTestParametersRequest
import com.stripe.cots.aidlservice.CotsSetEndToEndTestParametersResponse
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.CotsUpdateReaderRequest
import com.stripe.cots.aidlservice.CotsUpdateReaderResponse
import com.stripe.cots.common.CotsCollectionParameters
import com.stripe.cots.common.CotsCollectionType
import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.RoutingPriority
import java.lang.reflect.Method
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8

/**
 * Handler for a single simulated reader. context is used to start the payment activity, and
 * readerSerial is reported unchanged by discoverReader.
 */
class SimulatedCotsServiceRequestHandler(
    private val context: Context,
    private val readerSerial: String,
) : CotsServiceRequestHandler {

    /**
     * Returns a reader whose isReady flag is true and whose error is NONE, so discovery succeeds
     * straight away and needs no hardware.
     */
    override fun discoverReader(request: CotsDiscoverReaderRequest): CotsDiscoverReaderResponse {
        val response = CotsDiscoverReaderResponse(
            cotsReader = CotsReader(
                serialNumber = readerSerial,
                error = CotsReader.CotsError.NONE,
                isReady = true
            )
        )
        // baseValue is never reassigned here, so counter is 1 + 81 = 82 and lastValue becomes 82.
        // Because 82 is even, the branch below is skipped and the response is returned.
        val counter = baseValue + 81
        lastValue = counter % 128
        if (counter % 2 != 0) {
            61 / 0
        }
        return response
    }

    override fun disconnectReader(request: CotsDisconnectReaderRequest): CotsDisconnectReaderResponse {
        // compareTo returns -1, 0 or 1, so the length handed to decryptString lies between 126 and
        // 128.
        val length = 127 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
        val outputHolder = arrayOfNulls<Any>(1)
        // data and secondary are null and useBytes is never set to false, so decryptString takes
        // its token-bytes path.
        decryptString(null, null, "", length, outputHolder)
        // The cast needs decryptString to have filled outputHolder[0]. If the slot were still null
        // this line would throw a cast error, not the intended IllegalStateException.
        val message = (outputHolder[0] as String).intern().toString()
        throw IllegalStateException(message)
    }

    override fun collectPaymentMethod(request: CotsCollectPaymentMethodRequest): CotsCollectPaymentMethodResponse {
        // The maximum drawing cache size is shifted right by 24 bits and added to 127 to give the
        // message length.
        val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127
        val outputHolder = arrayOfNulls<Any>(1)
        decryptString(null, null, "", length, outputHolder)
        val message = (outputHolder[0] as String).intern().toString()
        throw IllegalStateException(message)
    }

    @Throws(InterruptedException::class)
    override fun simulatedCollectPayment(request: CotsSimulatedCollectPaymentMethodRequest): CotsSimulatedCollectPaymentMethodResponse {
        // runBlocking keeps the calling thread blocked until the activity or a cancel call posts a
        // result, which is why the method declares InterruptedException.
        val response = runBlocking {
            val resultHolder = SimulatedContactlessPaymentActivity.simulationContinuation
            // The flow is cleared before the activity starts. Otherwise a leftover true or false
            // from an earlier run would satisfy filterNotNull().first() at once, and the result
            // would come back with no user action.
            resultHolder.value = null

            val amount = Amount(request.amount, request.currency)
            val routingPriority = request.routingPriority
            // RoutingPriority.valueOf throws IllegalArgumentException when the name matches no
            // enum constant. A null priority simply leaves routing unset in the collection
            // parameters. Each branch also advances one of the PaymentState counters modulo 128.
            val priority = if (routingPriority != null) {
                PaymentState.stateA = (PaymentState.stateB + 9) % 128
                RoutingPriority.valueOf(routingPriority)
            } else {
                PaymentState.stateB = (PaymentState.stateA + 51) % 128
                null
            }
            // The simulated payment is always recorded as a SALE for the requested amount and
            // currency.
            val collectionParams = CotsCollectionParameters(
                amount = amount,
                collectionType = CotsCollectionType.SALE,
                routingPriority = priority,
            )

            val returnIntent = Intent(context, SimulatedContactlessPaymentActivity::class.java)
            val extraKeyHolder = arrayOfNulls<Any>(1)
            // Builds the extra key for the collection parameters. Its length is 82 plus the
            // long-press timeout shifted right by 16, and its byte offset comes from the modifier
            // meta-state mask.
            decryptSymbols(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 82,
                (KeyEvent.getModifierMetaStateMask().toByte() + 127).toByte(),
                "",
                extraKeyHolder
            )
            returnIntent.putExtra((extraKeyHolder[0] as String).intern(), collectionParams)
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, and a service context is one such case.
            returnIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(returnIntent)

            // Suspends until the first non-null value. true means the user approved the simulated
            // tap, and false (set by the activity or by cancelCollectPaymentMethod) produces a
            // CANCELED result.
            val result = resultHolder.filterNotNull().first()

            val contactlessResult = if (result) {
                val labelHolder = arrayOfNulls<Any>(1)
                // Each decryptSymbols call here receives a length and a byte offset computed from
                // platform queries, and its text arrives in a fresh one-element holder.
                decryptSymbols(
                    TextUtils.indexOf("", "", 0, 0) + 19,
                    (62 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
                    "",
                    labelHolder
                )
                val label = (labelHolder[0] as String).intern()

                val keyEntryHolder = arrayOfNulls<Any>(1)
                decryptSymbols(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23,
                    (118 - Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                    "",
                    keyEntryHolder
                )
                // The key entries list holds exactly one decoded string.
                val keyEntries = listOf((keyEntryHolder[0] as String).intern())

                val keyLabelHolder = arrayOfNulls<Any>(1)
                decryptSymbols(
                    (ViewConfiguration.getTouchSlop() shr 8) + 19,
                    (((Process.getThreadPriority(0) + 20) shr 6) + 68).toByte(),
                    "",
                    keyLabelHolder
                )
                val keyLabel = (keyLabelHolder[0] as String).intern()

                val keyDetailHolder = arrayOfNulls<Any>(1)
                decryptSymbols(
                    22 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    (Color.green(0) + 9).toByte(),
                    "",
                    keyDetailHolder
                )
                val keyDetail = (keyDetailHolder[0] as String).intern()

                // The same key object is passed below as both the client key and the signing key.
                val clientPublicKey = CotsContactlessResult.TtpaClientPublicKey(keyLabel, keyEntries, keyDetail)
                val simulatedEmvBlob = request.simulatedEmvBlob
                // SHA-256 digest of the label, read back as UTF-8 text
                val labelHash = label.encodeUtf8().sha256().utf8()

                val extraLabelHolder = arrayOfNulls<Any>(1)
                decryptSymbols(
                    Color.rgb(0, 0, 0) + 16777230,
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 120).toByte(),
                    "",
                    extraLabelHolder
                )
                val extraLabel = (extraLabelHolder[0] as String).intern()

                // An approved tap produces PROCEED_ONLINE. The EMV blob is copied from the request
                // unchanged, and the decoded label and extra label are passed as the next two
                // positional arguments.
                CotsContactlessResult(
                    CotsContactlessResult.ContactlessOutcome.PROCEED_ONLINE,
                    simulatedEmvBlob,
                    label,
                    extraLabel,
                    ttpaClientPublicKey = clientPublicKey,
                    ttpaSigningPublicKey = clientPublicKey,
                    hashedData = labelHash,
                )
            } else {
                // A declined or cancelled simulation carries only the CANCELED outcome and no card
                // data.
                CotsContactlessResult(CotsContactlessResult.ContactlessOutcome.CANCELED)
            }

            CotsSimulatedCollectPaymentMethodResponse(contactlessResult)
        }
        // lastValue is updated only once runBlocking has returned, so a blocked collect does not
        // change it.
        lastValue = (baseValue + 71) % 128
        return response
    }

    override fun setEndToEndTestParameters(request: CotsSetEndToEndTestParametersRequest): CotsSetEndToEndTestParametersResponse {
        // Process.getThreadPriority returns a nice value from -20 to 19. Adding 20 gives 0 to 39,
        // and shifting right by 6 gives 0, so the length is 62.
        val length = ((Process.getThreadPriority(0) + 20) shr 6) + 62
        val outputHolder = arrayOfNulls<Any>(1)
        // This is the only caller of decryptPairs. The length becomes the number of characters
        // kept from the decoded output.
        decryptPairs("", length, outputHolder)
        val message = (outputHolder[0] as String).intern().toString()
        throw IllegalStateException(message)
    }

    override fun collectPin(request: CotsCollectPinRequest): CotsCollectPinResponse {
        // '0' has no mirrored form, so getMirror returns it unchanged (code 48) and the length is
        // 175 - 48 = 127.
        val length = 175 - AndroidCharacter.getMirror('0').code
        val outputHolder = arrayOfNulls<Any>(1)
        decryptString(null, null, "", length, outputHolder)
        val message = (outputHolder[0] as String).intern().toString()
        throw IllegalStateException(message)
    }

    override fun cancelCollectPaymentMethod(request: CotsCancelCollectPaymentMethodRequest): CotsCancelCollectPaymentMethodResponse {
        // Posting false resumes a simulatedCollectPayment waiting on the flow, which then returns
        // CANCELED. With no collect waiting, the false remains, and the next collect clears it to
        // null before it starts.
        SimulatedContactlessPaymentActivity.simulationContinuation.value = false
        val response = CotsCancelCollectPaymentMethodResponse()
        lastValue = (baseValue + 61) % 128
        return response
    }

    override fun updateReader(request: CotsUpdateReaderRequest): CotsUpdateReaderResponse {
        // With the same thread-priority arithmetic as setEndToEndTestParameters, the shifted term
        // is 0 and the length is 127.
        val length = 127 - ((Process.getThreadPriority(0) + 20) shr 6)
        val outputHolder = arrayOfNulls<Any>(1)
        decryptString(null, null, "", length, outputHolder)
        val message = (outputHolder[0] as String).intern().toString()
        throw IllegalStateException(message)
    }

    override fun handleNonCardPaymentMethodConfirmation(request: CotsHandleNonCardPaymentMethodConfirmationRequest): CotsHandleNonCardPaymentMethodConfirmationResponse {
        // The absolute gravity of 0 is added to 127 to form the message length.
        val length = Gravity.getAbsoluteGravity(0, 0) + 127
        val outputHolder = arrayOfNulls<Any>(1)
        decryptString(null, null, "", length, outputHolder)
        val message = (outputHolder[0] as String).intern().toString()
        throw IllegalStateException(message)
    }

    override fun chargeAttemptChanged(request: CotsChargeAttemptChangedRequest): CotsChargeAttemptChangedResponse {
        // The key code looked up for the given name is subtracted from 127 to give the length.
        val length = 127 - KeyEvent.keyCodeFromString("")
        val outputHolder = arrayOfNulls<Any>(1)
        decryptString(null, null, "", length, outputHolder)
        val message = (outputHolder[0] as String).intern().toString()
        throw IllegalStateException(message)
    }

    override fun killAidlServer(request: CotsKillAidlServerRequest): CotsKillAidlServerResponse {
        // The jump-tap timeout is shifted right by 16 bits and added to 127.
        val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 127
        val outputHolder = arrayOfNulls<Any>(1)
        decryptString(null, null, "", length, outputHolder)
        val message = (outputHolder[0] as String).intern().toString()
        throw IllegalStateException(message)
    }

    override fun activateReader(request: CotsActivateReaderRequest): CotsActivateReaderResponse {
        // Color.blue(0) takes the low byte of 0, which is 0, so the length is 127.
        val length = 127 - Color.blue(0)
        val outputHolder = arrayOfNulls<Any>(1)
        decryptString(null, null, "", length, outputHolder)
        val message = (outputHolder[0] as String).intern().toString()
        throw IllegalStateException(message)
    }

    // State used while decoding the strings of the payment simulation
    private object PaymentState {
        /**
         * decryptSymbols reads this table and passes each character through a reflective call
         * before using it, so the stored array itself is never changed.
         */
        var symbolTable: CharArray? = charArrayOf()
        /**
         * decryptSymbols passes this marker through the same reflective call, and the result
         * becomes the row width of the square symbol table.
         */
        var marker: Char = '\u5ba1'
        /**
         * stateA and stateB are advanced modulo 128 by the two routing-priority branches of
         * simulatedCollectPayment. prevState and nextState are the counters that decryptSymbols
         * reads and writes.
         */
        var stateA = 1
        var stateB = 0
        var prevState = 0
        var nextState = 1
    }

    companion object {
        /**
         * Read by decryptString and decryptPairs but never assigned, so the counters derived from
         * it stay fixed. For example, the token loop's counter is always 0 + 95.
         */
        private var prevState = 0

        private var nextState = 1

        /**
         * Written by discoverReader, simulatedCollectPayment and cancelCollectPaymentMethod,
         * always as baseValue plus a constant, taken modulo 128.
         */
        private var lastValue = 0

        private var baseValue = 1

        /**
         * The substitution table for decryptString. Every entry is passed through a reflective
         * call before indexing, and the field keeps its original characters.
         */
        private var tableChars: CharArray? = charArrayOf()

        /**
         * Passed through a reflective call to produce keySeed, which decryptString subtracts from
         * each looked-up table character.
         */
        private var seedValue = 1895197350

        /**
         * useKeys and useBytes are never reassigned, so decryptString always reaches its
         * token-bytes path.
         */
        private var useKeys = true

        private var useBytes = true

        /**
         * The four key characters feed the sixteen rounds of decryptPairs. Gamma and delta update
         * the second character of each pair, and alpha and beta update the first.
         */
        private var keyAlpha = '\u4dfc'

        private var keyBeta = '\u955e'

        private var keyGamma = '\u9b25'

        private var keyDelta = '\ue151'

        // Decodes an obfuscated string through a substitution table; the result is stored in outputHolder[0]
        private fun decryptString(
            data: String?,
            secondary: IntArray?,
            token: String?,
            param: Int,
            outputHolder: Array<Any?>,
        ) {
            // The token is converted to bytes under the charset named here. An exception from
            // getBytes propagates to the caller.
            val tokenBytes: ByteArray? = if (token != null) {
                val bytes = (token as java.lang.String).getBytes("")
                nextState = (prevState + 55) % 128
                bytes
            } else {
                null
            }
            val dataChars: CharArray? = if (data != null) {
                val counter = prevState + 55
                nextState = counter % 128
                if (counter % 2 == 0) {
                    val chars = data.toCharArray()
                    21 / 0
                    chars
                } else {
                    data.toCharArray()
                }
            } else {
                null
            }
            // The cursor carries index and limit across the loops below. Where a loop has no
            // explicit increment, it depends on the reflective call, which receives the cursor, to
            // advance the index.
            val cursor = IndexCursor()

            // Each character is replaced by the Char returned when its code is passed to the
            // cached method. The result goes into a new array, so tableChars itself is left
            // unchanged.
            var table = tableChars
            if (table != null) {
                val managed = CharArray(table.size)
                for (tableIndex in table.indices) {
                    nextState = (prevState + 93) % 128
                    val originalChar = table[tableIndex]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(originalChar.code)
                        val method = MethodCache.findCached(1396787182) ?: MethodCache.resolve(
                            (64249 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            29422 - View.MeasureSpec.getSize(0),
                            34 - TypedValue.complexToFloat(0).compareTo(0.0f),
                            1434525571,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions in InvocationTargetException. Rethrowing the
                        // cause brings the underlying exception to the caller, and the wrapper is
                        // rethrown only when it has no cause.
                        throw e.cause ?: e
                    }
                    managed[tableIndex] = decodedChar
                }
                table = managed
            }

            // One reflective call turns seedValue into the offset subtracted from every output
            // character.
            val keySeed = try {
                val args = arrayOf<Any?>(seedValue)
                val method = MethodCache.findCached(740412482) ?: MethodCache.resolve(
                    (-16745402 - Color.rgb(0, 0, 0)).toChar(),
                    -16733953 - Color.rgb(0, 0, 0),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31,
                    719426607,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (!useBytes) {
                if (useKeys) {
                    // Output is written front to back while input is read back to front, so the
                    // result is reversed. With limit 3, index 0 reads dataChars[2] and index 2
                    // reads dataChars[0]. Each input code minus param selects a table entry, and
                    // keySeed is then subtracted from that entry.
                    cursor.limit = dataChars!!.size
                    val target = CharArray(cursor.limit)
                    cursor.index = 0
                    while (cursor.index < cursor.limit) {
                        val idx = cursor.index
                        val last = cursor.limit - 1
                        target[idx] = (table!![dataChars[last - idx].code - param].code - keySeed).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            val method = MethodCache.findCached(-18992146) ?: MethodCache.resolve(
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                                39052 - TextUtils.lastIndexOf("", '0', 0, 0),
                                AudioTrack.getMinVolume().compareTo(0.0f) + 30,
                                -132224125,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        nextState = (prevState + 111) % 128
                    }
                    outputHolder[0] = String(target)
                    return
                }
                // Same reversed lookup as above, but on raw ints from secondary. Here the loop
                // advances itself.
                cursor.limit = secondary!!.size
                val target = CharArray(cursor.limit)
                cursor.index = 0
                while (cursor.index < cursor.limit) {
                    val idx = cursor.index
                    val last = cursor.limit - 1
                    target[idx] = (table!![secondary[last - idx] - param].code - keySeed).toChar()
                    cursor.index = idx + 1
                }
                outputHolder[0] = String(target)
                return
            }

            // Since useBytes stays true, this token-bytes path is the one every current caller
            // reaches.
            cursor.limit = tokenBytes!!.size
            val target = CharArray(cursor.limit)
            cursor.index = 0
            while (cursor.index < cursor.limit) {
                val idx = cursor.index
                val limit = cursor.limit
                // prevState is never reassigned, so counter is 95, which is odd. Every iteration
                // therefore takes the else branch below, and nextState is set to 95.
                val counter = prevState + 95
                nextState = counter % 128
                if (counter % 2 == 0) {
                    target[idx] = (table!![tokenBytes[limit ushr idx].toInt() shr param].code shr keySeed).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val method = MethodCache.findCached(-18992146) ?: MethodCache.resolve(
                            (Process.getGidForName("") + 1).toChar(),
                            (Process.myTid() shr 22) + 39053,
                            View.combineMeasuredStates(0, 0) + 30,
                            -132224125,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reads the token bytes last to first. Each byte plus param selects a table
                    // character, and keySeed is subtracted from it. The following reflective call,
                    // which receives the cursor, advances the index.
                    target[idx] = (table!![tokenBytes[limit - 1 - idx] + param].code - keySeed).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val method = MethodCache.findCached(-18992146) ?: MethodCache.resolve(
                            TextUtils.indexOf("", "").toChar(),
                            Process.getElapsedCpuTime().compareTo(0L) + 39052,
                            29 - TextUtils.lastIndexOf("", '0', 0),
                            -132224125,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            outputHolder[0] = String(target)
        }

        // Decodes an obfuscated string two characters at a time in 16 rounds; keeps the first param characters
        private fun decryptPairs(data: String?, param: Int, outputHolder: Array<Any?>) {
            // The input is consumed two characters at a time, so a non-null input of even length
            // is required. Each pair is read from idx and idx + 1.
            val cipher = data?.toCharArray()
            val cursor = PairCursor()
            val target = CharArray(cipher!!.size)
            cursor.index = 0
            val pair = CharArray(2)

            while (cursor.index < cipher.size) {
                val idx = cursor.index
                nextState = (prevState + 41) % 128
                pair[0] = cipher[idx]
                pair[1] = cipher[idx + 1]
                // value starts at 58224 and drops by 40503 after each of the 16 rounds. Every
                // round therefore mixes in a different running value.
                var value = 58224

                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // The first character plus value is XORed with the first character shifted
                    // left four bits plus a key term. That term is keyGamma XORed with a 64-bit
                    // constant and cut down to its low 16 bits as a Char.
                    val firstMix = (first.code + value) xor
                        ((first.code shl 4) + (keyGamma.code.toLong() xor 0xd5227ad44facdc0bUL.toLong()).toInt().toChar().code)
                    val firstShift = first.code ushr 5
                    val deltaKey = keyDelta
                    // The reflective method takes the old second character, the mix, the shifted
                    // first character and keyDelta, and returns the new second character.
                    val newSecond = try {
                        val args = arrayOf<Any?>(second.code, firstMix, firstShift, deltaKey.code)
                        val method = MethodCache.findCached(747609338) ?: MethodCache.resolve(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            38360 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            20 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            709870743,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond

                    val currentFirst = pair[0]
                    // Mirrors the step above, but starts from the new second character and uses
                    // keyAlpha and keyBeta to produce the new first character.
                    val secondMix = (newSecond.code + value) xor
                        ((newSecond.code shl 4) + (keyAlpha.code.toLong() xor 0xd5227ad44facdc0bUL.toLong()).toInt().toChar().code)
                    val secondShift = newSecond.code ushr 5
                    val betaKey = keyBeta
                    val newFirst = try {
                        val args = arrayOf<Any?>(currentFirst.code, secondMix, secondShift, betaKey.code)
                        val method = MethodCache.findCached(747609338) ?: MethodCache.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            38360 - Color.red(0),
                            TextUtils.lastIndexOf("", '0') + 21,
                            709870743,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    value -= 40503
                    nextState = (prevState + 43) % 128
                }

                // The pair is stored only after all 16 rounds. The reflective call that follows
                // receives the cursor and advances it to the next pair.
                val at = cursor.index
                target[at] = pair[0]
                target[at + 1] = pair[1]

                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val method = MethodCache.findCached(-92693891) ?: MethodCache.resolve(
                        (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        -16756731 - Color.rgb(0, 0, 0),
                        33 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                        -54935024,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first param characters of the decoded buffer are returned. A param larger
            // than the buffer makes the String constructor throw.
            outputHolder[0] = String(target, 0, param)
        }

        // Decodes an obfuscated string of the given length pairwise through a square symbol table
        private fun decryptSymbols(length: Int, param: Byte, data: String?, outputHolder: Array<Any?>) {
            // With PaymentState.nextState at its initial 1, prevState becomes 98 here.
            var counter = PaymentState.nextState
            PaymentState.prevState = (counter + 97) % 128
            val cipher: CharArray? = if (data != null) {
                counter += 95
                PaymentState.prevState = counter % 128
                if (counter % 2 != 0) {
                    data.toCharArray()
                    throw NullPointerException()
                }
                data.toCharArray()
            } else {
                null
            }
            // PairCipherState carries the current index together with the row and column positions
            // for each character pair. The reflective calls below fill those positions.
            val state = PairCipherState()

            // As in decryptString, each character is rebuilt into a new array and the stored table
            // is left unchanged.
            var table = PaymentState.symbolTable
            if (table != null) {
                val managed = CharArray(table.size)
                for (tableIndex in table.indices) {
                    val originalChar = table[tableIndex]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(originalChar.code)
                        val method = MethodCache.findCached(-575807732) ?: MethodCache.resolve(
                            (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 43200,
                            TextUtils.indexOf("", "") + 30,
                            -613578911,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    managed[tableIndex] = decodedChar
                }
                table = managed
            }

            val marker = PaymentState.marker
            // key serves as the row width when the table is indexed: an entry is read at row * key
            // + column, so the table is treated as key rows of key characters.
            val key = try {
                val args = arrayOf<Any?>(marker.code)
                val method = MethodCache.findCached(-575807732) ?: MethodCache.resolve(
                    Color.blue(0).toChar(),
                    16820416 + Color.rgb(0, 0, 0),
                    30 - ExpandableListView.getPackedPositionType(0L),
                    -613578911,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // For an odd length, the last character is decoded separately and the pair loop stops
            // before it. With nextState at 1, oddCounter is 28, which is even, so limit is length
            // - 1 and the last cipher character has param subtracted.
            val target = CharArray(length)
            val limit: Int
            if (length % 2 != 0) {
                val oddCounter = PaymentState.nextState + 27
                PaymentState.prevState = oddCounter % 128
                if (oddCounter % 2 != 0) {
                    limit = length + 58
                    target[limit] = (cipher!![limit].code * param).toChar()
                } else {
                    limit = length - 1
                    target[limit] = (cipher!![limit].code - param).toChar()
                }
            } else {
                limit = length
            }

            // Each step handles the characters at idx and idx + 1 and moves on by two, so limit
            // must be even for pairs to stay inside cipher.
            if (limit > 1) {
                state.index = 0
                while (state.index < limit) {
                    val idx = state.index
                    val first = cipher!![idx]
                    state.first = first
                    val second = cipher[idx + 1]
                    state.second = second
                    // A pair of identical characters skips the table, and each character simply
                    // has param subtracted.
                    if (first == second) {
                        PaymentState.nextState = (PaymentState.prevState + 115) % 128
                        target[idx] = (first.code - param).toChar()
                        target[idx + 1] = (second.code - param).toChar()
                    } else {
                        // This reflective call fills the row and column fields of state for both
                        // characters and returns the position that is compared with the second
                        // column.
                        val position = try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code,
                                state, state, key.code, state, state, key.code, state
                            )
                            val method = MethodCache.findCached(628259218) ?: MethodCache.resolve(
                                Color.green(0).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 63515,
                                KeyEvent.keyCodeFromString("") + 20,
                                598876671,
                                false,
                                "",
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When that position equals the second column, another reflective call
                        // computes the first output's table index. The second output is read at
                        // the second character's own row and column.
                        if (position == secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                val method = MethodCache.findCached(153023764) ?: MethodCache.resolve(
                                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 52510,
                                    29 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    266251641,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            val at = state.index
                            target[at] = table!![firstIndex]
                            target[at + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                PaymentState.nextState = (PaymentState.prevState + 121) % 128
                                // Same row: step both columns back by one, wrapping around
                                state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                                val firstColumn = state.firstColumn
                                // Example with key 5 and a column of 0: (0 + 5 - 1) % 5 = 4, so
                                // column 0 wraps to the last column.
                                state.secondColumn = (secondColumn + key.code - 1) % key.code
                                val shiftedSecondColumn = state.secondColumn
                                val at = state.index
                                target[at] = table!![firstRow * key.code + firstColumn]
                                target[at + 1] = table[secondRow * key.code + shiftedSecondColumn]
                            } else {
                                // The rows differ, so the columns are exchanged: the first output
                                // takes the first row with the second column, and the second
                                // output takes the second row with the first column.
                                val secondIndex = secondRow * key.code + state.firstColumn
                                val at = state.index
                                target[at] = table!![firstRow * key.code + secondColumn]
                                target[at + 1] = table[secondIndex]
                            }
                        }
                    }
                    state.index += 2
                }
            }

            // Every output character, including an odd trailing one, is XORed with the same fixed
            // 16-bit mask just before the string is built.
            for (i in 0 until length) {
                target[i] = (target[i].code xor 0x359a).toChar()
            }
            outputHolder[0] = String(target)
        }
    }
}
