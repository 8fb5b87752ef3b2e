/*
 * Builds an AssessmentsRepo and has the widest input list of these factories. It holds the
 * RepositoryModule plus thirteen providers: Resources and Context, two network interfaces, seven
 * other repositories, a DateTimeManager and a Room database. Each get() resolves all thirteen and
 * passes the values to RepositoryModule.provideAssessmentsRepo, so requesting an AssessmentsRepo
 * first obtains every repository it depends on. The create method builds the factory from the
 * providers, while the static provide method performs the module call and the null check.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.common.data.repo.AuthRepo;
import io.tordetec.common.data.repo.SettingsRepo;
import io.tordetec.imitowound.api.API;
import io.tordetec.imitowound.api.TinyBackendAPI;
import io.tordetec.imitowound.data.repo.AssessmentsRepo;
import io.tordetec.imitowound.data.repo.ImageRepo;
import io.tordetec.imitowound.data.repo.MyProfileRepo;
import io.tordetec.imitowound.data.repo.PatientsRepo;
import io.tordetec.imitowound.data.repo.WoundRepo;
import io.tordetec.imitowound.managers.DateTimeManager;
import io.tordetec.imitowound.storage.db.AssessmentRoomDatabase;
import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAssessmentsRepoFactory implements Factory<AssessmentsRepo> {
  private final RepositoryModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<API> apiProvider;

  private final Provider<TinyBackendAPI> tinyBackendAPIProvider;

  /**
   * The seven repository providers, from authRepo to formsRepo, are resolved on every get(). Any
   * cost of building those repositories therefore recurs, unless their own providers reuse
   * instances.
   */
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<MyProfileRepo> myProfileRepoProvider;

  private final Provider<PatientsRepo> patientsRepoProvider;

  private final Provider<WoundRepo> woundRepoProvider;

  private final Provider<ImageRepo> imageRepoProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<SettingsRepo> settingsRepoProvider;

  /**
   * Only the provider is held, so the database is not obtained until get() runs.
   */
  private final Provider<AssessmentRoomDatabase> assessmentDBProvider;

  private final Provider<FormsRepo> formsRepoProvider;

  public RepositoryModule_ProvideAssessmentsRepoFactory(RepositoryModule module,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider,
      Provider<API> apiProvider, Provider<TinyBackendAPI> tinyBackendAPIProvider,
      Provider<AuthRepo> authRepoProvider, Provider<MyProfileRepo> myProfileRepoProvider,
      Provider<PatientsRepo> patientsRepoProvider, Provider<WoundRepo> woundRepoProvider,
      Provider<ImageRepo> imageRepoProvider, Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<SettingsRepo> settingsRepoProvider,
      Provider<AssessmentRoomDatabase> assessmentDBProvider,
      Provider<FormsRepo> formsRepoProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.tinyBackendAPIProvider = tinyBackendAPIProvider;
    this.authRepoProvider = authRepoProvider;
    this.myProfileRepoProvider = myProfileRepoProvider;
    this.patientsRepoProvider = patientsRepoProvider;
    this.woundRepoProvider = woundRepoProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.assessmentDBProvider = assessmentDBProvider;
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public AssessmentsRepo get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // from resources to formsRepo. An exception from any of them, for example the database
    // provider, aborts the call before provideAssessmentsRepo runs, and nothing is returned.
    return provideAssessmentsRepo(this.module, this.resourcesProvider.get(), this.contextProvider.get(), this.apiProvider.get(), this.tinyBackendAPIProvider.get(), this.authRepoProvider.get(), this.myProfileRepoProvider.get(), this.patientsRepoProvider.get(), this.woundRepoProvider.get(), this.imageRepoProvider.get(), this.dateTimeManagerProvider.get(), this.settingsRepoProvider.get(), this.assessmentDBProvider.get(), this.formsRepoProvider.get());
  }

  public static RepositoryModule_ProvideAssessmentsRepoFactory create(RepositoryModule module,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider,
      Provider<API> apiProvider, Provider<TinyBackendAPI> tinyBackendAPIProvider,
      Provider<AuthRepo> authRepoProvider, Provider<MyProfileRepo> myProfileRepoProvider,
      Provider<PatientsRepo> patientsRepoProvider, Provider<WoundRepo> woundRepoProvider,
      Provider<ImageRepo> imageRepoProvider, Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<SettingsRepo> settingsRepoProvider,
      Provider<AssessmentRoomDatabase> assessmentDBProvider,
      Provider<FormsRepo> formsRepoProvider) {
    // Arguments pass through in constructor order. Each provider has a distinct type parameter, so
    // a swapped pair fails to compile rather than silently miswiring the repo.
    return new RepositoryModule_ProvideAssessmentsRepoFactory(module, resourcesProvider, contextProvider, apiProvider, tinyBackendAPIProvider, authRepoProvider, myProfileRepoProvider, patientsRepoProvider, woundRepoProvider, imageRepoProvider, dateTimeManagerProvider, settingsRepoProvider, assessmentDBProvider, formsRepoProvider);
  }

  public static AssessmentsRepo provideAssessmentsRepo(RepositoryModule instance,
      Resources resources, Context context, API api, TinyBackendAPI tinyBackendAPI,
      AuthRepo authRepo, MyProfileRepo myProfileRepo, PatientsRepo patientsRepo,
      WoundRepo woundRepo, ImageRepo imageRepo, DateTimeManager dateTimeManager,
      SettingsRepo settingsRepo, AssessmentRoomDatabase assessmentDB, FormsRepo formsRepo) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so an
    // AssessmentsRepo obtained this way is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssessmentsRepo(resources, context, api, tinyBackendAPI, authRepo, myProfileRepo, patientsRepo, woundRepo, imageRepo, dateTimeManager, settingsRepo, assessmentDB, formsRepo));
  }
}
