/*
 * Inflates the binding once, on first access, from the receiver's layoutInflater; the
 * unsynchronized lazy needs single-thread access.
 */
package com.fenvevo.base.common.extensions

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import g.o
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

fun <T : ViewBinding> o.viewBinding(bindingInflater: (LayoutInflater) -> T) =
        lazy(LazyThreadSafetyMode.NONE) {
            bindingInflater.invoke(layoutInflater)
        }
