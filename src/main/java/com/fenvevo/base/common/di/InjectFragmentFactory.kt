package com.fenvevo.base.common.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.Q_2

import javax.inject.Inject
import javax.inject.Provider

/**
 * [FragmentFactory] used to inject Fragments with instances provided by Dagger.
 *
 * In order to use this class, the [FragmentFactory] needs to be set on [FragmentManager].
 */
class InjectFragmentFactory @Inject constructor(
    private val providerMap: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>,
) : Q_2(0) {

    /**
     * Looks for an exact class match first, then falls back to the first registered class that is
     * a subtype of the requested one. That fallback depends on map iteration order if several
     * subtypes are registered.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)

        fun getProvider(): Provider<Fragment>? {
            return providerMap[fragmentClass].takeIf { it != null }
                ?: providerMap.entries.firstOrNull {
                    fragmentClass.isAssignableFrom(it.key)
                }?.value
        }

        // A missing provider yields null here and falls through to the framework path below.
        val fragment = getProvider()?.get()

        if (fragment != null) {
            return fragment
        }

        // Default to built in framework process if the DaggerMap doesn't have the fragment type or any supertype
        return super.instantiate(classLoader, className)
    }
}
