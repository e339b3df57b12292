package co.galvotor.kiosk.terminal.sumup.ttp

/**
 * The app-to-app contract with the `co.galvotor.sumupttp` Tap to Pay app.
 */
object SumUpTapToPayContract {
    /** The Tap to Pay app's package name. */
    const val PACKAGE = "co.galvotor.sumupttp"

    /** Intent actions handled by the Tap to Pay app. */
    const val ACTION_PAY = "co.galvotor.sumupttp.action.PAY"
    /**
     * Used only to recover the outcome when a payment returns no code.
     */
    const val ACTION_LAST_RESULT = "co.galvotor.sumupttp.action.LAST_RESULT"
    const val ACTION_CHECK = "co.galvotor.sumupttp.action.CHECK"
    const val ACTION_PREPARE = "co.galvotor.sumupttp.action.PREPARE"

    const val EXTRA_TIMEOUT_CARD_WAIT_SECONDS = "timeout_card_wait_seconds"
    const val EXTRA_RESULT_CONTRACT_VERSION = "result_contract_version"
    // Message codes for the prepare exchange
    const val MSG_PREPARE = 1
    const val MSG_PREPARED = 2
    const val EXTRA_AFFILIATE_KEY = "affiliate_key"
    const val EXTRA_MERCHANT_CODE = "merchant_code"
    const val EXTRA_MERCHANT_ID = "merchant_id"
    const val EXTRA_ACCESS_TOKEN = "access_token"

    const val EXTRA_AMOUNT_MINOR = "amount_minor"
    const val EXTRA_DONATION_ID = "donation_id"
    const val EXTRA_SERVER_TRANSACTION_ID = "server_transaction_id"

    const val EXTRA_TX_CODE = "tx_code"

    /** Sent with every request launched from this app (Pay, LastResult and Check). */
    const val EXTRA_CONTRACT_VERSION = "contract_version"
    /**
     * Sent with every launch; the Tap to Pay app reads it to know which contract this app speaks.
     */
    const val CONTRACT_VERSION = 1

    const val EXTRA_CODE = "code"
    const val EXTRA_MESSAGE = "message"

    // Raw SDK error text and code
    const val EXTRA_SDK_ERROR = "sdk_error"
    const val EXTRA_SDK_ERROR_CODE = "sdk_error_code"
    /**
     * The values of the EXTRA_CODE extra returned to the caller.
     */
    const val CODE_SUCCESS = "success"
    const val CODE_CANCELLED = "cancelled"
    const val CODE_NOT_ELIGIBLE = "not_eligible" // ineligible device
    const val CODE_NO_CARD = "no_card" // no card presented
    const val CODE_FAILURE = "failure" // other SDK failure
    const val CODE_AUTH_EXPIRED = "auth_expired" // access-token rejection
    /**
     * Used both when reconciliation finds nothing and when the Tap to Pay app cannot be reached
     * for it.
     */
    const val CODE_UNKNOWN = "unknown" // synthesised reconciliation outcome
    const val CODE_NO_RESULT = "no_result"
    const val CODE_BAD_REQUEST = "bad_request"
    /**
     * A check is treated as passed only when this exact code comes back.
     */
    const val CODE_READY = "ready" // check: device supported and eligible
}
