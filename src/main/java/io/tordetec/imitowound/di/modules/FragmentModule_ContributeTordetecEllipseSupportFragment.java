/*
 * Lets dagger-android inject TordetecEllipseSupportFragment. The module declares a subcomponent
 * for the fragment and binds its factory into the class-keyed injector map that is searched when
 * the fragment asks to be injected.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.manualinput.supportscreen.TordetecEllipseSupportFragment;

@Module(subcomponents = FragmentModule_ContributeTordetecEllipseSupportFragment.TordetecEllipseSupportFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTordetecEllipseSupportFragment {
  private FragmentModule_ContributeTordetecEllipseSupportFragment() {}

  /**
   * Without this binding, the fragment's injection request finds no factory under its class.
   */
  @Binds
  @IntoMap
  @ClassKey(TordetecEllipseSupportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TordetecEllipseSupportFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TordetecEllipseSupportFragmentSubcomponent extends AndroidInjector<TordetecEllipseSupportFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TordetecEllipseSupportFragment> {}
  }
}
