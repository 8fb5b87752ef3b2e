/*
 * Connects SupervisorSettingActivity to dagger-android. It declares an injecting subcomponent for
 * the activity and binds the subcomponent factory into the class-keyed injector map, which is read
 * when that activity requests injection.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.supervisor.setting.SupervisorSettingActivity;

@Module(subcomponents = ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease.SupervisorSettingActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease {
	/**
	 * The private constructor keeps the module from being instantiated; only its abstract binding
	 * is used.
	 */
	private ActivityModule_ContributeSupervisorSettingActivity$app_prodRelease() {
	}

	/**
	 * Each call through this factory creates a new subcomponent for one activity instance, so
	 * bindings scoped to it last only as long as that activity.
	 */
	@Binds
	@ClassKey(SupervisorSettingActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupervisorSettingActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface SupervisorSettingActivitySubcomponent extends AndroidInjector<SupervisorSettingActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<SupervisorSettingActivity> {
		}
	}
}
