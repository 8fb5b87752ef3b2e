/*
 * Registers FormPickerActivity, from the wizard package, for injection by placing the Factory of
 * the subcomponent declared here into the map of AndroidInjector factories keyed by activity
 * class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity;

@Module(subcomponents = ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFormPickerActivity$app_prodRelease {
	private ActivityModule_ContributeFormPickerActivity$app_prodRelease() {
	}

	/**
	 * The key is the activity class; a second entry with the same key would make Dagger reject the
	 * map.
	 */
	@Binds
	@ClassKey(FormPickerActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FormPickerActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface FormPickerActivitySubcomponent extends AndroidInjector<FormPickerActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<FormPickerActivity> {
		}
	}
}
