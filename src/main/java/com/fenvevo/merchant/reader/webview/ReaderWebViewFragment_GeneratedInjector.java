/*
 * Entry point, installed in the fragment component, through which Hilt fills a
 * ReaderWebViewFragment's injected fields once the fragment component is cast to this type.
 */
package com.fenvevo.merchant.reader.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReaderWebViewFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReaderWebViewFragment_GeneratedInjector {
  void injectReaderWebViewFragment(ReaderWebViewFragment readerWebViewFragment);
}
