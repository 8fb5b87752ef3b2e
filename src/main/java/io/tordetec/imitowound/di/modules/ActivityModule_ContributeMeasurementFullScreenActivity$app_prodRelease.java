/*
 * Registers MeasurementFullScreenActivity with Dagger's Android injection: the module lists a
 * subcomponent for that activity and contributes the subcomponent's Factory to the map keyed by
 * MeasurementFullScreenActivity.class, which yields an injector for each instance.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenActivity;

@Module(subcomponents = ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease {
	private ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease() {
	}

	/**
	 * Uses Binds, so the entry reuses the Factory binding without a method body or a module
	 * instance.
	 */
	@Binds
	@ClassKey(MeasurementFullScreenActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeasurementFullScreenActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface MeasurementFullScreenActivitySubcomponent extends AndroidInjector<MeasurementFullScreenActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MeasurementFullScreenActivity> {
		}
	}
}
