/*
 * Holds one value under the instance lock and sends each changed value to observers, each on its
 * own events loop. update runs the caller's function, keeps the old value if the result is the
 * same object, runs onChanged synchronously, then posts the new value to every registered record.
 * addObserverOn registers a record and posts the value current at registration, so a new observer
 * starts from that state.
 */
package com.zalsavel.android.commons.state

import com.zalsavel.android.commons.thread.EventsLoop
import q3.ObservableState
import q3.StateListener

internal class StateImpl<T>(
    initial: T,
    private val onChanged: ((old: T, new: T) -> Unit)?,
    private val loopProvider: () -> EventsLoop
) : ObservableState<T> {
    override fun update(function: (T) -> T): Boolean = synchronized(this) {
        if (updating) throw AssertionError("Nested changes are not allowed")

        val old = value
        val new = function(old)
        // The check is by identity, not equals, so an equal but distinct object still counts as a
        // change and is sent to observers.
        if (old === new) return@synchronized false
        value = new

        updating = true
        onChanged?.invoke(old, new)
        updating = false

        observers.forEach { record ->
            record.loop.post {
                /**
                 * The observer is read when the posted block runs, so a removal in between
                 * suppresses delivery.
                 */
                record.observer?.onNext(new)
            }
        }
        return true
    }

    override fun removeObserver(observer: StateListener<T>) {
        synchronized(this) {
            observers.removeAll {
                // Clearing the observer also drops notifications already posted to its loop
                @Suppress("IfThenToElvis")
                if (it.observer == observer) {
                    it.observer = null
                    true
                } else
                    false
            }
        }
    }

    override fun addObserverOn(observer: StateListener<T>, loop: EventsLoop) {
        val (record, value) = synchronized(this) {
            // For a duplicate observer, this returns from addObserverOn itself, adding no second
            // record and posting nothing.
            if (observers.find { it.observer == observer } != null)
                return
            val record = ObserverRecord(observer, loop)
            observers.add(record)
            record to value
        }

        record.loop.post {
            record.observer?.onNext(value)
        }
    }

    override fun addObserver(observer: StateListener<T>) {
        addObserverOn(observer, loopProvider())
    }

    private val observers = mutableListOf<ObserverRecord<T>>()
    // Set while onChanged runs, to reject updates made from inside it
    private var updating = false
    private var value: T = initial

    private class ObserverRecord<T>(@Volatile var observer: StateListener<T>?, val loop: EventsLoop)
}
