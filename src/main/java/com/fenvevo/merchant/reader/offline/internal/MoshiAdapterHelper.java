/*
 * Looks up a Moshi JsonAdapter for a class with no qualifier annotations, passing fieldName for
 * Moshi's error messages.
 */
package com.fenvevo.merchant.reader.offline.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

public final class MoshiAdapterHelper {

  public static JsonAdapter adapterFor(Moshi moshi, Class type, String fieldName, String qualifier) {
    return moshi.adapter(type, SetsKt.emptySet(), fieldName);
  }
}
