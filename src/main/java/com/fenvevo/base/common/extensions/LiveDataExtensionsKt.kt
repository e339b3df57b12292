package com.fenvevo.base.common.extensions

import androidx.lifecycle.MutableLiveData

inline fun <T> MutableLiveData<T>.update(block: (T) -> T) {
    // Does nothing while the value is null; setValue must run on the main thread.
    val currentValue = value ?: return
    val newValue = block(currentValue)

    // Skipping equal values avoids notifying observers needlessly.
    if (newValue != currentValue) {
        value = newValue
    }
}
