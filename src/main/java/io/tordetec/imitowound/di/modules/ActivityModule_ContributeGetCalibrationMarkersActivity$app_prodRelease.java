/*
 * Registers GetCalibrationMarkersActivity for member injection: the module names a subcomponent
 * for the activity, and its Factory is bound into the map of AndroidInjector factories keyed by
 * GetCalibrationMarkersActivity.class, from which an injector is created for each activity
 * instance.
 */
package io.tordetec.imitowound.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitowound.ui.screen.getmarkers.GetCalibrationMarkersActivity;

@Module(subcomponents = ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.class)
public abstract class ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease {
    /**
     * Private constructor, as the module holds only abstract declarations and needs no instance.
     */
    private ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease() {
    }

    @Binds
    @ClassKey(GetCalibrationMarkersActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCalibrationMarkersActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface GetCalibrationMarkersActivitySubcomponent extends AndroidInjector<GetCalibrationMarkersActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GetCalibrationMarkersActivity> {
        }
    }
}
