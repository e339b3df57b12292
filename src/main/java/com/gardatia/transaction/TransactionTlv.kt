package com.gardatia.transaction

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.s.dv.BcdCodec
import com.s.dv.intToBytes
import com.gardatia.util.toDateBytes
import com.gardatia.util.toPaddedBytes

/** Builds the [Tlv] for [tag] from this transaction, or null for tags it does not cover. */
internal fun TransactionData.toTlv(tag: String): Tlv? = when (tag) {
    // Both currency tags carry the same numeric code, left-padded to two bytes.
    Billing.AMOUNT_REFERENCE_CURRENCY.As()     -> Tlv(tag, currency.numericCode.toPaddedBytes(2))
    Billing.TRANSACTION_CURRENCY_CODE.As()     -> Tlv(tag, currency.numericCode.toPaddedBytes(2))
    // Binary and numeric forms of the same amount share one source value, held as packed decimal;
    // the binary tags take it as a four-byte integer.
    Billing.AMOUNT_OTHER_BINARY.As()           -> Tlv(tag, emvCashbackAuthorized?.toBinaryAmount())
    Billing.AMOUNT_OTHER_NUMERIC.As()          -> Tlv(tag, emvCashbackAuthorized)
    Billing.AMOUNT_AUTHORISED_BINARY.As()      -> Tlv(tag, emvAmountAuthorized?.toBinaryAmount())
    Billing.AMOUNT_AUTHORISED_NUMERIC.As()     -> Tlv(tag, emvAmountAuthorized)
    Billing.TRANSACTION_TYPE.As()              -> Tlv(tag, type.emvValue)
    // Date is encoded by toDateBytes rather than passed through as stored.
    Billing.TRANSACTION_DATE.As()              -> Tlv(tag, transactionDate.toDateBytes())
    else                                       -> null
}

private fun ByteArray.toBinaryAmount(): ByteArray = intToBytes(BcdCodec.parseBcd(this).toInt(), 4)
