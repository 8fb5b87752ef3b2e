/*
 * Wires MInputWoundResultFragment into dagger-android. A subcomponent injects the fragment, and
 * its factory is added to the injector map under the MInputWoundResultFragment class key.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.manualinput.woundminputresult.MInputWoundResultFragment;

@Module(subcomponents = FragmentModule_ContributeManualInputResultFragment.MInputWoundResultFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeManualInputResultFragment {
  private FragmentModule_ContributeManualInputResultFragment() {}

  /**
   * The map key is the fragment class, not this module's name. Lookups depend only on the key
   * matching the fragment's exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(MInputWoundResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MInputWoundResultFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MInputWoundResultFragmentSubcomponent extends AndroidInjector<MInputWoundResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MInputWoundResultFragment> {}
  }
}
