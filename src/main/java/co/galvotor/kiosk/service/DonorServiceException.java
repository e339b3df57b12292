/*
 * Checked exception for failed donor API calls, carrying a required message and an optional cause.
 */
package co.galvotor.kiosk.service;

import c.y.c.f_2;
import c.y.c.i_2;

public final class DonorServiceException extends Exception {
  /**
   * Bit 2 of defaults drops the cause: defaults 2 gives a null cause, while defaults 0 keeps it.
   */
  public DonorServiceException(String message, Exception cause, int defaults, f_2 marker) {
    this(message, (defaults & 2) != 0 ? null : cause);
  }

  public DonorServiceException(String message, Exception cause) {
    super(requireMessage(message), cause);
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
