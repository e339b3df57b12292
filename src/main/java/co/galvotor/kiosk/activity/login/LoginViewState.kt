package co.galvotor.kiosk.activity.login

/**
 * The screens of the login flow; SelectPaymentMethodActivity shows one fragment for each.
 */
enum class LoginViewState {
    /**
     * Shown while the account or the terminal is still awaited.
     */
    LOADING,
    LOGIN_WITH_GAL,
    SELECT_PAYMENT_METHOD,
    NO_PAYMENT_INTEGRATION,
    TAP_ON_PHONE_UNSUPPORTED,
}
