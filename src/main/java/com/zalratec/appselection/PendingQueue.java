/*
 * Holds bodies by key in a sorted map and hands out waiting keys from a sorted set, smallest
 * first.
 */
package com.zalratec.appselection;

import com.s.ho.Token;
import com.billing.session.HeaderSetter;
import com.billing.session.KeyInfo2;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class PendingQueue {
  private final Token logger = Token.register("ContactlessReaderSdk::core", "Build", "3.0.6");

  /**
   * Neither collection has a comparator, so KeyInfo2 must be Comparable, and keys that compare
   * equal count as one.
   */
  public Map<KeyInfo2, HeaderSetter> entries = new TreeMap<>();
  public TreeSet<KeyInfo2> pending = new TreeSet<>();

  /**
   * Returns null when nothing is waiting; the key's body stays in entries after polling.
   */
  public final KeyInfo2 poll() {
    KeyInfo2 key = pending.iterator().hasNext() ? pending.iterator().next() : null;
    if (key != null) {
      pending.remove(key);
    }
    return key;
  }

  public final void offer(KeyInfo2 key, HeaderSetter body) {
    pending.size();
    key.name();
    key.kind().isValid();
    // Offering an equal key again replaces its body and leaves only one pending entry.
    entries.put(key, body);
    pending.add(key);
  }
}
