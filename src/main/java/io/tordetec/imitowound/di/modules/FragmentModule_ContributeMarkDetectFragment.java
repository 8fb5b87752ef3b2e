/*
 * Lets dagger-android inject MarkDetectFragment. A subcomponent targeting the fragment is
 * declared, and its factory is bound into the injector map keyed by the MarkDetectFragment class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.markdetect.MarkDetectFragment;

@Module(subcomponents = FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMarkDetectFragment {
  private FragmentModule_ContributeMarkDetectFragment() {}

  /**
   * Removing this entry leaves MarkDetectFragment without a factory, so its injection request
   * finds nothing.
   */
  @Binds
  @IntoMap
  @ClassKey(MarkDetectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MarkDetectFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MarkDetectFragmentSubcomponent extends AndroidInjector<MarkDetectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MarkDetectFragment> {}
  }
}
