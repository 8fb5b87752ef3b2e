/*
 * Makes LoginActivity injectable by binding the Factory of its subcomponent into the map of
 * AndroidInjector factories keyed by LoginActivity.class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.login.LoginActivity;

@Module(subcomponents = ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLoginActivity$app_prodRelease {
	private ActivityModule_ContributeLoginActivity$app_prodRelease() {
	}

	/**
	 * Binds only aliases the Factory type, so no provider code or module instance is needed for
	 * this map entry.
	 */
	@Binds
	@ClassKey(LoginActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<LoginActivity> {
		}
	}
}
