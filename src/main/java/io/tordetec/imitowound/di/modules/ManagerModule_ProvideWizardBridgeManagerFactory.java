/*
 * Supplies a WizardModuleBridge to Dagger by gathering six dependencies from their providers and
 * passing them to ManagerModule.provideWizardBridgeManager. The constructor only stores the
 * providers, and nothing is resolved until get() runs. get() then pulls each provider in turn and
 * hands the values to the static helper, which enforces a non-null result.
 */
package io.tordetec.imitowound.di.modules;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.TinyBackendAPI;
import io.tordetec.imitowound.data.repo.PoeditorRepo;
import io.tordetec.imitowound.data.repo.WoundRepo;
import io.tordetec.imitowound.storage.shared.SharedMemory;
import io.tordetec.wizard.WizardModuleBridge;

import javax.inject.Provider;

public final class ManagerModule_ProvideWizardBridgeManagerFactory implements Factory<WizardModuleBridge> {
  private final ManagerModule module;

  private final Provider<SharedMemory> sharedMemoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TinyBackendAPI> tinyBackendAPIProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This provider yields a PoeditorRepo, and the module method receives it as its localizeRepo
   * argument.
   */
  private final Provider<PoeditorRepo> localizeRepoProvider;

  private final Provider<WoundRepo> woundRepoProvider;

  /**
   * Parameter order must match create and the module method's argument order. Swapping two
   * providers of the same type would not be caught by the compiler.
   */
  public ManagerModule_ProvideWizardBridgeManagerFactory(ManagerModule module,
      Provider<SharedMemory> sharedMemoryProvider, Provider<Resources> resourcesProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider, Provider<Gson> gsonProvider,
      Provider<PoeditorRepo> localizeRepoProvider, Provider<WoundRepo> woundRepoProvider) {
    this.module = module;
    this.sharedMemoryProvider = sharedMemoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.tinyBackendAPIProvider = tinyBackendAPIProvider;
    this.gsonProvider = gsonProvider;
    this.localizeRepoProvider = localizeRepoProvider;
    this.woundRepoProvider = woundRepoProvider;
  }

  @Override
  public WizardModuleBridge get() {
    // Providers are resolved left to right on every call, so a failing provider stops the call
    // before the module method runs. Each call builds a new bridge unless the module method itself
    // reuses one.
    return provideWizardBridgeManager(module, sharedMemoryProvider.get(), resourcesProvider.get(), tinyBackendAPIProvider.get(), gsonProvider.get(), localizeRepoProvider.get(), woundRepoProvider.get());
  }

  public static ManagerModule_ProvideWizardBridgeManagerFactory create(ManagerModule module,
      Provider<SharedMemory> sharedMemoryProvider, Provider<Resources> resourcesProvider,
      Provider<TinyBackendAPI> tinyBackendAPIProvider, Provider<Gson> gsonProvider,
      Provider<PoeditorRepo> localizeRepoProvider, Provider<WoundRepo> woundRepoProvider) {
    return new ManagerModule_ProvideWizardBridgeManagerFactory(module, sharedMemoryProvider, resourcesProvider, tinyBackendAPIProvider, gsonProvider, localizeRepoProvider, woundRepoProvider);
  }

  public static WizardModuleBridge provideWizardBridgeManager(ManagerModule instance,
      SharedMemory sharedMemory, Resources resources, TinyBackendAPI tinyBackendAPI, Gson gson,
      PoeditorRepo localizeRepo, WoundRepo woundRepo) {
    // Throws a NullPointerException if the module returns null, which keeps a null bridge from
    // reaching injected classes.
    return Preconditions.checkNotNullFromProvides(instance.provideWizardBridgeManager(sharedMemory, resources, tinyBackendAPI, gson, localizeRepo, woundRepo));
  }
}
