/*
 * Handles a verify Result by making the verifySuccess view visible on Success or the verifyFail
 * view visible on Failure, inside the given OAuthTestActivity.
 */
package com.zalsavel.android.auth

import android.view.View
import co.galvotor.kiosk.R
import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success
import d3.AuthTokens

class OAuthTestActivityVerifyResult(private val activity: OAuthTestActivity) :
    (Result<AuthTokens, Throwable>) -> Unit {
    override fun invoke(result: Result<AuthTokens, Throwable>) {
        if (result is Success) {
            result.value
            activity.findViewById<View>(R.id.verifySuccess).visibility = View.VISIBLE
        }
        // Checked separately from Success; a result that is neither type leaves both views
        // unchanged.
        if (result is Failure) {
            result.error
            activity.findViewById<View>(R.id.verifyFail).visibility = View.VISIBLE
        }
    }
}
