/*
 * Connects SaveInToDoFirstActivity to Android injection by binding the Factory of the subcomponent
 * declared here into the map of AndroidInjector factories keyed by SaveInToDoFirstActivity.class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.saveintodofirst.SaveInToDoFirstActivity;

@Module(subcomponents = ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease.SaveInToDoFirstActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease {
	private ActivityModule_ContributeSaveInToDoFirstActivity$app_prodRelease() {
	}

	/**
	 * The map key is the activity class; a second entry with the same key in this map would make
	 * Dagger reject the graph at build time.
	 */
	@Binds
	@ClassKey(SaveInToDoFirstActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaveInToDoFirstActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface SaveInToDoFirstActivitySubcomponent extends AndroidInjector<SaveInToDoFirstActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<SaveInToDoFirstActivity> {
		}
	}
}
