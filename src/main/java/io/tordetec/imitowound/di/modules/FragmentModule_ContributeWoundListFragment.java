/*
 * Registers a Dagger subcomponent that can inject WoundListFragment. Its factory is bound into the
 * map of AndroidInjector factories under the WoundListFragment class key, so dagger.android finds
 * it by the fragment's runtime class when that fragment requests injection.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.woundlist.WoundListFragment;

@Module(subcomponents = FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWoundListFragment {
  /**
   * The private constructor blocks instantiation, because Dagger only reads this abstract module's
   * annotations.
   */
  private FragmentModule_ContributeWoundListFragment() {}

  /**
   * If another module also binds a factory under this class key, Dagger reports a duplicate map
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(WoundListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WoundListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WoundListFragmentSubcomponent extends AndroidInjector<WoundListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WoundListFragment> {}
  }
}
