/*
 * Holds the state of a paged forms screen. It loads a translation map once, parses observations
 * JSON into an Observations model, converts that model back to JSON with the translations,
 * compares it with an initial JSON, and tracks a page index. Results reach observers through
 * LiveData, and every Rx subscription is handed to add from AbsViewModel. parseObservations should
 * run first, because the JSON conversion, the change check and the last-page test all read the
 * parsed value.
 */
package io.tordetec.wizard.ui.screen.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.usecase.forms.CheckChangesUseCase
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase
import javax.inject.Inject

class FormsViewModel @Inject constructor(
    private val parseObservationsUseCase: ParseObservationsUseCase,
    private val getTranslationsMapUseCase: GetTranslationsMapUseCase,
    private val observationsToJsonUseCase: ObservationsToJsonUseCase,
    private val toShowSaveTodoButtonUseCase: ToShowSaveTodoButtonUseCase,
    private val checkChangesUseCase: CheckChangesUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager = networkAvailabilityManager,
    saveBackgroundTimeUseCase = saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase = getBackgroundTimeUseCase,
    logoutUseCase = logoutUseCase
) {

    /**
     * Starts at -1, before any page. Increment and decrement check no bounds, so callers must keep
     * it within the range of forms.
     */
    var currentPosition = -1
        private set

    /**
     * This flag is only stored and read back through setSaveLater and getIsSaveLater; nothing in
     * this class acts on it.
     */
    private var toSaveLater: Boolean = false

    /**
     * Posted true when a translation-map fetch subscribes and false when it finishes, whether it
     * succeeds or fails.
     */
    private val _translationProgressLD = MutableLiveData<Boolean>()
    val translationProgressLD: LiveData<Boolean>
        get() = _translationProgressLD

    private val _observationsResponse = MutableLiveData<Observations>()

    val observationsResponse: LiveData<Observations>
        get() = _observationsResponse

    private val _observationToJson = MutableLiveData<String>()

    val observationToJson: LiveData<String>
        get() = _observationToJson

    private val _toShowSaveInTodoButtonResponse = MutableLiveData<Boolean>()

    val toShowSaveInTodoButtonResponse: LiveData<Boolean>
        get() = _toShowSaveInTodoButtonResponse

    private val _translationMapResponse = MutableLiveData<Map<String, String>>()

    val translationMapResponse: LiveData<Map<String, String>>
        get() = _translationMapResponse

    private val _checkChangesLD = MutableLiveData<Boolean>()

    val checkChangesLD: LiveData<Boolean>
        get() = _checkChangesLD


    fun setSaveLater(saveLater: Boolean) {
        toSaveLater = saveLater
    }

    fun getIsSaveLater() = toSaveLater

    fun incrementCurrentPosition() {
        currentPosition++
    }

    fun decrementCurrentPosition() {
        currentPosition--
    }

    /**
     * Compares against the last index of forms, so with 3 forms the last position is 2. With
     * nothing parsed the target is 0 - 1 = -1, so the initial position counts as last.
     */
    fun isLastCurrentPosition() = currentPosition == (_observationsResponse.value?.forms?.size
        ?: 0) - 1

    /**
     * Once a map is set here, later parseObservations calls skip the translation fetch.
     */
    fun setTranslations(map: Map<String, String>) {
        _translationMapResponse.value = map
    }

    /**
     * Parsing waits for the translation map. If fetching the map fails, handleError runs and no
     * parse is started.
     */
    fun parseObservations(observationsJson: String) {
        getTranslationMap {
            ParseObservationsUseCase.Params.forParseObservations(observationsJson)
                .let(
                    parseObservationsUseCase::execute
                )
                .subscribe({
                    _observationsResponse.postValue(it)
                }, ::handleError)
                .let(::add)
        }
    }

    /**
     * Falls back to an empty Observations and an empty map when nothing has been loaded, so it
     * still runs before parsing.
     */
    fun observationsToJson() {
        ObservationsToJsonUseCase.Params.forObservationsToJson(
            _observationsResponse.value ?: Observations(),
            _translationMapResponse.value ?: emptyMap()
        )
            .let(observationsToJsonUseCase::execute)
            .subscribe({
                _observationToJson.postValue(it)
            }, ::handleError)
            .let(::add)
    }

    /**
     * Does nothing until observations have been parsed.
     */
    fun checkChanges(initialJson: String) {
        observationsResponse.value?.let { observation ->
            CheckChangesUseCase.Params.forCheckChanges(initialJson, observation)
                .let(checkChangesUseCase::execute)
                .subscribe({
                    // Reset right away so the result is delivered only once
                    _checkChangesLD.value = it
                    // Uses setValue rather than postValue, so this callback has to run on the main
                    // thread. Observers also receive the null and must ignore it.
                    _checkChangesLD.value = null
                }, ::handleError)
                .let(::add)
        }
    }

    /**
     * Fetches the map only when none is held yet. Otherwise finishCallback runs at once on the
     * caller's thread.
     */
    private fun getTranslationMap(finishCallback: () -> Unit) {
        if (_translationMapResponse.value == null) {
            GetTranslationsMapUseCase.Params.forGetTranslationMap()
                .let(getTranslationsMapUseCase::execute)
                .doOnSubscribe { _translationProgressLD.postValue(true) }
                .doFinally { _translationProgressLD.postValue(false) }
                .subscribe({
                    _translationMapResponse.postValue(it)
                    // Reached only on success, after the map has been posted.
                    finishCallback()
                }, ::handleError)
                .let(::add)
        } else {
            finishCallback()
        }
    }

    /**
     * Posts the Boolean from ToShowSaveTodoButtonUseCase. On error, handleError runs and nothing
     * is posted.
     */
    fun getToShowTodoButton() {
        ToShowSaveTodoButtonUseCase.Params.forToShowTodoButton()
            .let(toShowSaveTodoButtonUseCase::execute)
            .subscribe({
                _toShowSaveInTodoButtonResponse.postValue(it)
            }, ::handleError)
            .let(::add)
    }

}
