/*
 * Registers a Dagger subcomponent that can inject MInputAddEditFragment. Its factory is bound into
 * the map of AndroidInjector factories under the MInputAddEditFragment class key, so
 * dagger.android finds it by the fragment's runtime class when that fragment requests injection.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.manualinput.MInputAddEditFragment;

@Module(subcomponents = FragmentModule_ContributeWoundManualInputFragment.MInputAddEditFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWoundManualInputFragment {
  /**
   * The private constructor blocks instantiation, because Dagger only reads this abstract module's
   * annotations.
   */
  private FragmentModule_ContributeWoundManualInputFragment() {}

  /**
   * If another module also binds a factory under this class key, Dagger reports a duplicate map
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(MInputAddEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MInputAddEditFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MInputAddEditFragmentSubcomponent extends AndroidInjector<MInputAddEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MInputAddEditFragment> {}
  }
}
