/*
 * Acts as one listener that forwards each accessibility callback to every registered listener.
 * Notifications share the read lock and may overlap, while registering and unregistering take the
 * write lock and wait for running notifications to finish.
 */
package com.stripe.core.accessibility

import com.stripe.core.accessibility.api.AccessibilityListenerWrapper
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class AccessibilityListenerRegistryImpl internal constructor(
  listeners: Set<AccessibilityListenerWrapper> = emptySet()
) : AccessibilityListenerWrapper,
    AccessibilityListenerRegistry {

  /**
   * This is a private copy, so the caller's set is untouched and adding a listener that is already
   * present does nothing.
   */
  private val listeners: MutableSet<AccessibilityListenerWrapper> = listeners.toMutableSet()

  private val lock = ReentrantReadWriteLock()

  override fun onError(error: Error, errorMessage: String) =
    notifyAll { onError(error, errorMessage) }

  override fun onHeadphoneSessionStarted() = notifyAll { onHeadphoneSessionStarted() }
  override fun onHeadphoneSessionStopped() = notifyAll { onHeadphoneSessionStopped() }
  override fun onSpeakerSessionStarted() = notifyAll { onSpeakerSessionStarted() }
  override fun onSpeakerSessionStopped() = notifyAll { onSpeakerSessionStopped() }

  override fun registerListener(listenerWrapper: AccessibilityListenerWrapper) =
    withWriteLock { listeners.add(listenerWrapper) }

  override fun unregisterListener(listenerWrapper: AccessibilityListenerWrapper) =
    withWriteLock { listeners.remove(listenerWrapper) }

  private inline fun withReadLock(block: () -> Unit) = lock.readLock().withLock(block)

  private inline fun withWriteLock(block: () -> Unit) = lock.writeLock().withLock(block)

  /**
   * Callbacks run on the caller's thread. A callback that registers or unregisters a listener
   * would block, because a held read lock cannot be upgraded to the write lock.
   */
  private fun notifyAll(
    callback: AccessibilityListenerWrapper.() -> Unit
  ) = withReadLock { listeners.forEach(callback) }
}
