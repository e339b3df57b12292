/*
 * Builds DonorService instances from a Terminal provider. get() creates a new DonorService on each
 * call and fetches a Terminal each time; this class keeps no instance itself.
 */
package co.galvotor.kiosk.service;

import co.galvotor.kiosk.terminal.Terminal;

import j.a.a;

public final class DonorService_Factory
  implements a<DonorService>
{
  public final a<Terminal> terminalProvider;
  
  public DonorService_Factory(a<Terminal> terminalProvider) {
    this.terminalProvider = terminalProvider;
  }
  
  public static DonorService_Factory create(a<Terminal> terminalProvider) {
    return new DonorService_Factory(terminalProvider);
  }
  
  /**
   * Takes a Terminal directly, skipping the provider.
   */
  public static DonorService newDonorService(Terminal terminal) {
    return new DonorService(terminal);
  }
  
  public static DonorService provideInstance(a<Terminal> terminalProvider) {
    return new DonorService(terminalProvider.get());
  }
  
  @Override
  public DonorService get() {
    return provideInstance(this.terminalProvider);
  }
}
