/*
 * Debounces values into a LiveData: each postData cancels everything still pending on the handler
 * and schedules the new value after a delay. Only the last value of a quick burst reaches
 * observers added through subscribe, and clear drops any value still waiting.
 */
package io.tordetec.imitowound.utils

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

data class DelayedData<T>(
    private val _delayedHandler: Handler = Handler(),
    private val _delayDuration: Long = DEFAULT_DURATION,
    private val _delayedLiveData: MutableLiveData<T> = MutableLiveData()
) {

    fun subscribe(owner: LifecycleOwner, delayedCallback: (T?) -> Unit) {
        _delayedLiveData.observe(owner, Observer { data -> delayedCallback(data) })
    }

    private fun postValue(data: T?) {
        _delayedLiveData.postValue(data)
    }

    fun postData(data: T?, delayDuration: Long? = null) {
        // Passing null removes every pending callback and message on this handler, including any
        // posted by other users of a shared handler.
        _delayedHandler.removeCallbacksAndMessages(null)
        _delayedHandler.postDelayed({ postValue(data) }, delayDuration ?: _delayDuration)
    }

    fun clear() {
        _delayedHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val DEFAULT_DURATION = 1000L
    }

}
