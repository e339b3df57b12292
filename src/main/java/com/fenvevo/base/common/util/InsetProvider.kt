package com.fenvevo.base.common.util

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for containers that populate insets used by other screen elements.
 * To access these insets see [findInsetProvider].
 */
interface InsetProvider {
    fun getNavigationInsets(): StateFlow<NavigationInsets>
}

/**
 * The activity is checked first, so an activity that provides insets wins over this fragment and
 * its parents; returns null when none in the chain provides them.
 */
fun Fragment.findInsetProvider(): InsetProvider? {
    return when {
        requireActivity() is InsetProvider -> requireActivity() as InsetProvider
        this is InsetProvider -> this
        else -> parentFragment?.findInsetProvider()
    }
}
