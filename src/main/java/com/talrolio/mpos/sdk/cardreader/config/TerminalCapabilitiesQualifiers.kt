/*
 * Reads a three-entry ByteInfo list as the card data input, CVM and security capability bytes and
 * turns selected bits into read-only Boolean flags. Every flag is computed once by its
 * initializer, so changing a ByteInfo in byteInfoList after construction leaves the flags as they
 * were.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.sdk.bytes.ByteInfoContainer
import com.sdk.model.ByteInfo
import com.sdk.util.ByteInfoParser

class TerminalCapabilitiesQualifiers(byteList: List<ByteInfo> = listOf()) : ByteInfoContainer(byteList, 3) {
    private val byteInfoIndexDataInputCapabilities = 0
    private val byteInfoIndexCvmCapabilities = 1
    private val byteInfoIndexSecurityCapability = 2
    /**
     * These lookups rely on the index fields above already being set; moving the index fields
     * below them would make every read use index 0.
     */
    private val cardDataInputCapabilities = byteInfoList[byteInfoIndexDataInputCapabilities]
    private val cvmCapabilities = byteInfoList[byteInfoIndexCvmCapabilities]
    private val securityCapability = byteInfoList[byteInfoIndexSecurityCapability]
    val isManualKeyEntrySupported: Boolean = cardDataInputCapabilities.isSet(ByteInfo.Bit.EIGHTH)
    val isMsSupported: Boolean = cardDataInputCapabilities.isSet(ByteInfo.Bit.SEVENTH)
    val isIcWithContactSupported: Boolean = cardDataInputCapabilities.isSet(ByteInfo.Bit.SIXTH)
    val isPlaintextPinForIccVerificationSupported: Boolean =
        cvmCapabilities.isSet(ByteInfo.Bit.EIGHTH)
    val isEncipheredPinForOnlineVerificationSupported: Boolean =
        cvmCapabilities.isSet(ByteInfo.Bit.SEVENTH)
    val isSignaturePaperSupported: Boolean = cvmCapabilities.isSet(ByteInfo.Bit.SIXTH)
    val isEncipheredPinForOfflineVerificationSupported: Boolean =
        cvmCapabilities.isSet(ByteInfo.Bit.FIFTH)
    val isNoCvmRequired: Boolean = cvmCapabilities.isSet(ByteInfo.Bit.FOURTH)
    val isSDASupported: Boolean = securityCapability.isSet(ByteInfo.Bit.EIGHTH)
    val isDDASupported: Boolean = securityCapability.isSet(ByteInfo.Bit.SEVENTH)
    val isCardcaptureSupported: Boolean = securityCapability.isSet(ByteInfo.Bit.SIXTH)
    /**
     * In the security byte, bit five is not read; bit four sets isCDASupported.
     */
    val isCDASupported: Boolean = securityCapability.isSet(ByteInfo.Bit.FOURTH)
    constructor(s: String) : this(ByteInfoParser.parse(s))
    /**
     * Maps each raw byte to one ByteInfo, keeping the bytes in order.
     */
    constructor(byteList: ByteArray) : this(byteList.map { ByteInfo(it) })
}
