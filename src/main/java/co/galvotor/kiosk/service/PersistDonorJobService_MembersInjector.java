/*
 * Sets a PersistDonorJobService's donorService field from a held provider. The provider is asked
 * anew on every injectMembers call, and the static injectDonorService does the same assignment
 * with a value supplied by the caller.
 */
package co.galvotor.kiosk.service;

import h.a;

public final class PersistDonorJobService_MembersInjector
  implements h.a<PersistDonorJobService>
{
  public final j.a.a<DonorService> donorServiceProvider;
  
  public PersistDonorJobService_MembersInjector(j.a.a<DonorService> donorServiceProvider) {
    this.donorServiceProvider = donorServiceProvider;
  }
  
  public static h.a<PersistDonorJobService> create(j.a.a<DonorService> donorServiceProvider) {
    return new PersistDonorJobService_MembersInjector(donorServiceProvider);
  }
  
  public static void injectDonorService(PersistDonorJobService service, DonorService donorService) {
    service.donorService = donorService;
  }
  
  public void injectMembers(PersistDonorJobService service) {
    injectDonorService(service, this.donorServiceProvider.get());
  }
}
