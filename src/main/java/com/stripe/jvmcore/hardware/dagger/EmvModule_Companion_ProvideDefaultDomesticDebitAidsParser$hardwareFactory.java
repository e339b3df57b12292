/*
 * Supplies a DefaultDomesticDebitAidsParser to Dagger without needing any inputs. get() calls the
 * static provider method, which asks EmvModule.Companion for a parser and rejects a null result.
 * Because the factory holds no state, create() returns the single instance kept in InstanceHolder,
 * reading its INSTANCE field directly rather than through an accessor method.
 */
package com.stripe.jvmcore.hardware.dagger;

import com.stripe.jvmcore.hardware.emv.DefaultDomesticDebitAidsParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory implements Factory<DefaultDomesticDebitAidsParser> {
  @Override
  public DefaultDomesticDebitAidsParser get() {
    return provideDefaultDomesticDebitAidsParser$hardware();
  }

  public static EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultDomesticDebitAidsParser provideDefaultDomesticDebitAidsParser$hardware(
      ) {
    // A null from the companion method makes checkNotNullFromProvides throw, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(EmvModule.Companion.provideDefaultDomesticDebitAidsParser$hardware());
  }

  public static final class InstanceHolder {
    /**
     * Initialized the first time create() touches InstanceHolder, giving one factory for the whole
     * process.
     */
    private static final EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory INSTANCE = new EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory();

    private InstanceHolder() {}
  }
}
