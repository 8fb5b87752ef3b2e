/*
 * Makes AddEditWoundActivity injectable: the module names its subcomponent, and the binding below
 * places that subcomponent's Factory into a map of injector factories keyed by
 * AddEditWoundActivity.class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.addeditwound.AddEditWoundActivity;

@Module(subcomponents = ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddEditWoundActivity$app_prodRelease {
	private ActivityModule_ContributeAddEditWoundActivity$app_prodRelease() {
	}

	/**
	 * Binds rather than provides, so no instance of this module is needed; the map key must be
	 * unique across the graph.
	 */
	@Binds
	@ClassKey(AddEditWoundActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddEditWoundActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface AddEditWoundActivitySubcomponent extends AndroidInjector<AddEditWoundActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<AddEditWoundActivity> {
		}
	}
}
