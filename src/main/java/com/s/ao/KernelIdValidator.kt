/*
 * Chain handler that lets a selected application through when its kernel id matches a built-in
 * constant, or else when it equals the configuration's kernel id. The constant is rebuilt on each
 * call by the companion's decode, which undoes a 16-round two-char block transform whose round
 * step and position update are methods looked up through MethodLookup. The companion counters are
 * shared by every instance and updated on each call.
 */
package com.s.ao

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import com.s.chain.Chain
import com.s.chain.Handler
import com.s.cipher.CipherState
import com.s.lookup.MethodLookup
import com.s.selection.SelectedApplication
import java.lang.reflect.Method

internal class KernelIdValidator : Handler {
    override fun handle(chain: Chain, business: Any?) {
        branchCounter = (branchSeed + 103) % 128
        val transaction = business as SelectedApplication
        val billingKernelId = transaction.kernelId()
        // Number of decoded chars kept as the constant; decode passes it straight to the String
        // constructor.
        val length = 2 - TextUtils.indexOf("", "", 0, 0)
        val decoded = arrayOfNulls<Any>(1)
        decode(length, "\u12ff\u07a8", decoded)
        // Kotlin's != on strings compares content, so intern() here does not change the result.
        if (billingKernelId != (decoded[0] as String).intern()) {
            val next = branchCounter + 109
            branchSeed = next % 128
            if (next % 2 != 0) {
                transaction.configuration.kernelId == transaction.kernelId()
                throw NullPointerException()
            }
            // Reached only when the built-in id did not match: the transaction's kernel id must
            // then equal the configured one, or the chain fails.
            if (transaction.configuration.kernelId != transaction.kernelId()) {
                transaction.kernelId()
                transaction.configuration.kernelId
                chain.fail()
                return
            }
        }
        transaction.kernelId()
        chain.proceed(transaction)
    }

    companion object {
        /**
         * These counters are rewritten modulo 128 on each call, so they stay in 0..127.
         */
        private var decodeSeed = 0
        private var decodeCounter = 1
        private val key0 = '\u3bea'
        private val key2 = '\u9a44'
        private val key3 = '\u5504'
        private val key1 = '\u86df'
        private var branchSeed = 0
        private var branchCounter = 1

        // Decodes a protected string constant into out[0]
        private fun decode(length: Int, encoded: String, out: Array<Any?>) {
            decodeCounter = (decodeSeed + 105) % 128
            // Input is read two chars per block, so its length must be even; an odd length makes
            // input[position + 1] go out of bounds.
            val input = encoded.toCharArray()
            val state = CipherState()
            val output = CharArray(input.size)
            state.position = 0
            val block = CharArray(2)
            // The loop ends only because the method invoked after each block advances
            // state.position, the sole thing the condition reads.
            while (state.position < input.size) {
                decodeCounter = (decodeSeed + 55) % 128
                block[0] = input[state.position]
                block[1] = input[state.position + 1]
                // The running sum starts at 58224 and drops by 40503 each round, so after the
                // first round it is 17721; it is Int arithmetic and may go negative.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The round constant is masked to a 16-bit char before it is added, so only
                    // its low bits count.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (key0.code.toLong() xor 0x30ecff47937be69dL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftKey = key1
                    val newRight = try {
                        // The round method is cached under a fixed id; resolve runs only on the
                        // first miss.
                        var method = MethodLookup.cached(1161211452)
                        if (method == null) {
                            val id = (KeyEvent.getMaxKeyCode() shr 16) + 43519
                            val tag = (Process.getGidForName("") + 38056).toChar()
                            val size = 23 - TextUtils.getTrimmedLength("")
                            val intType = Int::class.java
                            method = MethodLookup.resolve(id, tag, size, 2146621785, false, "b",
                                arrayOf<Class<*>>(intType, intType, intType, intType))
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, leftKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the callee's exception; rethrowing its cause shows
                        // the real error instead of the wrapper.
                        throw e.cause ?: e
                    }
                    // The right half takes its new value first, and the left half below is mixed
                    // from that new right value, so the two steps cannot be swapped.
                    block[1] = newRight
                    val leftValue = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (key2.code.toLong() xor 0x30ecff47937be69dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightKey = key3
                    val newLeft = try {
                        var method = MethodLookup.cached(1161211452)
                        if (method == null) {
                            val id = 43519 - Drawable.resolveOpacity(0, 0)
                            val tag = (TextUtils.indexOf("", "") + 38055).toChar()
                            val size = TextUtils.getTrimmedLength("") + 23
                            val intType = Int::class.java
                            method = MethodLookup.resolve(id, tag, size, 2146621785, false, "b",
                                arrayOf<Class<*>>(intType, intType, intType, intType))
                        }
                        (method as Method).invoke(null, leftValue.code, rightMix, rightShift, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                val position = state.position
                output[position] = block[0]
                output[position + 1] = block[1]
                try {
                    var method = MethodLookup.cached(1447424190)
                    if (method == null) {
                        val id = TextUtils.getOffsetBefore("", 0) + 33854
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.resolve(id,
                            (51624 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                            KeyEvent.normalizeMetaState(0) + 25, 1820428251, false, "d",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result; a length larger than the output would
            // throw.
            out[0] = String(output, 0, length)
        }
    }
}
