/*
 * Builds the outcome data for a card transaction from one TransactionContext: a UI request that
 * carries the balance, TLV lists of card application data, terminal identifiers and transaction
 * parameters, summary status tags, and a storage-update outcome. Every method reads the processing
 * data, the transaction data or the reader configuration. applicationData can write the
 * application cryptogram back into the shared processing data, so later callers see that value.
 */
package com.galvevik.transaction

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.WriteDataStorageUpdate
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag.*
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.outcome.external.WriteDataStorageUpdateOutcome
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.galvevik.context.TransactionContext
import com.galvevik.tlv.TlvList
import com.s.dv.DateFormats

class OutcomeDataProvider(private val context: TransactionContext) {
    /**
     * Captured once at construction, but storageUpdate calls context.processingData() again each
     * time it runs.
     */
    val processingData: ProcessingData = context.processingData()
    private val transactionData: TransactionData = context.transactionData
    private val readerConfig: ReaderConfiguration = context.config

    /**
     * The status is always CARD_READ_SUCCESSFULLY. The BALANCE qualifier is set only when a
     * balance exists; otherwise the amount and the qualifier are both null.
     */
    fun balanceRequest(messageIdentifier: UiRequest.MessageIdentifier): UiRequest {
        val balance = processingData.balance
        return UiRequest(
                messageIdentifier = messageIdentifier,
                requestStatus = UiRequest.Status.CARD_READ_SUCCESSFULLY,
                valueAmount = balance,
                valueQualifier = if (balance != null)
                    UiRequest.ValueQualifier.BALANCE
                else
                    null,
                currencyCode = transactionData.currency.numericCode)
    }

    fun applicationData(): TlvList = with(processingData) {
        // Fills the cryptogram from the found tag only when none is stored yet. It stays null if
        // that tag is also absent.
        if (applicationCryptogram == null) {
            applicationCryptogram = findTlv(APPLICATION_CRYPTOGRAM.tag())?.content
        }
        // Tags come from three lookups: findTlv, findRecordTlv and findStoredTlv. The DF name is
        // added twice, once from the stored tag and once from dedicatedFileName.
        TlvList()
                .appendTlv(Tlv(APPLICATION_CRYPTOGRAM.tag(), processingData.applicationCryptogram))
                .appendTlv(findTlv(APPLICATION_INTERCHANGE_PROFILE.tag()))
                .appendTlv(findRecordTlv(APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER.tag()))
                .appendTlv(findTlv(APPLICATION_TRANSACTION_COUNTER_ATC.tag()))
                .appendTlv(findRecordTlv(APPLICATION_USAGE_CONTROL.tag()))
                .appendTlv(findStoredTlv(CARDHOLDER_NAME.tag()))
                .appendTlv(findTlv(CRYPTOGRAM_INFORMATION_DATA.tag()))
                .appendTlv(findStoredTlv(DEDICATED_FILE_DF_NAME.tag()))
                .appendTlv(Tlv(DEDICATED_FILE_DF_NAME.tag(), dedicatedFileName))
                .appendTlv(findTlv(ISSUER_APPLICATION_DATA.tag()))
                .appendTlv(findRecordTlv(TRACK_1_DISCRETIONARY_DATA.tag()))
                .appendTlv(findRecordTlv(TRACK_2_EQUIVALENT_DATA.tag()))
                .appendTlv(paymentAccountReference())
    }

    /**
     * Never returns null. An absent reference, or one of any other length such as 20, gives a tag
     * with null content.
     */
    fun paymentAccountReference(): Tlv = with(processingData) {
        val paymentAccountReference = findRecordTlv(PAYMENT_ACCOUNT_REFERENCE.tag())
        // only a reference of length 29 is passed on, otherwise an empty tag
        if (paymentAccountReference != null && paymentAccountReference.length == 29) {
            paymentAccountReference
        } else
            Tlv(PAYMENT_ACCOUNT_REFERENCE.tag(), null as ByteArray?)
    }

    /**
     * The form factor is read through a chain of nullable fields, so a missing link at any step
     * gives that tag null content.
     */
    fun summaryTags(): List<Tlv> = with(processingData) {
        listOf(Tlv(TRANSACTION_STATUS_INFORMATION.tag(), transactionStatusInformation()),
                Tlv(TERMINAL_VERIFICATION_RESULTS.tag(), terminalVerificationResults()),
                Tlv(FORM_FACTOR_IDENTIFIER.tag(), kernelData?.response?.result?.cardData?.formFactorIndicator?.content)
        )
    }

    /**
     * The selected AID and the unpredictable number come from the processing data; the version
     * number comes from the terminal configuration.
     */
    fun terminalIdentifiers(): TlvList = with(processingData) {
        TlvList()
                .appendTlv(Tlv(APPLICATION_IDENTIFIER_AID_TERMINAL.tag(), selectedAid))
                .appendTlv(Tlv(UNPREDICTABLE_NUMBER.tag(), unpredictableNumber))
                .appendTlv(Tlv(APPLICATION_VERSION_NUMBER_TERMINAL.tag(), readerConfig.terminalConfiguration.applicationVersionNumber))
    }

    /**
     * Merges three groups: terminal capabilities; the amounts, the date formatted by DateFormats
     * and the type; then the country code and the terminal type.
     */
    fun transactionParameters(): TlvList = with(transactionData) {
        TlvList()
                .appendTlv(Tlv(TERMINAL_CAPABILITIES.tag(), readerConfig.terminalConfiguration.capabilities))
                .merge(TlvList()
                        .appendTlv(Tlv(AMOUNT_AUTHORISED_NUMERIC.tag(), emvAmountAuthorized))
                        .appendTlv(Tlv(AMOUNT_OTHER_NUMERIC.tag(), emvCashbackAuthorized))
                        .appendTlv(Tlv(TRANSACTION_DATE.tag(), DateFormats.formatDate(transactionDate)))
                        .appendTlv(Tlv(TRANSACTION_TYPE.tag(), type.emvValue))
                )
                .merge(with(readerConfig.terminalConfiguration) {
                    TlvList()
                            .appendTlv(Tlv(TERMINAL_COUNTRY_CODE.tag(), countryCode))
                            .appendTlv(Tlv(TERMINAL_TYPE.tag(), terminalType.emvValue))
                })
    }

    fun storageUpdate(): WriteDataStorageUpdateOutcome {
        // Looks up the combination by transaction type and selected candidate. A found combination
        // is copied with the candidate's AID, or with an empty one when there is no candidate. If
        // nothing is found, null is passed on.
        val combinationConfiguration = context.config.getCombination(context.transactionData.type, context.processingData().entryPoint.selectedCandidate)
                ?.copy(context.processingData().entryPoint.selectedCandidate?.aid.orEmpty())
        return WriteDataStorageUpdateOutcome(WriteDataStorageUpdate(combinationConfiguration, context.transactionData, context.processingData()))
    }
}
