/*
 * Creates the offline module's internal component. factory() hands out a new Factory on each call,
 * and its create() requires a non-null reader context and parent component before it builds the
 * implementation. Both public constructors take an extra int and forward to private ones.
 */
package com.fenvevo.merchant.reader.offline.di;

import android.content.Context;

import com.fenvevo.merchant.reader.offline.di.dagger.ReaderOfflineModuleComponent;

import dagger.internal.Preconditions;

public final class DaggerReaderOfflineModuleInternalComponent {
  private DaggerReaderOfflineModuleInternalComponent() {
  }

  public static ReaderOfflineModuleInternalComponent.Factory factory() {
    return new Factory(0);
  }

  public static final class Factory implements ReaderOfflineModuleInternalComponent.Factory {
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public ReaderOfflineModuleInternalComponent create(Context readerContext,
        ReaderOfflineModuleComponent readerOfflineModuleComponent) {
      // Both checks run before construction, so a missing argument fails here with a
      // NullPointerException rather than later inside the component.
      Preconditions.checkNotNull(readerContext);
      Preconditions.checkNotNull(readerOfflineModuleComponent);
      return new ReaderOfflineModuleInternalComponentImpl(readerOfflineModuleComponent, readerContext, 0);
    }
  }

  public static final class ReaderOfflineModuleInternalComponentImpl implements ReaderOfflineModuleInternalComponent {
    private final ReaderOfflineModuleInternalComponentImpl readerOfflineModuleInternalComponentImpl = this;

    public ReaderOfflineModuleInternalComponentImpl(
        ReaderOfflineModuleComponent readerOfflineModuleComponent, Context readerContextParam, int i) {
      this(readerOfflineModuleComponent, readerContextParam);
    }

    private ReaderOfflineModuleInternalComponentImpl(
        ReaderOfflineModuleComponent readerOfflineModuleComponent, Context readerContextParam) {

    }
  }
}
