/*
 * Decides whether the gift aid form has a usable email. An existing address always passes;
 * otherwise the new address is trimmed, stored back if trimming changed it, and then checked.
 */
package co.galvotor.kiosk.util

import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel

class GiftAidUtil {
    companion object {
        fun isEmailValid(viewModel: GiftAidViewModel): Boolean {
            if (viewModel.currentEmailAddress.value != null) {
                // No need to validate what we know is valid
                return true
            }
            val emailAddress = viewModel.newEmailAddress.value?.trim()
            if (emailAddress != viewModel.newEmailAddress.value) {
                viewModel.newEmailAddress.value = emailAddress
            }
            return emailAddress.isValidEmailAddress()
        }
    }
}
