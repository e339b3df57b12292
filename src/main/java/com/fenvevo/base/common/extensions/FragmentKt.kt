package com.fenvevo.base.common.extensions

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

/**
 * Scoped to the view lifecycle, so coroutines stop on onDestroyView rather than surviving while
 * the fragment is retained.
 */
val Fragment.viewScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

/**
 * Pop off the current screen's fragment from the back stack if possible.
 * Otherwise, it'll try to pop off the Activity's fragment if possible.
 * If the Activity's fragment can't be popped off either, the Activity will
 * simply close itself.
 *
 * The result is that the Activity will close itself once the last/root screen is popped off.
 * Returns false if the fragment isn't added.
 */
fun Fragment.navigateUpOrFinish(): Boolean {
    // A detached fragment has no NavController or activity, so both calls below would throw.
    if (!isAdded) return false

    if (!findNavController().navigateUp()) {
        requireActivity().finish()
    }
    return true
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(viewBindingFactory)
