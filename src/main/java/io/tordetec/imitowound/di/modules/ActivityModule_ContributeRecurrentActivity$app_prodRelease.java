/*
 * Makes RecurrentActivity injectable: this module declares the activity's subcomponent and puts
 * its Factory into the class-keyed map of AndroidInjector factories, where a lookup by
 * RecurrentActivity.class finds it.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.addeditwound.recurrent.RecurrentActivity;

@Module(subcomponents = ActivityModule_ContributeRecurrentActivity$app_prodRelease.RecurrentActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRecurrentActivity$app_prodRelease {
	/**
	 * Private, since the module only carries abstract declarations.
	 */
	private ActivityModule_ContributeRecurrentActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(RecurrentActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecurrentActivitySubcomponent.Factory builder);

	/**
	 * No modules are listed, so its bindings come from the parent graph.
	 */
	@Subcomponent
	public interface RecurrentActivitySubcomponent extends AndroidInjector<RecurrentActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<RecurrentActivity> {
		}
	}
}
