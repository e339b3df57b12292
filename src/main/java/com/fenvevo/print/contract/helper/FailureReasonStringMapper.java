package com.fenvevo.print.contract.helper;

import com.fenvevo.print.contract.model.FailureReason;

public interface FailureReasonStringMapper {
  /**
   * Returns the message resource for a reason; as an int it can never be null, unlike the title.
   */
  int getMessageForFailureReason(FailureReason failureReason);

  /**
   * This method is expected to return the title for the provided failureReason.
   *
   * @param failureReason the enum that identifies the failureReason
   * @return the title of the failureReason or null
   */
  Integer getTitleForFailureReason(FailureReason failureReason);
}
