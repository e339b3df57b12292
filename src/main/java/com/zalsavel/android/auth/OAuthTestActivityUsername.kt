/*
 * Shows the username TextView and sets it to the user's username. A null userConfig or user sets
 * null text, and a missing view means nothing happens.
 */
package com.zalsavel.android.auth

import android.view.View
import android.widget.TextView
import co.galvotor.kiosk.R
import d3.UserConfig

class OAuthTestActivityUsername(private val activity: OAuthTestActivity) : (UserConfig?) -> Unit {

    override fun invoke(userConfig: UserConfig?) {
        activity.findViewById<TextView>(R.id.username)?.let { usernameTextView ->
            usernameTextView.visibility = View.VISIBLE
            usernameTextView.text = userConfig?.user()?.username
        }
    }
}
