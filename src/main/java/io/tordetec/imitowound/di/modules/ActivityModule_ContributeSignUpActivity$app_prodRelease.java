/*
 * Lets dagger-android inject WebViewActivity. The module declares a subcomponent for that activity
 * and binds the subcomponent's factory into the injector map under the WebViewActivity class key.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.signup.WebViewActivity;

@Module(subcomponents = ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSignUpActivity$app_prodRelease {
	private ActivityModule_ContributeSignUpActivity$app_prodRelease() {
	}

	/**
	 * The map entry is keyed by WebViewActivity, even though this module's name speaks of sign-up.
	 * Lookups go by the key, not by the module name.
	 */
	@Binds
	@ClassKey(WebViewActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<WebViewActivity> {
		}
	}
}
