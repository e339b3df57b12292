package net.vallavan.logger

import android.app.Application
import android.content.Context
import appcontext.ActivityLifecycleListener
import appcontext.ContextHolder
import startup.AppInitializer
import java.lang.ref.WeakReference

class ContextProvider : AppInitializer() {

    /**
     * The returned function runs once with the application; callbacks are registered on every
     * call, so repeated initialization registers duplicate listeners.
     */
    override fun initialize(): (c: Application) -> Unit = {
        // The holder is touched and the application wrapped, but the reference is not stored.
        ContextHolder.device
        WeakReference<Context>(it)
        it.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
    }
}
