/*
 * Makes FormsActivity injectable by declaring its subcomponent and binding that subcomponent's
 * Factory into the class-keyed map of AndroidInjector factories.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.wizard.ui.screen.forms.FormsActivity;

@Module(subcomponents = ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFormsActivity$app_prodRelease {
	private ActivityModule_ContributeFormsActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(FormsActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FormsActivitySubcomponent.Factory builder);

	/**
	 * The subcomponent lists no modules, so it injects FormsActivity only with bindings visible
	 * from the parent component that installs this module.
	 */
	@Subcomponent
	public interface FormsActivitySubcomponent extends AndroidInjector<FormsActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<FormsActivity> {
		}
	}
}
