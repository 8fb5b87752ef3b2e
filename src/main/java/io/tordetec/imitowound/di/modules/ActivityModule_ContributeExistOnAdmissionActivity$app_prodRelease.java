/*
 * Lets ExistOnAdmissionActivity receive injected dependencies: this module declares a subcomponent
 * for it and contributes that subcomponent's Factory to the map keyed by activity class, through
 * which an injector is created per activity instance.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.addeditwound.existonadmission.ExistOnAdmissionActivity;

@Module(subcomponents = ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease.ExistOnAdmissionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease {
	/**
	 * Private constructor: the module holds only abstract declarations and is never created.
	 */
	private ActivityModule_ContributeExistOnAdmissionActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(ExistOnAdmissionActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExistOnAdmissionActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface ExistOnAdmissionActivitySubcomponent extends AndroidInjector<ExistOnAdmissionActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ExistOnAdmissionActivity> {
		}
	}
}
