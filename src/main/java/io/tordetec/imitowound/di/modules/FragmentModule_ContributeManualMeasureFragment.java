/*
 * Enables injection of ManualMeasureFragment. The module declares the fragment's subcomponent and
 * binds its factory into the class-keyed map that dagger-android reads when the fragment requests
 * injection.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.manualmeasure.ManualMeasureFragment;

@Module(subcomponents = FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeManualMeasureFragment {
  private FragmentModule_ContributeManualMeasureFragment() {}

  /**
   * The binding needs no body, because the graph supplies the subcomponent factory and files it
   * under the class key.
   */
  @Binds
  @IntoMap
  @ClassKey(ManualMeasureFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManualMeasureFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ManualMeasureFragmentSubcomponent extends AndroidInjector<ManualMeasureFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManualMeasureFragment> {}
  }
}
