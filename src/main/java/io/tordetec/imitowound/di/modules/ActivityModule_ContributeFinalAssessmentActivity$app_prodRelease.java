/*
 * Connects FinalAssessmentActivity to Dagger's Android injection: the binding stores this module's
 * subcomponent Factory under FinalAssessmentActivity.class, and that factory builds a subcomponent
 * whose inject call fills the activity's fields.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.finalassessment.FinalAssessmentActivity;

@Module(subcomponents = ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease.FinalAssessmentActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease {
	private ActivityModule_ContributeFinalAssessmentActivity$app_prodRelease() {
	}

	/**
	 * The Factory is exposed as AndroidInjector.Factory<?> so entries for different activities can
	 * share one map value type.
	 */
	@Binds
	@ClassKey(FinalAssessmentActivity.class)
	@IntoMap
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinalAssessmentActivitySubcomponent.Factory builder);

	@Subcomponent
	public interface FinalAssessmentActivitySubcomponent extends AndroidInjector<FinalAssessmentActivity> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<FinalAssessmentActivity> {
		}
	}
}
