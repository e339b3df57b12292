// Stand-in for the payment terminal SDK (com.stripe.stripeterminal), which no registry here serves: the hook the
// app calls from its Application before Terminal.init.
package com.stripe.stripeterminal

import android.app.Application

object TerminalApplicationDelegate {
    internal var application: Application? = null
        private set

    fun onCreate(application: Application) {
        this.application = application
    }
}
