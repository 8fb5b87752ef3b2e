/*
 * Registers AddEditPatientActivity with Dagger's Android injection. The module declares a
 * subcomponent for that activity and binds the subcomponent's factory into a map keyed by the
 * activity class, where an injector for the activity is later looked up.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.addpatient.AddEditPatientActivity;

@Module(subcomponents = ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.class)
abstract public class ActivityModule_ContributeAddEditPatientActivity$app_prodRelease {
	/**
	 * Private so the module, which holds only abstract bindings, is never instantiated.
	 */
	private ActivityModule_ContributeAddEditPatientActivity$app_prodRelease() {

	}

	@Binds
	@ClassKey(AddEditPatientActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddEditPatientActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface AddEditPatientActivitySubcomponent extends AndroidInjector<AddEditPatientActivity> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<AddEditPatientActivity> {

		}
	}
}
