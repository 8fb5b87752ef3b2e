package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.todo.ToDosFragment;

@Module(subcomponents = FragmentModule_ContributeToDoListFragment.ToDosFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeToDoListFragment {
  /**
   * The private constructor blocks instantiation, because Dagger only reads this abstract module's
   * annotations.
   */
  private FragmentModule_ContributeToDoListFragment() {}

  /**
   * If another module also binds a factory under this class key, Dagger reports a duplicate map
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(ToDosFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ToDosFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ToDosFragmentSubcomponent extends AndroidInjector<ToDosFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ToDosFragment> {}
  }
}
