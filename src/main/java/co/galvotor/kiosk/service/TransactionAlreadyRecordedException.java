/*
 * Checked exception with a required message and an optional cause. The four-argument constructor
 * keeps the cause only when bit 2 of defaults is clear, e.g. 0 keeps it and 2 drops it.
 */
package co.galvotor.kiosk.service;

import c.y.c.f_2;
import c.y.c.i_2;

public final class TransactionAlreadyRecordedException extends Exception {
  public TransactionAlreadyRecordedException(String message, Exception cause) {
    super(requireMessage(message), cause);
  }

  public TransactionAlreadyRecordedException(String message, Exception cause, int defaults, f_2 marker) {
    this(message, (defaults & 2) != 0 ? null : cause);
  }

  // Non-null check on the message, run before the superclass constructor
  private static String requireMessage(String message) {
    if (message == null) {
      i_2.g("message");
      throw null;
    }
    return message;
  }
}
