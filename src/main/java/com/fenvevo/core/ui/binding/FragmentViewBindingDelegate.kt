/*
 * Creates a view binding lazily on the first property read and caches it. Observes the fragment's
 * view lifecycle so that the cache is dropped when that view is destroyed, and the next read binds
 * the new view.
 */
package com.fenvevo.core.ui.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate(
    private val viewBindingFactory: (View) -> ViewBinding
) : ReadOnlyProperty<Fragment, ViewBinding> {

    private val lifecycleObserver = BindingLifecycleObserver(this)
    private var viewBinding: ViewBinding? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding {
        return viewBinding ?: bindFragment(thisRef)
    }

    private fun bindFragment(fragment: Fragment): ViewBinding {
        // requireView throws when the fragment has no view, so the property can only be read
        // between view creation and view destruction.
        val view = fragment.requireView()
        fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return viewBindingFactory(view).apply { viewBinding = this }
    }

    private class BindingLifecycleObserver(
        private val delegate: FragmentViewBindingDelegate
    ) : DefaultLifecycleObserver {

        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            // Clearing is posted to the main handler rather than done inline, so code that runs
            // later in the same teardown still reads the cached binding.
            owner.lifecycle.removeObserver(this)

            // Clear the cached binding on the main thread
            mainHandler.post { delegate.viewBinding = null }
        }
    }
}
