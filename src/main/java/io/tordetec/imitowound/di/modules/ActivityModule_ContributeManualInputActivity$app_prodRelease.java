/*
 * Registers MInputActivity for injection: its subcomponent is declared on this module, and the
 * Factory of that subcomponent is bound into the class-keyed map of AndroidInjector factories.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.manualinput.MInputActivity;

@Module(subcomponents = ActivityModule_ContributeManualInputActivity$app_prodRelease.MInputActivitySubcomponent.class)
public abstract class ActivityModule_ContributeManualInputActivity$app_prodRelease {
	private ActivityModule_ContributeManualInputActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(MInputActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MInputActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface MInputActivitySubcomponent extends AndroidInjector<MInputActivity> {

		/**
		 * Its create method receives the MInputActivity instance and returns the injector for it.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MInputActivity> {
		}
	}
}
