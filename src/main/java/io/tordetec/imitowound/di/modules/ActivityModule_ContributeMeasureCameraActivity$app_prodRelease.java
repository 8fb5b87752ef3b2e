/*
 * Connects MeasureCameraActivity to Android injection: the module's subcomponent Factory is placed
 * under MeasureCameraActivity.class in the map of AndroidInjector factories, from which an
 * injector for the activity is built.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.measurecamera.MeasureCameraActivity;

@Module(subcomponents = ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMeasureCameraActivity$app_prodRelease {
	private ActivityModule_ContributeMeasureCameraActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(MeasureCameraActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeasureCameraActivitySubcomponent.Factory builder);

	/**
	 * Declares no modules, so everything MeasureCameraActivity gets injected comes from the parent
	 * graph.
	 */
	@Subcomponent
	public interface MeasureCameraActivitySubcomponent extends AndroidInjector<MeasureCameraActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MeasureCameraActivity> {
		}
	}
}
