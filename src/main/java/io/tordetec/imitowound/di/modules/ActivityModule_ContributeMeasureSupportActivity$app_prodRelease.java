/*
 * Makes MeasureSupportActivity injectable by declaring a subcomponent for it and binding that
 * subcomponent's Factory into the map of AndroidInjector factories keyed by activity class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.support.MeasureSupportActivity;

@Module(subcomponents = ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMeasureSupportActivity$app_prodRelease {
	/**
	 * Never instantiated; only the abstract bindings are read.
	 */
	private ActivityModule_ContributeMeasureSupportActivity$app_prodRelease() {
	}

	/**
	 * A duplicate MeasureSupportActivity.class key anywhere in the same map would make Dagger
	 * reject the graph.
	 */
	@Binds
	@ClassKey(MeasureSupportActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeasureSupportActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface MeasureSupportActivitySubcomponent extends AndroidInjector<MeasureSupportActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MeasureSupportActivity> {
		}
	}
}
