/*
 * Holds a tag map in a public final field, stored without copying.
 */
package com.fenvevo.reader.core.model;

import java.util.HashMap;

public final class ObservabilityReaderCoreLogEvent {
  public final HashMap mTags;

  public ObservabilityReaderCoreLogEvent(HashMap tags) {
    mTags = tags;
  }
}
