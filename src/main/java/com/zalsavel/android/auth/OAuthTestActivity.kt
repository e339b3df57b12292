/*
 * Test screen with login and verify buttons. Their clicks go to BackClickListener and
 * VerifyClickListener, each built with this activity. The TorlatroAuth service and two scope lists
 * are exposed as public properties.
 */
package com.zalsavel.android.auth

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import co.galvotor.kiosk.R
import z2.BackClickListener
import z2.ServiceDelegate
import z2.VerifyClickListener

class OAuthTestActivity : Activity() {

    /**
     * Read through the ServiceDelegate property delegate each time it is accessed.
     */
    val torlatroAuth by ServiceDelegate(TorlatroAuth::class.java)

    val scopes = arrayOf(
        "READ:PURCHASE",
        "WRITE:PURCHASE",
        "READ:PRODUCT",
        "WRITE:PRODUCT",
        "READ:FINANCE",
        "WRITE:FINANCE",
        "READ:USERINFO",
        "WRITE:USERINFO",
        "READ:ONLINEPAYMENT",
        "WRITE:ONLINEPAYMENT",
        "READ:PAYMENT",
        "WRITE:PAYMENT",
        "ALL:INTERNAL"
    )

    /**
     * Holds the thirteen base scopes plus the two refund write scopes, fifteen entries in all.
     */
    val allScopes = scopes + arrayOf(
        "WRITE:REFUND",
        "WRITE:REFUND2"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oauth_test)
        findViewById<Button>(R.id.login).setOnClickListener(BackClickListener(this, 0))
        findViewById<Button>(R.id.verify).setOnClickListener(VerifyClickListener(this))
    }
}
