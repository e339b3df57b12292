/*
 * Recovers a card's signed dynamic data by modular exponentiation with the given modulus and
 * exponent. It then derives the values a verifier compares: the recovered fields, a hash of those
 * fields plus the terminal dynamic data, and a hash of the static data plus the serialized TLVs.
 * recovered(), details() and the hash properties all read one shared recovery holder, so none of
 * them calls recover() directly. The companion holds separate static caches for a process start
 * time and a thread id.
 */
package com.lorlatec.authentication

import android.os.Process
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.security.DefaultHasher
import com.talrolio.mpos.sdk.security.Hasher
import com.lorlatec.bits.BitReader
import com.lorlatec.bytes.ByteArrayBuilder
import com.lorlatec.recovery.FormatValidator
import com.lorlatec.util.lazyLoad
import java.math.BigInteger

class AuthenticationData private constructor(
    signedDataTlv: Tlv,
    exponentTlv: Tlv,
    referenceTlv: Tlv,
    internal val modulus: ByteArray,
    internal val terminalDynamicData: ByteArray,
    internal val validator: FormatValidator,
    internal val staticData: ByteArray,
    internal val tlvs: List<Tlv>,
    private val enabled: Boolean,
    internal val hasher: Hasher,
) {

    /**
     * A null TLV content becomes an empty array here and for the reference and exponent below, so
     * later size and byte comparisons never meet null.
     */
    internal val signedData: ByteArray = signedDataTlv.content ?: ByteArray(0)

    internal val expectedReference: ByteArray = referenceTlv.content ?: ByteArray(0)

    private val exponent: ByteArray = exponentTlv.content ?: ByteArray(0)

    private val recoveredData: Lazy<RecoveredData> = lazyLoad { recover() }

    // Hash over the recovered fields followed by the terminal dynamic data
    internal val recoveredHash: Lazy<ByteArray> = lazyLoad {
        (hasher as DefaultHasher).digest(
            ByteArrayBuilder().append(recovered().header).append(recovered().format)
                .append(recovered().algorithm).append(recovered().dynamicDetails.dynamicData)
                .append(recovered().padding).append(terminalDynamicData).build()
        )
    }

    /**
     * Concatenates, in list order, every TLV except Signed Dynamic Application Data and any TLV
     * with null content. The result is what staticDataHash appends after staticData.
     */
    internal val serializedTlvs: Lazy<ByteArray> = lazyLoad {
        ByteArrayBuilder().appendAll(
            tlvs.filter { it.tag != EmvTag.SIGNED_DYNAMIC_APPLICATION_DATA.tag() && it.content != null }
        ).build()
    }

    /**
     * Casts hasher to DefaultHasher, as recoveredHash does, so reading either hash needs a
     * DefaultHasher and throws ClassCastException for any other Hasher.
     */
    internal val staticDataHash: Lazy<ByteArray> = lazyLoad {
        (hasher as DefaultHasher).digest(staticData + serializedTlvs.value)
    }

    private val lazyDetails: Lazy<DynamicDataDetails> = lazyLoad { recovered().dynamicDetails }

    /**
     * Supplies a new DefaultHasher, which matches the cast the hash properties make.
     */
    constructor(
        signedDataTlv: Tlv,
        exponentTlv: Tlv,
        referenceTlv: Tlv,
        modulus: ByteArray,
        terminalDynamicData: ByteArray,
        validator: FormatValidator,
        staticData: ByteArray,
        tlvs: List<Tlv>,
        enabled: Boolean
    ) : this(
        signedDataTlv, exponentTlv, referenceTlv, modulus, terminalDynamicData, validator, staticData, tlvs,
        enabled, DefaultHasher()
    )

    // Recovers the signed data with the public key; an empty result if that fails
    fun recover(): RecoveredData {
        // Any exception, such as modPow's ArithmeticException for an empty or zero modulus, yields
        // an empty byte array instead of propagating.
        val recoveredBytes = runCatching {
            // Sign 1 reads each array as an unsigned big-endian magnitude, so a first byte of 0x80
            // or more is not taken as negative.
            val modulusValue = BigInteger(1, modulus)
            val exponentValue = BigInteger(1, exponent)
            BigInteger(1, signedData).modPow(exponentValue, modulusValue).toByteArray().run {
                // toByteArray adds a 0x00 sign byte when the value's top bit is set, and that byte
                // is dropped here. For example, a 128-byte result starting 0x80 comes back as 129
                // bytes and is trimmed to 128, while a zero result [0x00] becomes empty.
                if (this[0].toInt() == 0) copyOfRange(1, size) else this
            }
        }.getOrDefault(ByteArray(0))

        // The constructor's enabled flag reaches RecoveredData only through this call.
        return RecoveredData(recoveredBytes, BitReader(), enabled)
    }

    fun details(): DynamicDataDetails = lazyDetails.value

    fun recovered(): RecoveredData = recoveredData.value

    /**
     * Mutable JvmField statics shared by every caller in the process; each counter is incremented
     * before its cached value is returned.
     */
    companion object {
        @JvmField
        var startTime = 0
        @JvmField
        var startTimeCalls = 0
        @JvmField
        var tid = 0
        @JvmField
        var tidCalls = 0

        // Re-reads the process start time once every 8111347 calls
        @JvmStatic
        fun cachedStartTime(): Int {
            // Counter value 0 reads Process.getStartElapsedRealtime, values 1 to 8111346 return
            // the cached startTime, and the read repeats when the counter reaches 8111347.
            val calls = startTimeCalls
            val remainder = calls % 8111347
            startTimeCalls = calls + 1
            if (remainder != 0) {
                return startTime
            }
            // The Long from getStartElapsedRealtime is narrowed by toInt, which keeps only its low
            // 32 bits.
            startTime = Process.getStartElapsedRealtime().toInt()
            return startTime
        }

        // Re-reads the thread id once every 6609478 calls
        @JvmStatic
        fun cachedTid(): Int {
            // Uses the same scheme as cachedStartTime with period 6609478: counter value 0 reads
            // Process.myTid, and values 1 to 6609477 reuse tid.
            val calls = tidCalls
            val remainder = calls % 6609478
            tidCalls = calls + 1
            if (remainder != 0) {
                return tid
            }
            tid = Process.myTid()
            return tid
        }
    }
}
