package com.syrolor.goodzip.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData of request results: observers get each successful value, and state tells how the
 * last request ended.
 */
class StateLiveData<T> : MutableLiveData<T>() {
    enum class State { Idle, Success, Error }

    val state = MutableLiveData(State.Idle)
    var errorMsg: String? = null

    fun postValueAndSuccess(value: T) {
        state.postValue(State.Success)
        postValue(value)
    }

    fun postError(msg: String) {
        errorMsg = msg
        state.postValue(State.Error)
    }
}
