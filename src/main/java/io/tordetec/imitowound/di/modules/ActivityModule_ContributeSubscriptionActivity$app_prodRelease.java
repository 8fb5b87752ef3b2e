/*
 * Wires SubscriptionActivity into dagger-android. The module names a subcomponent that injects the
 * activity and binds that subcomponent's factory into the injector map, keyed by
 * SubscriptionActivity's class.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.subscription.SubscriptionActivity;

@Module(subcomponents = ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSubscriptionActivity$app_prodRelease {
	private ActivityModule_ContributeSubscriptionActivity$app_prodRelease() {
	}

	/**
	 * Binds needs no body, because the graph supplies the subcomponent factory itself and stores
	 * it in the map under the class key.
	 */
	@Binds
	@ClassKey(SubscriptionActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface SubscriptionActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<SubscriptionActivity> {
		}
	}
}
