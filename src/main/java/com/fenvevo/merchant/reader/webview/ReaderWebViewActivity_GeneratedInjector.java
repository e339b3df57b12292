/*
 * Entry point, installed in the activity component, through which Hilt fills a
 * ReaderWebViewActivity's fields; Hilt_ReaderWebViewActivity.inject() casts its component to this
 * type.
 */
package com.fenvevo.merchant.reader.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReaderWebViewActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ReaderWebViewActivity_GeneratedInjector {
  void injectReaderWebViewActivity(ReaderWebViewActivity readerWebViewActivity);
}
