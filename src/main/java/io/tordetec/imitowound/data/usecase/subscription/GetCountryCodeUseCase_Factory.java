/*
 * Supplies GetCountryCodeUseCase objects to Dagger from a CountryCodeRepo provider; get() obtains
 * the repo when called and newInstance invokes the constructor.
 */
package io.tordetec.imitowound.data.usecase.subscription;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.CountryCodeRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCountryCodeUseCase_Factory implements Factory<GetCountryCodeUseCase> {
  private final Provider<CountryCodeRepo> repoProvider;

  public GetCountryCodeUseCase_Factory(Provider<CountryCodeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCountryCodeUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetCountryCodeUseCase_Factory create(Provider<CountryCodeRepo> repoProvider) {
    return new GetCountryCodeUseCase_Factory(repoProvider);
  }

  // Direct construction path for a caller that already holds a CountryCodeRepo; get() uses it as
  // well.
  public static GetCountryCodeUseCase newInstance(CountryCodeRepo repo) {
    return new GetCountryCodeUseCase(repo);
  }
}
