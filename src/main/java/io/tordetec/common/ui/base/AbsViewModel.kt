package io.tordetec.common.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.tordetec.common.data.pojo.ErrorType
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import retrofit2.HttpException
import timber.log.Timber
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Base of every view model. Subscriptions registered with add are disposed in onCleared. Errors go
 * through handleError: a network failure posts showNoInternetError, any other error posts its log
 * text to showUnknownError (when asked to show it); AbsActivity and AbsFragment observe both.
 */
abstract class AbsViewModel(
    private val networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val _showNoInternetError = MutableLiveData<Unit>()
    val showNoInternetError: LiveData<Unit>
        get() = _showNoInternetError

    /**
     * The error log as HTML, sent by e-mail from the error dialog.
     */
    private val _showUnknownError = MutableLiveData<String?>()
    val showUnknownError: LiveData<String?>
        get() = _showUnknownError

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * False, after posting showNoInternetError, when there is no network.
     */
    fun checkInternetAvailable(): Boolean {
        if (networkAvailabilityManager.isNetworkAvailable()) return true
        showNoInternetError()
        return false
    }

    fun showNoInternetError() {
        _showNoInternetError.postValue(Unit)
    }

    fun showUnknownError(errorLog: String?) {
        _showUnknownError.postValue(errorLog)
    }

    fun onNetworkStateChanged() {
        networkAvailabilityManager.onNetworkStateChanged()
    }

    /**
     * Logs the error and, when isShowToastNeed is set, shows it. Returns the server's errorType of an
     * HTTP error body ({"errorType":"SUPERVISOR"}), or UNKNOWN.
     */
    fun handleError(throwable: Throwable, isShowToastNeed: Boolean = true): ErrorType {
        Timber.e(throwable)
        val errorBody = (throwable as? HttpException)?.response()?.errorBody()
        // peek() reads the buffered body without consuming it, so callers can still read it.
        val errorBodyText = try {
            errorBody?.source()?.peek()?.readUtf8()
        } catch (e: Exception) {
            null
        }
        if (isShowToastNeed) {
            if (isNetworkError(throwable) || !networkAvailabilityManager.isNetworkAvailable()) {
                showNoInternetError()
            } else {
                showUnknownError(buildErrorLog(throwable, errorBodyText))
            }
        }
        return errorBodyText?.let { parseErrorType(it) } ?: ErrorType.UNKNOWN
    }

    private fun isNetworkError(throwable: Throwable): Boolean =
        throwable is UnknownHostException || throwable is ConnectException ||
                throwable is SocketException || throwable is InterruptedIOException

    private fun parseErrorType(body: String): ErrorType? =
        try {
            Gson().fromJson(body, ErrorBody::class.java)?.errorType
        } catch (e: JsonParseException) {
            null
        }

    private fun buildErrorLog(throwable: Throwable, errorBodyText: String?): String {
        val response = (throwable as? HttpException)?.response()?.raw()
        return listOfNotNull(
            throwable.toString(),
            response?.toString(),
            errorBodyText,
            throwable.stackTrace.joinToString("<br>")
        ).joinToString("<br><br>")
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private class ErrorBody(val errorType: ErrorType? = null)
}
