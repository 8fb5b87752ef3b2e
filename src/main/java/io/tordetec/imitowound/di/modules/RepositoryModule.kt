/*
 * Tells Dagger how to build each repository. Every provider takes its collaborators as parameters
 * and returns the matching implementation behind its interface. Dagger fills those parameters from
 * this graph or from other modules. Dagger binds by return type, so a provider's name has no
 * effect on what gets injected. The repositories depend on each other: IntroducingRepo feeds
 * MyProfileRepo, which feeds PatientsRepo, WoundRepo and others, and these in turn feed
 * AssessmentsRepo. Dagger builds them in dependency order, and a cycle among them fails at compile
 * time. Providers marked @Singleton yield one instance per component; the rest create a new
 * instance at each injection.
 */
package io.tordetec.imitowound.di.modules

import android.content.Context
import android.content.res.Resources

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.api.CountryCodeAPI
import io.tordetec.imitowound.api.PoeditorApi
import io.tordetec.imitowound.api.TinyBackendAPI
import io.tordetec.imitowound.api.ZohoAPI
import io.tordetec.imitowound.data.repo.AssessmentsRepo
import io.tordetec.imitowound.data.repo.CountryCodeRepo
import io.tordetec.imitowound.data.repo.ImageRepo
import io.tordetec.imitowound.data.repo.IntroducingRepo
import io.tordetec.imitowound.data.repo.MeasurementRepo
import io.tordetec.imitowound.data.repo.MyProfileRepo
import io.tordetec.imitowound.data.repo.OrganizationRepo
import io.tordetec.imitowound.data.repo.PatientsRepo
import io.tordetec.imitowound.data.repo.PoeditorRepo
import io.tordetec.imitowound.data.repo.StomaRepo
import io.tordetec.imitowound.data.repo.ToDoSettingRepo
import io.tordetec.imitowound.data.repo.WoundRepo
import io.tordetec.imitowound.data.repo.impl.AssessmentsRepoImpl
import io.tordetec.imitowound.data.repo.impl.AuthRepoImpl
import io.tordetec.imitowound.data.repo.impl.CountryRepoImpl
import io.tordetec.imitowound.data.repo.impl.ImageRepoImpl
import io.tordetec.imitowound.data.repo.impl.IntroducingRepoImpl
import io.tordetec.imitowound.data.repo.impl.MeasurementRepoImpl
import io.tordetec.imitowound.data.repo.impl.MyProfileRepoImpl
import io.tordetec.imitowound.data.repo.impl.OrganizationRepoImpl
import io.tordetec.imitowound.data.repo.impl.PatientsRepoImpl
import io.tordetec.imitowound.data.repo.impl.PoeditorRepoImpl
import io.tordetec.imitowound.data.repo.impl.SettingsRepoImpl
import io.tordetec.imitowound.data.repo.impl.StomaRepoImpl
import io.tordetec.imitowound.data.repo.impl.ToDoSettingRepoImpl
import io.tordetec.imitowound.data.repo.impl.WoundRepoImpl
import io.tordetec.imitowound.managers.DateTimeManager
import io.tordetec.imitowound.storage.db.AssessmentRoomDatabase
import io.tordetec.imitowound.storage.db.ImageRoomDatabase
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.tordetec.wizard.WizardModuleBridge
import io.tordetec.wizard.data.repo.FormsRepo
import io.tordetec.wizard.data.repo.impl.FormsRepoImpl

import javax.inject.Singleton

/**
 * Arguments go to each Impl constructor by position. A mismatch in types fails compilation, so a
 * new constructor parameter must also be added to the provider's parameter list.
 */
