package com.fenvevo.base.common.extensions

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that provides viewBinding binding for views and makes sure that binding is
 * cleared when the view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Only written from getValue and the posted clear, both expected on the main thread.
     */
    private var viewBinding: T? = null

    // An observer on the Fragment's Lifecycle.
    private val lifecycleObserver = BindingLifecycleObserver()

    /**
     * The binding is created lazily on first access and reused until the view lifecycle is
     * destroyed; reading before onCreateView or after onDestroyView throws from requireView.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        // Return the cached ViewBinding if has already been set.
        viewBinding ?: run {
            // Get the view by calling Fragment.requireView()
            val view = thisRef.requireView()

            // Observing the view lifecycle, not the fragment's, ensures the binding is dropped on
            // each onDestroyView while the fragment itself may survive.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

            val newViewBinding = viewBindingFactory(view)
            viewBinding = newViewBinding

            newViewBinding
        }

    inner class BindingLifecycleObserver : DefaultLifecycleObserver {
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Removing the observer first keeps one registration per view; a later access adds it to
         * the new view lifecycle.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // View is destroyed, therefore, clear the View Binding instance.
            // Make sure we clear the View Binding instance on the main thread.
            mainHandler.post {
                // Clear the View Binding instance from the cache.
                viewBinding = null
            }
        }
    }
}
