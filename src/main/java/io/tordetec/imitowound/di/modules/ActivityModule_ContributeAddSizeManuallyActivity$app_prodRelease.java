/*
 * Ties AddSizeManuallyActivity into the map of AndroidInjector factories: looking up
 * AddSizeManuallyActivity.class returns the Factory of the subcomponent declared here, which
 * creates an injector that fills the activity's fields.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.manualmeasure.AddSizeManuallyActivity;

@Module(subcomponents = ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease {
	private ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(AddSizeManuallyActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddSizeManuallyActivitySubcomponent.Factory builder);

	/**
	 * Extends AndroidInjector, so its inject method takes an AddSizeManuallyActivity; it declares
	 * no modules of its own.
	 */
	@Subcomponent
	public interface AddSizeManuallyActivitySubcomponent extends AndroidInjector<AddSizeManuallyActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<AddSizeManuallyActivity> {
		}
	}
}
