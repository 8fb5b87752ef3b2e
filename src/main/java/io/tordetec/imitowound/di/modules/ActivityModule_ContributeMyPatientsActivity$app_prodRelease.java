/*
 * Registers MainActivity for injection by declaring a subcomponent for it and binding that
 * subcomponent's Factory into the map of AndroidInjector factories keyed by MainActivity.class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.main.MainActivity;

@Module(subcomponents = ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMyPatientsActivity$app_prodRelease {
	private ActivityModule_ContributeMyPatientsActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(MainActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

		/**
		 * Builds the injector from a MainActivity instance alone, since it adds no parameters to
		 * AndroidInjector.Factory.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MainActivity> {
		}
	}
}
