/*
 * Registers MultipleMeasurementResultFragment with dagger-android. The module declares a
 * subcomponent that injects this fragment and places the subcomponent's factory in the class-keyed
 * injector map, where injection for the fragment is looked up.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.measurementresult.MultipleMeasurementResultFragment;

@Module(subcomponents = FragmentModule_ContributeMultipleMeasurementResultFragment.MultipleMeasurementResultFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMultipleMeasurementResultFragment {
  private FragmentModule_ContributeMultipleMeasurementResultFragment() {}

  /**
   * A subclass of the fragment would not match this key. Each concrete class needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MultipleMeasurementResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultipleMeasurementResultFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MultipleMeasurementResultFragmentSubcomponent extends AndroidInjector<MultipleMeasurementResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MultipleMeasurementResultFragment> {}
  }
}
