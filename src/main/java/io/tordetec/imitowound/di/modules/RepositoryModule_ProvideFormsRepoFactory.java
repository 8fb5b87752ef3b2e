/*
 * Builds the FormsRepo from a Gson, an Android Context and a WizardModuleBridge. get() resolves
 * them in that order and hands them, with the stored RepositoryModule, to provideFormsRepo.
 * FormsRepo is also one of the inputs the AssessmentsRepo factory takes, so this repo can be built
 * as a step toward an AssessmentsRepo.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.wizard.WizardModuleBridge;
import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFormsRepoFactory implements Factory<FormsRepo> {
  private final RepositoryModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WizardModuleBridge> wizardModuleBridgeProvider;

  public RepositoryModule_ProvideFormsRepoFactory(RepositoryModule module,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<WizardModuleBridge> wizardModuleBridgeProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.wizardModuleBridgeProvider = wizardModuleBridgeProvider;
  }

  @Override
  public FormsRepo get() {
    return provideFormsRepo(this.module, this.gsonProvider.get(), this.contextProvider.get(), this.wizardModuleBridgeProvider.get());
  }

  public static RepositoryModule_ProvideFormsRepoFactory create(RepositoryModule module,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<WizardModuleBridge> wizardModuleBridgeProvider) {
    return new RepositoryModule_ProvideFormsRepoFactory(module, gsonProvider, contextProvider, wizardModuleBridgeProvider);
  }

  public static FormsRepo provideFormsRepo(RepositoryModule instance, Gson gson, Context context,
      WizardModuleBridge wizardModuleBridge) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of injecting a null FormsRepo.
    return Preconditions.checkNotNullFromProvides(instance.provideFormsRepo(gson, context, wizardModuleBridge));
  }
}
