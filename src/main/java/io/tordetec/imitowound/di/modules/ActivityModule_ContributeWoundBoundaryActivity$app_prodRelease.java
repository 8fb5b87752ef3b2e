/*
 * Registers WoundBoundaryActivity for dagger-android injection. The module declares a subcomponent
 * targeting the activity and places its factory into the injector map under the
 * WoundBoundaryActivity class key.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.woundboundary.WoundBoundaryActivity;

@Module(subcomponents = ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease {
	private ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease() {
	}

	/**
	 * The key is the concrete class. A subclass of WoundBoundaryActivity would not match this
	 * entry unless it had its own binding.
	 */
	@Binds
	@ClassKey(WoundBoundaryActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WoundBoundaryActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface WoundBoundaryActivitySubcomponent extends AndroidInjector<WoundBoundaryActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<WoundBoundaryActivity> {
		}
	}
}
