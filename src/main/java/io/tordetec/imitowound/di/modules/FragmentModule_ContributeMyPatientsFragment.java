/*
 * Makes MyPatientsFragment injectable. It declares a subcomponent for the fragment and binds that
 * subcomponent's factory into the dagger-android injector map under the fragment's class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.mypatients.MyPatientsFragment;

@Module(subcomponents = FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMyPatientsFragment {
  private FragmentModule_ContributeMyPatientsFragment() {}

  /**
   * Each injected MyPatientsFragment instance gets a fresh subcomponent created through this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MyPatientsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPatientsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MyPatientsFragmentSubcomponent extends AndroidInjector<MyPatientsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPatientsFragment> {}
  }
}
