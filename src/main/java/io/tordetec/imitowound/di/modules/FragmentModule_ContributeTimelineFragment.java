/*
 * Registers TimelineFragment for dagger-android injection. A subcomponent injecting the fragment
 * is declared, and its factory is put into the injector map keyed by TimelineFragment's class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.timeline.TimelineFragment;

@Module(subcomponents = FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTimelineFragment {
  private FragmentModule_ContributeTimelineFragment() {}

  /**
   * This entry is the only route from TimelineFragment to its subcomponent within this module.
   */
  @Binds
  @IntoMap
  @ClassKey(TimelineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimelineFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineFragment> {}
  }
}
