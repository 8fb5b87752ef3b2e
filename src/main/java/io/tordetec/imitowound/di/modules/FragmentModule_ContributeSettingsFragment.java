/*
 * Connects SettingsFragment to dagger-android. The module's subcomponent injects the fragment, and
 * its factory is bound into the class-keyed injector map used to resolve injection requests.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.settings.SettingsFragment;

@Module(subcomponents = FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSettingsFragment {
  private FragmentModule_ContributeSettingsFragment() {}

  /**
   * The key must match SettingsFragment exactly. Two modules binding the same key would be
   * rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
