/*
 * Connects FormFragment to dagger-android injection. The module's subcomponent injects the
 * fragment, and its factory is bound into the injector map keyed by FormFragment's class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.wizard.ui.screen.forms.form.FormFragment;

@Module(subcomponents = FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFormFragment {
  private FragmentModule_ContributeFormFragment() {}

  /**
   * The fragment class lives in the wizard package, but its injector is registered here so it
   * resolves through this graph.
   */
  @Binds
  @IntoMap
  @ClassKey(FormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FormFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FormFragmentSubcomponent extends AndroidInjector<FormFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FormFragment> {}
  }
}
