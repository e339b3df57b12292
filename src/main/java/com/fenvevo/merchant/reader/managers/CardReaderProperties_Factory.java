/*
 * Supplies CardReaderProperties for Dagger by taking a ReaderPreferencesManager and a
 * CardReaderHelper from the two providers given at construction and passing them to the
 * constructor. get() goes through newInstance, so direct calls and graph calls build the object
 * the same way. create() only stores the providers and resolves nothing until get() runs.
 */
package com.fenvevo.merchant.reader.managers;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CardReaderProperties_Factory implements Factory<CardReaderProperties> {
  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  public CardReaderProperties_Factory(
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider) {
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
  }

  @Override
  public CardReaderProperties get() {
    // Providers are resolved left to right, preferences manager first, on every call. Two calls
    // therefore give two distinct CardReaderProperties, each holding whatever its providers return
    // at that moment.
    return newInstance(readerPreferencesManagerProvider.get(), cardReaderHelperProvider.get());
  }

  public static CardReaderProperties_Factory create(
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider) {
    return new CardReaderProperties_Factory(readerPreferencesManagerProvider, cardReaderHelperProvider);
  }

  public static CardReaderProperties newInstance(ReaderPreferencesManager readerPreferencesManager,
      CardReaderHelper cardReaderHelper) {
    return new CardReaderProperties(readerPreferencesManager, cardReaderHelper);
  }
}
