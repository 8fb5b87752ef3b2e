/*
 * Registers AssessmentImageFragment with dagger-android. A subcomponent that injects the fragment
 * is declared, and its factory is bound into the class-keyed injector map consulted when the
 * fragment asks to be injected.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.assesmentimage.AssessmentImageFragment;

@Module(subcomponents = FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAssessmentImageFragment {
  private FragmentModule_ContributeAssessmentImageFragment() {}

  /**
   * Without this entry, an injection request for AssessmentImageFragment finds no factory under
   * its class key.
   */
  @Binds
  @IntoMap
  @ClassKey(AssessmentImageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssessmentImageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AssessmentImageFragmentSubcomponent extends AndroidInjector<AssessmentImageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssessmentImageFragment> {}
  }
}
