/*
 * Activity helpers that read intent extras lazily with a type check, find the NavController of a
 * NavHostFragment, observe LiveData for an owner's lifetime and restart an activity with a new
 * intent.
 */
package com.fenvevo.base.common.extensions

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import g.o

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T> Activity.extra(key: String) = lazy {
    // This runs on first access, not at declaration; a missing extra or one of another type throws
    // there.
    val value = intent.extras?.get(key)
    if (value is T) value else throw IllegalArgumentException("didn't find extra with key $key")
}

fun o.getNavController(id: Int): NavController {
    // Throws if the id holds no NavHostFragment.
    return (supportFragmentManager.findFragmentById(id) as NavHostFragment).navController
}

/**
 * Observe the LiveData with a particular callback for the lifetime of this LifecycleOwner.
 */
inline fun <reified T> LifecycleOwner.observe(liveData: LiveData<T>, crossinline callback: (data: T) -> Unit) {
    liveData.observe(this) { callback(it) }
}

fun Activity.recreateWithIntent(intent: Intent, overrideTransition: Boolean = true) {
    finish()
    startActivity(intent)
    // Passing 0 and 0 suppresses the transition animation between the finished and the started
    // activity.
    if (overrideTransition) {
        overridePendingTransition(0, 0)
    }
}
