package com.fenvevo.readerlib.datecs;

import g.b.a.a;

/**
 * The interface wrapper for {@link AudioReaderFactoryImpl}.
 */
public interface AudioReaderFactory {

  /**
   * Returns the audio reader that AudioReaderWrapper creates lazily and drops again on close.
   */
  a getReader();
}
