/*
 * Supplies a RemoteReaderControllerSelector by pulling an IpReaderController and a
 * RemoteReaderController from two providers and passing both to
 * TerminalModule.provideRemoteReaderControllerSelector. The instance get() and the static
 * provideRemoteReaderControllerSelector form one path: get() resolves the providers, then the
 * static method calls the module and rejects a null result. The metadata annotations record a
 * Singleton scope and the HandoffReaderController qualifier for the component to read.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.remotereadercontrollers.IpReaderController;
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController;
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderControllerSelector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.stripe.stripeterminal.dagger.HandoffReaderController")
@ScopeMetadata("javax.inject.Singleton")
public final class TerminalModule_ProvideRemoteReaderControllerSelectorFactory implements Factory<RemoteReaderControllerSelector> {
  private final TerminalModule module;

  private final Provider<IpReaderController> ipReaderControllerProvider;

  private final Provider<RemoteReaderController> handoffReaderControllerProvider;

  public TerminalModule_ProvideRemoteReaderControllerSelectorFactory(TerminalModule module,
      Provider<IpReaderController> ipReaderControllerProvider,
      Provider<RemoteReaderController> handoffReaderControllerProvider) {
    this.module = module;
    this.ipReaderControllerProvider = ipReaderControllerProvider;
    this.handoffReaderControllerProvider = handoffReaderControllerProvider;
  }

  @Override
  public RemoteReaderControllerSelector get() {
    // Java evaluates arguments left to right, so the IP controller is resolved before the handoff
    // controller. get() keeps no reference to the result and calls the module again on every call,
    // so single-instance behaviour has to come from whatever wraps this factory.
    return provideRemoteReaderControllerSelector(module, ipReaderControllerProvider.get(), handoffReaderControllerProvider.get());
  }

  public static TerminalModule_ProvideRemoteReaderControllerSelectorFactory create(
      TerminalModule module, Provider<IpReaderController> ipReaderControllerProvider,
      Provider<RemoteReaderController> handoffReaderControllerProvider) {
    return new TerminalModule_ProvideRemoteReaderControllerSelectorFactory(module, ipReaderControllerProvider, handoffReaderControllerProvider);
  }

  public static RemoteReaderControllerSelector provideRemoteReaderControllerSelector(
      TerminalModule instance, IpReaderController ipReaderController,
      RemoteReaderController handoffReaderController) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // path never hands out a null selector.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteReaderControllerSelector(ipReaderController, handoffReaderController));
  }
}
