/*
 * Turns reader-manager state changes into per-reader update progress kept in a MutableState
 * holder. At construction the observer registers itself on the manager's state, passing the events
 * loop, and each onNext folds the change into the current holder through applyReadersStateChanged.
 * computeState maps every reported reader to a new item from its previous item and current
 * activity, drops error items, and collapses an empty result to Empty. Previous items are matched
 * to readers by item name equal to reader address.
 */
package com.zalsavel.payments.android.readers.update

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.manager.ReaderManager
import com.zalsavel.payments.android.readers.manager.ReadersManagerImpl
import kotlin.math.ceil
import m5.ReaderActivity
import m5.ReaderState
import q3.StateListener
import x5.UpdateItem
import x5.UpdateStateHolder

/**
 * Listens to the readers state of [ReadersManagerImpl] and keeps an internal [UpdateStateHolder]
 * with the update progress of the connected readers.
 */

@VisibleForTesting
internal class UpdateNotificationStateObserverImpl(manager: ReadersManagerImpl, eventsLoop: EventsLoop) : StateListener {

    private val state = MutableState.create<UpdateStateHolder>(UpdateStateHolder.Empty)

    init {
        manager.state.addObserver(this, eventsLoop)
    }

    override fun onNext(readersState: Any?) {
        // The cast throws for any other type, and for null, since the target type is non-null.
        val readersStateChanged = readersState as ReaderManager.ReadersStateChanged
        state.update { holder -> applyReadersStateChanged(holder, readersStateChanged) }
    }

    private fun applyReadersStateChanged(holder: UpdateStateHolder, readersState: ReaderManager.ReadersStateChanged): UpdateStateHolder {
        // Any change other than ReadersChanged resets to Empty and discards all tracked progress.
        if (readersState !is ReaderManager.ReadersStateChanged.ReadersChanged) {
            return UpdateStateHolder.Empty
        }
        return when(holder) {
            is UpdateStateHolder.Empty ->
                computeState(emptyList(), readersState.readers)
            is UpdateStateHolder.UpdatingState ->
                computeState(holder.items, readersState.readers)
        }
    }

    /**
     * Example: previous ProgressItem("A", 40) with reader A connected and Downloading at 41.2
     * gives ProgressItem("A", 42), since ceil rounds up. Readers missing from readers are dropped,
     * because the output follows only readers.
     */
    fun computeState(items: List<UpdateItem>, readers: List<ReaderState>): UpdateStateHolder {
        val updatingItems = readers.asSequence()
            .map { readerState ->

                val prevItem = items.firstOrNull { it.name == readerState.address }
                    ?: UpdateItem.ErrorItem(readerState.address)

                // Readers that are not connected become error items and are filtered out below.
                if (readerState !is ReaderState.ConnectedReaderState) {
                    return@map UpdateItem.ErrorItem(prevItem.name)
                }

                val readerActivity = readerState.activity

                when(prevItem) {
                    is UpdateItem.DoneItem -> {
                        // A done item is not carried forward: on the next change it becomes an
                        // error and drops out.
                        UpdateItem.ErrorItem(prevItem.name)
                    }
                    is UpdateItem.ErrorItem -> {
                        // Started and Finished keep the error item, so it stays filtered out;
                        // Failed moves it to pending.
                        when(readerActivity) {
                            is ReaderActivity.Started ->
                                prevItem
                            is ReaderActivity.Finished ->
                                prevItem
                            is ReaderActivity.Failed ->
                                UpdateItem.PendingItem(prevItem.name)
                            is ReaderActivity.Downloading ->
                                UpdateItem.ProgressItem(
                                    prevItem.name,
                                    ceil(readerActivity.progress).toInt()
                                )
                            is ReaderActivity.Queued ->
                                UpdateItem.ProgressItem(prevItem.name, 0)
                        }
                    }
                    is UpdateItem.ProgressItem -> {
                        when(readerActivity) {
                            is ReaderActivity.Finished -> UpdateItem.ErrorItem(prevItem.name)
                            is ReaderActivity.Started -> UpdateItem.ErrorItem(prevItem.name)
                            is ReaderActivity.Failed -> UpdateItem.PendingItem(prevItem.name)
                            is ReaderActivity.Downloading ->
                                UpdateItem.ProgressItem(
                                    prevItem.name,
                                    ceil(readerActivity.progress).toInt()
                                )
                            is ReaderActivity.Queued ->
                                UpdateItem.ProgressItem(prevItem.name, 0)
                        }
                    }
                    is UpdateItem.PendingItem -> {
                        // Only a pending item can reach DoneItem, on Finished, so a reader becomes
                        // done only after a Failed activity has been seen.
                        when(readerActivity) {
                            is ReaderActivity.Finished -> UpdateItem.DoneItem(prevItem.name)
                            is ReaderActivity.Started -> UpdateItem.ErrorItem(prevItem.name)
                            is ReaderActivity.Downloading -> UpdateItem.ProgressItem(
                                prevItem.name,
                                ceil(readerActivity.progress).toInt()
                            )
                            is ReaderActivity.Queued ->
                                UpdateItem.ProgressItem(prevItem.name, 0)
                            is ReaderActivity.Failed ->
                                prevItem
                        }
                    }
                }
            }
            .filter { item ->
                item !is UpdateItem.ErrorItem
            }
            .toList()

        // An UpdatingState therefore always holds at least one item.
        return if (updatingItems.isEmpty()) {
            UpdateStateHolder.Empty
        } else {
            UpdateStateHolder.UpdatingState(updatingItems)
        }
    }

}
