/*
 * Lets MeasurementResultHolderActivity receive injected fields: the subcomponent declared here is
 * attached to the module, and its Factory is stored in the class-keyed map of AndroidInjector
 * factories under MeasurementResultHolderActivity.class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.measurementresult.holder.MeasurementResultHolderActivity;

@Module(subcomponents = ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease {
	private ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(MeasurementResultHolderActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeasurementResultHolderActivitySubcomponent.Factory builder);

	/**
	 * Extends AndroidInjector of the activity, so one inject call fills that activity's members;
	 * it has no modules of its own and relies on the parent graph.
	 */
	@Subcomponent
	public interface MeasurementResultHolderActivitySubcomponent extends AndroidInjector<MeasurementResultHolderActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MeasurementResultHolderActivity> {
		}
	}
}
