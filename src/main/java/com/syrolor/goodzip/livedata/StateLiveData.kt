/*
 * Carries request results to observers and keeps the last error beside them. A success clears the
 * error, and postError notifies no observer.
 */
package com.syrolor.goodzip.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData of request results: observers get each successful value; a failed request leaves
 * its message in errorMsg.
 */
class StateLiveData<T> : MutableLiveData<T>() {
    var errorMsg: String? = null

    fun postValueAndSuccess(value: T) {
        errorMsg = null
        postValue(value)
    }

    fun postError(msg: String) {
        errorMsg = msg
    }
}
