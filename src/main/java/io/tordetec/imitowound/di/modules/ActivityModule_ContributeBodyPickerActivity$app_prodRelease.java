/*
 * Registers BodyPickerActivity for injection by binding the Factory of the nested subcomponent
 * into the class-keyed map of AndroidInjector factories; the subcomponent then injects members of
 * that activity.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.bodypicker.BodyPickerActivity;

@Module(subcomponents = ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeBodyPickerActivity$app_prodRelease {
	private ActivityModule_ContributeBodyPickerActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(BodyPickerActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BodyPickerActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface BodyPickerActivitySubcomponent extends AndroidInjector<BodyPickerActivity> {

		/**
		 * Takes nothing beyond the activity instance, since AndroidInjector.Factory creates the
		 * injector from the activity alone.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<BodyPickerActivity> {
		}
	}
}
