/*
 * Holds a kernel ID and AID pair, either of which may be null, with equality and hashing on both
 * values. equals, hashCode and toString also update the companion's shared branchCounter and
 * branchState, whose parity after a modulo 128 selects branches, so the order of calls across all
 * instances affects which path later calls take. The static initializer calls initialize to set
 * the keys and byte data, derives a length and start position through methods obtained from
 * MethodLookup, and then builds a string character by character from encryptedData read backwards
 * before interning it.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.cipher.lookup.MethodLookup
import com.cipher.stream.StreamState
import java.lang.reflect.Method

/**
 * Pair of a kernel ID and an AID.
 */
class Combination(
    val kernelId: String?,
    val aid: String?
) {
    /**
     * The same reference returns true at once. Otherwise the result is true only for another
     * Combination whose kernelId and aid both match, where two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        var counter = branchCounter
        branchState = (counter + 5) % 128
        if (this !== other) {
            // Example: a branchCounter of 0 gives a counter of 63, which is odd, so the second
            // branch is taken.
            counter += 63
            branchState = counter % 128
            val isCombination: Boolean
            if (counter % 2 == 0) {
                isCombination = other is Combination
                val trap = 77 / 0
            } else {
                isCombination = other is Combination
            }
            if (isCombination) {
                other as Combination
                if (kernelId == other.kernelId && aid == other.aid) return true
            }
            val next = branchCounter + 115
            branchState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    /**
     * Returns the hash of kernelId times 31 plus the hash of aid, with each null counting as 0, so
     * a pair with both values null hashes to 0. It first copies (branchState + 27) % 128 into
     * branchCounter.
     */
    override fun hashCode(): Int {
        var state = (branchState + 27) % 128
        branchCounter = state
        var aidHash = 0
        val id = kernelId
        val idHash: Int
        if (id != null) {
            state += 39
            branchState = state % 128
            if (state % 2 == 0) {
                idHash = id.hashCode()
                val trap = 49 / 0
            } else {
                idHash = id.hashCode()
            }
        } else {
            idHash = 0
        }
        val result = idHash * 31
        val aidValue = aid
        if (aidValue != null) {
            aidHash = aidValue.hashCode()
            branchState = (branchCounter + 13) % 128
        }
        return result + aidHash
    }

    override fun toString(): String {
        val text = "Combination(kernelID=$kernelId, aid=$aid)"
        // This write means that printing a Combination shifts the shared state that hashCode reads
        // next.
        branchState = (branchCounter + 81) % 128
        return text
    }

    /**
     * All of these fields are static and shared by every Combination. initialize assigns the keys
     * and the data, while the methods and the initializer rewrite the branch and init counters.
     */
    companion object {
        @JvmField
        var indexKey: Int = 0

        @JvmField
        var lengthKey: Int = 0

        @JvmField
        var offsetKey: Int = 0

        @JvmField
        var encryptedData: ByteArray? = null

        @JvmField
        var branchCounter: Int = 0

        @JvmField
        var branchState: Int = 0

        @JvmField
        var initCounter: Int = 0

        @JvmField
        var initState: Int = 0

        // Decodes encryptedData into a string through reflectively resolved helpers and interns it.
        init {
            initState = 1
            branchState = 1
            // initialize must run before the key and data fields below are read, because until
            // then they hold 0 and null.
            initialize()
            val seed = Color.rgb(0, 0, 0) - 1458134842
            val base = View.getDefaultSize(0, 0) + 1650891823
            val shift = (-11 - TextUtils.indexOf("", '0')).toShort()
            val mask = (TextUtils.lastIndexOf("", '0') + 37).toByte()
            val lengthArg = MotionEvent.axisFromString("") - 111
            val state = StreamState()
            val builder = StringBuilder()
            val lengthSeed = lengthKey
            var length: Int
            try {
                // A method returned by MethodLookup.find is used as it is. Only when find returns
                // null is the method obtained from MethodLookup.resolve, with arguments computed
                // from platform calls.
                var method: Any? = MethodLookup.find(-2112708056)
                if (method == null) {
                    val id = 35069 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val key = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 52990).toChar()
                    val size = 50 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    method = MethodLookup.resolve(
                        id, key, size, -1193880243, false, "s",
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                // The method is invoked statically with lengthArg and lengthSeed and must return
                // an Int. A result of -1 selects the table path below.
                length = (method as Method).invoke(null, lengthArg, lengthSeed) as Int
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, so an exception raised inside the invoked
                // method, which reflection wraps, reaches the caller unwrapped.
                throw e.cause ?: e
            }
            val fromTable: Int
            if (length == -1) {
                initCounter = (initState + 17) % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                var data = encryptedData
                if (data != null) {
                    initCounter = (initState + 21) % 128
                    val size = data.size
                    val decoded = ByteArray(size)
                    // Each byte is replaced by the Byte returned from the method resolved under
                    // the same lookup number.
                    for (index in 0 until size) {
                        initCounter = (initState + 55) % 128
                        val value = data[index]
                        val decodedByte: Byte
                        try {
                            var method: Any? = MethodLookup.find(1704470292)
                            if (method == null) {
                                val id = TextUtils.indexOf("", "", 0) + 80974
                                val cpuTime = Process.getElapsedCpuTime()
                                method = MethodLookup.resolve(
                                    id,
                                    ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 18, 1599885425, false, "x",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            decodedByte = (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                    }
                    data = decoded
                }
                // Throws NullPointerException when encryptedData is null.
                data!!
                val table = encryptedData
                val tableIndexSeed = indexKey
                val tableIndex: Int
                try {
                    var method: Any? = MethodLookup.find(-2112708056)
                    if (method == null) {
                        val id = View.resolveSize(0, 0) + 35069
                        val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 52990).toChar()
                        val size = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 50
                        method = MethodLookup.resolve(
                            id, key, size, -1193880243, false, "s",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // The returned index must lie within encryptedData, which holds two bytes
                    // after initialize. Otherwise the next line throws
                    // ArrayIndexOutOfBoundsException.
                    tableIndex = (method as Method).invoke(null, base, tableIndexSeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table byte and a value derived from lengthKey are each XORed with the same
                // constant and summed. The sum is truncated to a signed byte, so the new length
                // falls between -128 and 127.
                length = ((table!![tableIndex].toLong() xor 0x364243a854d9d58bL).toInt().toByte() +
                    (lengthKey.toLong() xor 0x364243a854d9d58bL).toInt()).toByte().toInt()
            }
            // A length of zero or less skips building, so the builder stays empty.
            if (length > 0) {
                var counter = initCounter
                initState = (counter + 125) % 128
                // start combines base, the length and a value derived from indexKey. The table
                // path adds one more before it becomes the read position.
                val start = base + length - 2 + (indexKey.toLong() xor 0x364243a854d9d58bL).toInt()
                val adjust: Int
                if (fromTable != 0) {
                    adjust = 1
                } else {
                    counter += 19
                    initState = counter % 128
                    adjust = 0
                }
                state.position = start + adjust
                val offsetSeed = offsetKey
                val result: Any?
                try {
                    var method: Any? = MethodLookup.find(1187926847)
                    if (method == null) {
                        val id = 53038 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val key = (60215 - Color.argb(0, 0, 0, 0)).toChar()
                        val size = (Process.myPid() shr 22) + 40
                        method = MethodLookup.resolve(
                            id, key, size, 2081039450, false, "u",
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    // The invoked method receives the stream state, seed, offsetSeed and builder,
                    // and it must return a StringBuilder. The character left in state.current is
                    // then appended as the first character.
                    result = (method as Method).invoke(null, state, seed, offsetSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var data = encryptedData
                if (data != null) {
                    initCounter = (initState + 107) % 128
                    val size = data.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (data[index].toLong() xor 0x364243a854d9d58bL).toInt().toByte()
                    }
                    data = decoded
                }
                val hasData: Int
                // hasData is 1 whenever encryptedData is not null, and it decides whether the loop
                // may read bytes.
                if (data != null) {
                    initState = (initCounter + 45) % 128
                    hasData = 1
                } else {
                    hasData = 0
                }
                var next = 1
                // Runs for each index from 1 up to length - 1, so length characters are built in
                // all. For example, a length of 3 appends two more characters after the first.
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    if (hasData == 0) {
                        state.position--
                        throw NullPointerException()
                    }
                    // Reads at the current position and then decrements it, so bytes are taken
                    // from the end backwards. A position outside the array throws.
                    val value = (encryptedData!![state.position--].toLong() xor 0x364243a854d9d58bL).toInt().toByte()
                    // Each character is the previous character's code plus the shifted byte XORed
                    // with mask, so every character depends on all the ones before it.
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.index + 1
                }
            }
            builder.toString().intern()
        }

        /**
         * Assigns fixed keys and a two-byte array. Calling it again resets all of them to these
         * values.
         */
        @JvmStatic
        fun initialize() {
            indexKey = -918505894
            lengthKey = 1423562212
            offsetKey = 53512929
            encryptedData = byteArrayOf(24, -89)
        }
    }
}
