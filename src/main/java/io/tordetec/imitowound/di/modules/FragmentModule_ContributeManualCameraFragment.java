/*
 * Registers ManualCameraFragment for dagger-android. It declares a subcomponent targeting the
 * fragment and binds the subcomponent factory into the class-keyed injector map.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.manualcamera.ManualCameraFragment;

@Module(subcomponents = FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeManualCameraFragment {
  /**
   * The constructor is private because the module is used only for its abstract binding, never
   * instantiated.
   */
  private FragmentModule_ContributeManualCameraFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ManualCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManualCameraFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ManualCameraFragmentSubcomponent extends AndroidInjector<ManualCameraFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManualCameraFragment> {}
  }
}
