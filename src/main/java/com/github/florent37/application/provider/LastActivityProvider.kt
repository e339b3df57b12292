/*
 * Registers activity lifecycle callbacks on the Application and forwards created, resumed, paused
 * and destroyed events to the matching listener lists in ActivityListeners. If ApplicationHolder
 * already holds the Application, registration happens at once. Otherwise the callback is queued in
 * ApplicationListeners, and AppContextProvider runs it after it stores the Application. Started,
 * stopped and save-state events are ignored.
 */
package com.github.florent37.application.provider

import android.app.Activity
import android.app.Application
import android.os.Bundle
import appprovider.ActivityListeners
import appprovider.ApplicationHolder
import appprovider.ApplicationListeners
import appprovider.EmptyContentProvider
import java.lang.ref.WeakReference

class LastActivityProvider : EmptyContentProvider() {

    override fun onCreate(): Boolean {
        // The callback is built first so it can either run immediately or wait in the queue.
        // Listeners receive only the event and never the activity itself.
        val callback : (Application) -> Unit = { applicationHolder ->
            applicationHolder.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPaused(activity: Activity?) {
                    // A null activity skips the listeners, so they fire only for non-null
                    // activities.
                    activity?.let {
                        ActivityListeners.pausedListeners.forEach { it.onActivityPaused() }
                    }
                }

                override fun onActivityResumed(activity: Activity?) {
                    activity?.let {
                        WeakReference(activity)
                        ActivityListeners.resumedListeners.forEach { it.onActivityResumed() }
                    }
                }

                override fun onActivityStarted(activity: Activity?) {
                }

                override fun onActivityDestroyed(activity: Activity?) {
                    activity?.let {
                        ActivityListeners.destroyedListeners.forEach { it.onActivityDestroyed() }
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
                }

                override fun onActivityStopped(activity: Activity?) {
                }

                override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                    activity?.let {
                        WeakReference(activity)
                        ActivityListeners.createdListeners.forEach { it.onActivityCreated() }
                    }
                }

            })
        }

        val currentApplication = ApplicationHolder.application
        if (currentApplication != null) { //could be null if ContextProvider is declared later than this
            callback(currentApplication)
        } else {
            // AppContextProvider runs each queued listener once it has the Application.
            ApplicationListeners.listeners.add(callback)
        }

        return true
    }

}
