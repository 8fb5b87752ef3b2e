/*
 * Lets dagger-android inject DrawBoundaryFragment. The module declares a subcomponent for the
 * fragment and binds that subcomponent's factory into the injector map under the
 * DrawBoundaryFragment class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.drawboundary.DrawBoundaryFragment;

@Module(subcomponents = FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDrawBoundaryFragment {
  private FragmentModule_ContributeDrawBoundaryFragment() {}

  /**
   * The class key must be unique within the map. A duplicate key from another module would fail
   * the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(DrawBoundaryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrawBoundaryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DrawBoundaryFragmentSubcomponent extends AndroidInjector<DrawBoundaryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrawBoundaryFragment> {}
  }
}
