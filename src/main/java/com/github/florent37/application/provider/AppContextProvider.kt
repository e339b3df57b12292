/*
 * Stores the Application in ApplicationHolder when this content provider is created, then passes
 * it to every listener queued in ApplicationListeners.
 */
package com.github.florent37.application.provider

import android.app.Application
import appprovider.ApplicationHolder
import appprovider.ApplicationListeners
import appprovider.EmptyContentProvider

class AppContextProvider : EmptyContentProvider() {

    override fun onCreate(): Boolean {
        (context as? Application)?.let {
            ApplicationHolder.application = it
            // Listeners added before this point, such as LastActivityProvider's callback, run here
            // with the stored Application.
            ApplicationHolder.application?.let { app ->
                ApplicationListeners.listeners.forEach { it(app) }
            }
        }
        // Returning true reports the provider as loaded.
        return true
    }
}
