package com.fenvevo.readerlib.datecs;

import android.content.Context;

import f.t.t;

import g.b.a.a;

/**
 * A factory that abstracts the loading of the Datecs AudioReader.
 */
public class AudioReaderFactoryImpl implements AudioReaderFactory {

  /**
   * The context used to create the reader
   */
  public Context mContext;

  /**
   * The context is kept for each later getReader call.
   */
  public AudioReaderFactoryImpl(Context context) {
    mContext = context;
  }

  /**
   * Returns the Datecs Audio reader
   */
  @Override public a getReader() {
    // Called once per reader lifetime by AudioReaderWrapper, which caches the result until close.
    return t.s(mContext);
  }
}
