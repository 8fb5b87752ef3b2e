/*
 * Makes SplashActivity injectable through dagger-android. A subcomponent is declared for the
 * activity, and its factory is added to the class-keyed injector map that is consulted when the
 * activity asks to be injected.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.splash.SplashActivity;

@Module(subcomponents = ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSplashActivity$app_prodRelease {
	private ActivityModule_ContributeSplashActivity$app_prodRelease() {
	}

	/**
	 * The activity receives members only if this entry exists. Without it, an injection request
	 * for SplashActivity finds no factory in the map.
	 */
	@Binds
	@ClassKey(SplashActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<SplashActivity> {
		}
	}
}
