/*
 * Makes EmptyCameraFragment injectable. It declares an injecting subcomponent for the fragment and
 * puts its factory into the class-keyed injector map used by dagger-android.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.measurecamera.empty.EmptyCameraFragment;

@Module(subcomponents = FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEmptyCameraFragment {
  private FragmentModule_ContributeEmptyCameraFragment() {}

  /**
   * A new subcomponent is created for each injected fragment instance, so its scoped bindings live
   * with that fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(EmptyCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmptyCameraFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmptyCameraFragmentSubcomponent extends AndroidInjector<EmptyCameraFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmptyCameraFragment> {}
  }
}
