/*
 * Registers SearchPatientActivity with dagger-android. It declares a subcomponent that injects
 * that activity and puts the subcomponent's factory into the class-keyed injector map, where an
 * injection request for a SearchPatientActivity looks it up.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.mypatients.search.SearchPatientActivity;

@Module(subcomponents = ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSearchPatientActivity$app_prodRelease {
	private ActivityModule_ContributeSearchPatientActivity$app_prodRelease() {
	}

	/**
	 * The key is the exact activity class. A second binding under the same key in this map would
	 * be rejected when the graph is built.
	 */
	@Binds
	@ClassKey(SearchPatientActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchPatientActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface SearchPatientActivitySubcomponent extends AndroidInjector<SearchPatientActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<SearchPatientActivity> {
		}
	}
}
