/*
 * Card reader types; the single constant reports "pax-stone" through getName.
 */
package com.fenvevo.reader.core.model;

public enum ReaderType {
  PAX_STONE_READER;

  public String mName = "pax-stone";


  public String getName() {
    return mName;
  }
}
