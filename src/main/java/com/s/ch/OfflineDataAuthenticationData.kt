/*
 * Holds the card and terminal inputs for offline data authentication and lazily builds three
 * steps: issuer key recovery, ICC key recovery and signed dynamic data verification. The ICC step
 * reads key and the verification step reads recoveredData, both assigned from outside, so each
 * must be set before the matching lazy value is first read. Both key steps share the PAN bytes
 * taken from track 2.
 */
package com.s.ch

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.sdk.dda.SignedDataVerifier
import com.sdk.recovery.KeyRetriever
import com.sdk.util.HexDecoding
import com.s.dv.LazyFactory
import com.s.cd.CardCheck

@Suppress("ArrayInDataClass")
internal data class OfflineDataAuthenticationData(
    val processingData: ProcessingData,
    val issuerPKCertificate: Tlv,
    val issuerPKExponent: Tlv,
    val issuerPKReminder: Tlv,
    val iccPKCertificate: Tlv,
    val iccPKExponent: Tlv,
    val caPkIndex: Tlv,
    val rid: String,
    val caPublicKey: TerminalCAPublicKey?
) {

    /**
     * Declared in the body, so data-class equals, hashCode and toString ignore them; reading
     * either before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var key: ByteArray
    lateinit var recoveredData: ByteArray

    var cachedBytes: ByteArray = byteArrayOf()

    private val bytesLazy: Lazy<ByteArray> =
        LazyFactory.create { processingData.track2Data.panBytes() }
    fun bytes(): ByteArray = bytesLazy.value

    // Issuer public key recovery settings, keyed by the CA public key.
    val issuerKeyConfigLazy: Lazy<KeyRetriever> =
        LazyFactory.create {
            // The modulus comes from the CA public key's hex, empty when no key was found; the
            // recovery exponent is a Tlv with an empty tag holding the CA exponent hex, and the
            // issuer exponent feeds the hash.
            KeyRetriever(
                OdaKeyRetrievalConfig(
                    key = caPublicKey?.publicKeyModulus?.let { HexDecoding.hexToBytes(it) } ?: byteArrayOf(),
                    certificate = issuerPKCertificate,
                    recoveryExponent = Tlv("", caPublicKey?.exponentInHex),
                    exponentUsedInHash = issuerPKExponent,
                    reminder = issuerPKReminder,
                    panTrack2 = bytes(),
                    panLength = 4,
                    validator = CardCheck(2)
                )
            )
        }

    // ICC public key recovery settings.
    val iccKeyConfigLazy: Lazy<KeyRetriever> =
        LazyFactory.create {
            // Recovers with the issuer exponent and reads its remainder through
            // processingData.findTlv, falling back to a tag-only Tlv; panLength and the CardCheck
            // argument differ from the issuer step.
            KeyRetriever(
                OdaKeyRetrievalConfig(
                    key = key,
                    certificate = iccPKCertificate,
                    recoveryExponent = issuerPKExponent,
                    exponentUsedInHash = iccPKExponent,
                    reminder = processingData.findTlv(
                        EmvTag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.tag
                    ) ?: Tlv(EmvTag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.tag),
                    panTrack2 = bytes(),
                    panLength = 10,
                    validator = CardCheck(4)
                )
            )
        }

    val signedDataLazy: Lazy<SignedDataVerifier> =
        LazyFactory.create {
            // Missing signed dynamic data or cryptogram information become tag-only Tlv values,
            // and absent accessory TLVs become an empty list.
            SignedDataVerifier(
                signedDynamicApplicationData = processingData.findRecordTlv(EmvTag.SIGNED_DYNAMIC_APPLICATION_DATA.tag)
                    ?: Tlv(EmvTag.SIGNED_DYNAMIC_APPLICATION_DATA.tag),
                iccPublicKeyExponentUsedInHash = iccPKExponent,
                signedDataFormat = processingData.findCardTlv(EmvTag.CRYPTOGRAM_INFORMATION_DATA.tag)
                    ?: Tlv(EmvTag.CRYPTOGRAM_INFORMATION_DATA.tag),
                recoveredData = recoveredData,
                listOfHashed = processingData.rawData,
                hashedData = CardCheck(5),
                processingDataBytes = processingData.getSerializedIso8583Data().toByteArray(),
                accessoryTlvs = processingData.accessoryTlvs?.tlvList()?.tlvs ?: emptyList(),
                offlineAllowed = processingData.offlineAllowed
            )
        }
}
