/*
 * Runs the block with the ViewModel as receiver in viewModelScope, so clearing the ViewModel
 * cancels it.
 */
package com.fenvevo.base.common.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun <T : ViewModel> T.launch(block: suspend T.() -> Unit) {
    viewModelScope.launch { block() }
}
