/*
 * Produces GetMyPatientsPagingUseCase objects for Dagger; its single dependency is a PatientsRepo,
 * here called the my-patients repo, fetched from a provider on each request.
 */
package io.tordetec.imitowound.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PatientsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMyPatientsPagingUseCase_Factory implements Factory<GetMyPatientsPagingUseCase> {
  private final Provider<PatientsRepo> myPatientsRepoProvider;

  public GetMyPatientsPagingUseCase_Factory(Provider<PatientsRepo> myPatientsRepoProvider) {
    this.myPatientsRepoProvider = myPatientsRepoProvider;
  }

  // Each call constructs anew; only the provider decides whether successive use cases get the same
  // repo object.
  @Override
  public GetMyPatientsPagingUseCase get() {
    return newInstance(myPatientsRepoProvider.get());
  }

  public static GetMyPatientsPagingUseCase_Factory create(
      Provider<PatientsRepo> myPatientsRepoProvider) {
    return new GetMyPatientsPagingUseCase_Factory(myPatientsRepoProvider);
  }

  // Passes the repo straight to the use case constructor, with no provider involved.
  public static GetMyPatientsPagingUseCase newInstance(PatientsRepo myPatientsRepo) {
    return new GetMyPatientsPagingUseCase(myPatientsRepo);
  }
}
