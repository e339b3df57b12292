@file:JvmName("SumUpHeaderBarProviderKt")

package com.fenvevo.base.common.util

import androidx.fragment.app.Fragment
import com.fenvevo.designlib.circuitui.components.SumUpHeaderBar

/**
 * The activity is checked first, so it wins over this fragment and its parents. requireActivity
 * throws when the fragment is not attached. Returns null when nothing up the chain provides a bar.
 */
fun Fragment.findHeaderBarProvider(): SumUpHeaderBarProvider? {
    // retrieve the parent activity toolbar provider
    val parentActivity = requireActivity()
    return if (parentActivity is SumUpHeaderBarProvider) {
        parentActivity
    } else if (this is SumUpHeaderBarProvider) {
        this
    } else {
        // recursively loop through the parent fragments until we find any
        // fragment who provides a toolbar
        parentFragment?.findHeaderBarProvider()
    }
}

fun Fragment.findHeaderBar(): SumUpHeaderBar? {
    return findHeaderBarProvider()?.toolbarConfiguration?.headerBar
}