@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideAuthRepo(
        api: API,
        resources: Resources,
        sharedMemory: SharedMemory,
    ): AuthRepo = AuthRepoImpl(
        api,
        resources,
        sharedMemory,
    )

    /**
     * Needs MyProfileRepo, so the first request for PatientsRepo also builds MyProfileRepo and,
     * through it, IntroducingRepo.
     */
    @Provides
    @Singleton
    fun provideMyPatientsRepo(
        api: API,
        tinyBackendAPI: TinyBackendAPI,
        myProfileRepo: MyProfileRepo,
        dateTimeManager: DateTimeManager,
    ): PatientsRepo = PatientsRepoImpl(
        api,
        tinyBackendAPI,
        myProfileRepo,
        dateTimeManager,
    )

    @Provides
    @Singleton
    fun provideMyProfileRepo(
        api: API,
        sharedMemory: SharedMemory,
        introducingRepo: IntroducingRepo,
        tinyBackendAPI: TinyBackendAPI,
    ): MyProfileRepo = MyProfileRepoImpl(
        api,
        sharedMemory,
        introducingRepo,
        tinyBackendAPI,
    )

    /**
     * Takes both MyProfileRepo and PatientsRepo. Because both are singletons, WoundRepo shares the
     * very instances other repositories hold.
     */
    @Provides
    @Singleton
    fun provideWoundListRepo(
        resources: Resources,
        api: API,
        tinyBackendAPI: TinyBackendAPI,
        myProfileRepo: MyProfileRepo,
        patientsRepo: PatientsRepo,
    ): WoundRepo = WoundRepoImpl(
        resources,
        api,
        tinyBackendAPI,
        myProfileRepo,
        patientsRepo,
    )

    /**
     * Has the widest dependency set here. Its first injection forces construction of every
     * singleton repository it lists, plus the assessment database and FormsRepo, before the
     * instance exists.
     */
    @Provides
    @Singleton
    fun provideAssessmentsRepo(
        resources: Resources,
        context: Context,
        api: API,
        tinyBackendAPI: TinyBackendAPI,
        authRepo: AuthRepo,
        myProfileRepo: MyProfileRepo,
        patientsRepo: PatientsRepo,
        woundRepo: WoundRepo,
        imageRepo: ImageRepo,
        dateTimeManager: DateTimeManager,
        settingsRepo: SettingsRepo,
        assessmentDB: AssessmentRoomDatabase,
        formsRepo: FormsRepo,
    ): AssessmentsRepo = AssessmentsRepoImpl(
        resources,
        context,
        api,
        tinyBackendAPI,
        authRepo,
        myProfileRepo,
        patientsRepo,
        woundRepo,
        imageRepo,
        dateTimeManager,
        settingsRepo,
        assessmentDB,
        formsRepo,
    )

    /**
     * The image database and the assessment database are separate Room instances from
     * StorageModule, so image rows and assessment rows live in different files.
     */
    @Provides
    @Singleton
    fun provideImageRepo(
        context: Context,
        api: API,
        imageRoomDatabase: ImageRoomDatabase,
        dateTimeManager: DateTimeManager,
    ): ImageRepo = ImageRepoImpl(
        context,
        api,
        imageRoomDatabase,
        dateTimeManager,
    )

    @Provides
    @Singleton
    fun provideMeasurementRepo(
        sharedMemory: SharedMemory,
    ): MeasurementRepo = MeasurementRepoImpl(
        sharedMemory,
    )

    /**
     * The only repository built with ZohoAPI. It also reads SharedMemory directly, alongside the
     * copy of shared state that MyProfileRepo and IntroducingRepo reach through the same singleton
     * SharedMemory.
     */
    @Provides
    @Singleton
    fun provideOrganizationRepo(
        context: Context,
        resources: Resources,
        myProfileRepo: MyProfileRepo,
        zohoAPI: ZohoAPI,
        introducingRepo: IntroducingRepo,
        sharedMemory: SharedMemory,
        tinyBackendAPI: TinyBackendAPI,
    ): OrganizationRepo = OrganizationRepoImpl(
        context,
        resources,
        myProfileRepo,
        zohoAPI,
        introducingRepo,
        sharedMemory,
        tinyBackendAPI,
    )

    @Provides
    @Singleton
    fun provideIntroducingRepo(
        resources: Resources,
        sharedMemory: SharedMemory,
    ): IntroducingRepo = IntroducingRepoImpl(
        resources,
        sharedMemory,
    )

    /**
     * FormsRepo and its implementation come from the wizard package. WizardModuleBridge must be
     * provided elsewhere in the component, or Dagger fails at compile time.
     */
    @Provides
    @Singleton
    fun provideFormsRepo(
        gson: Gson,
        context: Context,
        wizardModuleBridge: WizardModuleBridge,
    ): FormsRepo = FormsRepoImpl(
        gson,
        context,
        wizardModuleBridge,
    )

    @Provides
    @Singleton
    fun provideLocaliseRepo(
        context: Context,
        poeditorApi: PoeditorApi,
        sharedMemory: SharedMemory,
    ): PoeditorRepo = PoeditorRepoImpl(
        context,
        poeditorApi,
        sharedMemory
    )

    /**
     * Unscoped: each injection point gets its own SettingsRepoImpl, so any state kept in its
     * fields is not shared. The SharedMemory it wraps is still the single instance.
     * AssessmentsRepo, as a singleton, keeps the one copy it received for its whole lifetime.
     */
    @Provides
    fun provideSettingsRepo(
        sharedMemory: SharedMemory,
        tinyBackendAPI: TinyBackendAPI
    ): SettingsRepo = SettingsRepoImpl(
        sharedMemory,
        tinyBackendAPI,
    )

    /**
     * Unscoped like SettingsRepo, so each injection builds a new StomaRepoImpl around the shared
     * MyProfileRepo singleton.
     */
    @Provides
    fun provideStomaRepo(
        context: Context,
        gson: Gson,
        myProfileRepo: MyProfileRepo,
        api: API,
        tinyBackendAPI: TinyBackendAPI,
    ): StomaRepo = StomaRepoImpl(
        context,
        gson,
        myProfileRepo,
        api,
        tinyBackendAPI,
    )

    /**
     * New instance per injection. Any persistence it needs goes through the singleton
     * SharedMemory.
     */
    @Provides
    fun provideToDoSettingRepo(
        sharedMemory: SharedMemory
    ): ToDoSettingRepo = ToDoSettingRepoImpl(
        sharedMemory
    )

    /**
     * Uses CountryCodeAPI, a separate client from API and TinyBackendAPI. It is unscoped, so each
     * consumer gets its own CountryRepoImpl.
     */
    @Provides
    fun provideCountryCodeRepo(
        api: CountryCodeAPI,
        sharedMemory: SharedMemory,
    ): CountryCodeRepo = CountryRepoImpl(
        api,
        sharedMemory,
    )



}
