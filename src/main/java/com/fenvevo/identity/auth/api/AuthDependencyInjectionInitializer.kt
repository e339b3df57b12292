package com.fenvevo.identity.auth.api

import android.content.Context
import androidx.startup.Initializer
import com.fenvevo.android.logging.Log
import com.fenvevo.identity.auth.implementation.di.authKoinModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

class AuthDependencyInjectionInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Log.d("AuthDependencyInjectionInitializer", "Initializing Auth DI")
        // Isolated Koin application, not registered in the global Koin context; kept in koinApp so
        // auth lookups can reach it
        koinApp = koinApplication {
            androidContext(context)
            modules(authKoinModules())
        }
    }

    /**
     * No prerequisite initializers, so this runs in whatever order App Startup chooses among
     * independent initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        lateinit var koinApp: KoinApplication
            private set
    }
}
