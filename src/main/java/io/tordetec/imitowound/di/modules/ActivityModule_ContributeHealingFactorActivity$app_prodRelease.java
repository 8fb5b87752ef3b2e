/*
 * Lets HealingFactorActivity be injected: the subcomponent declared here is listed on the module,
 * and its Factory is stored under HealingFactorActivity.class in the map of AndroidInjector
 * factories.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.addeditwound.healingfactor.HealingFactorActivity;

@Module(subcomponents = ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHealingFactorActivity$app_prodRelease {
	private ActivityModule_ContributeHealingFactorActivity$app_prodRelease() {
	}

	@Binds
	@ClassKey(HealingFactorActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HealingFactorActivitySubcomponent.Factory builder);

	/**
	 * Created through its Factory for one activity instance; the resulting injector fills that
	 * activity's fields from the parent graph's bindings.
	 */
	@Subcomponent
	public interface HealingFactorActivitySubcomponent extends AndroidInjector<HealingFactorActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<HealingFactorActivity> {
		}
	}
}
