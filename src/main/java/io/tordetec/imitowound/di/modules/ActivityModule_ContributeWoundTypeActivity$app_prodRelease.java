/*
 * Enables dagger-android injection for WoundTypeActivity. The module's subcomponent injects the
 * activity, and its factory is bound into the class-keyed map that serves injection requests.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.woundtype.WoundTypeActivity;

@Module(subcomponents = ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWoundTypeActivity$app_prodRelease {
	private ActivityModule_ContributeWoundTypeActivity$app_prodRelease() {
	}

	/**
	 * This is the only link between WoundTypeActivity and its subcomponent, so removing it leaves
	 * the activity unable to be injected.
	 */
	@Binds
	@ClassKey(WoundTypeActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WoundTypeActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface WoundTypeActivitySubcomponent extends AndroidInjector<WoundTypeActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<WoundTypeActivity> {
		}
	}
}
