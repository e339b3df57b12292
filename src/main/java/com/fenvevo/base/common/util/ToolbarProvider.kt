package com.fenvevo.base.common.util

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Interface for containers that provide a Toolbar.
 * To access the toolbar see [findToolbar].
 */
interface ToolbarProvider {
    /**
     * Container can choose not to provide any toolbar.
     * Providing a ToolbarConfiguration: manage the ProviderContainer's Toolbar.
     */
    val toolbarConfiguration: ToolbarConfiguration?
}

/**
 * Utility function for fragments and views/fragments container interoperability.
 *
 * When plugging the current Fragment into a container, the fragment is allowed to use the container's toolbar if this one is of type [ToolbarProvider].
 */
fun <T : Toolbar> Fragment.findToolbar(): T? {
    // Returns null when no provider exists, it offers no configuration, or the toolbar is not of
    // type T; the cast is unchecked for generic T.
    return findToolbarProvider()?.toolbarConfiguration?.toolbar as? T
}

/**
 * Search order is activity, then this fragment, then parent fragments upward; requireActivity
 * throws if the fragment is not attached.
 */
fun Fragment.findToolbarProvider(): ToolbarProvider? {
    return when {
        requireActivity() is ToolbarProvider -> requireActivity() as ToolbarProvider
        this is ToolbarProvider -> this
        else -> parentFragment?.findToolbarProvider()
    }
}
