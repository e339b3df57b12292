/*
 * Answers login-flow questions, mostly with fixed values, and chooses its behaviour by whether
 * APIInformation holds an access token. With a token, the error handlers report back through
 * ReaderAffiliateHelper.sendAffiliateResponse on the given activity, each with its own code and
 * message. Without a token, an invalid token shows a message through jsonUtil, and IO and location
 * errors do nothing.
 */
package com.fenvevo.reader.sdk.contracts

import android.app.Activity
import android.content.Context
import com.fenvevo.base.common.util.jsonUtil
import com.fenvevo.contract.contracts.LoginContract
import com.fenvevo.merchant.reader.api.ReaderAffiliateHelper
import com.fenvevo.merchant.reader.models.AffiliateModel
import javax.inject.Inject

class SdkLoginContract @Inject constructor(
    private val affiliateModel: AffiliateModel,
    private val readerAffiliateHelper : ReaderAffiliateHelper,
) : LoginContract {
    /**
     * True only when there is no access token, so it is always the opposite of
     * shouldFinishActivityWithInvalidToken: showing an error and finishing the activity never both
     * apply.
     */
    override fun shouldShowErrorMessage(): Boolean =
        affiliateModel.APIInformation().accessToken == null
    override fun shouldInitializeSignupViews(): Boolean = false
    override fun shouldFinishActivityWithInvalidToken(): Boolean =
        affiliateModel.APIInformation().accessToken != null
    override fun shouldSendLoginEvents(): Boolean = false
    override fun shouldUseMonospaceFontForPassword(): Boolean = true
    override fun shouldPopulateAPIInformation(): Boolean = true
    override fun shouldLogInWithAccessToken(): Boolean = true
    override val isCallFromSumUpApi: Boolean = true
    override fun shouldPostLoginErrorEvent(): Boolean = false
    override fun shouldPostLoginConfigurationEvent(): Boolean = false

    override fun handleInvalidTokenNewIntent(
        context: Context,
        message: String,
        runnable: Runnable,
        activity: Activity
    ) {
        // The token is read again at call time, not cached. The runnable and context are used only
        // on the message path; the affiliate path uses the activity instead.
        if (affiliateModel.APIInformation().accessToken != null) {
            readerAffiliateHelper.sendAffiliateResponse(activity, 5, "Invalid access token", false)
        } else {
            jsonUtil.showMessage(context, message, null, runnable)
        }
    }

    override fun handleIOError(activity: Activity) {
        if (affiliateModel.APIInformation().accessToken != null) {
            readerAffiliateHelper.sendAffiliateResponse(activity, 6, "Could not connect to the server. Please check your network connection.", false)
        }
    }

    override fun handleLocationPermissionDenied(activity: Activity) {
        if (affiliateModel.APIInformation().accessToken != null) {
            readerAffiliateHelper.sendAffiliateResponse(activity, 7, "Location permission denied", false)
        }
    }
}
