/*
 * Entry point on the singleton component. Hilt_ShareReceiptReceiver casts the component to this
 * type and calls it to fill a receiver's fields.
 */
package com.fenvevo.merchant.reader.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareReceiptReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ShareReceiptReceiver_GeneratedInjector {
  void injectShareReceiptReceiver(ShareReceiptReceiver shareReceiptReceiver);
}
