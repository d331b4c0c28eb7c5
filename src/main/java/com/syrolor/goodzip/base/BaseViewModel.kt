/*
 * Turns a failed request into an error state on the given StateLiveData, using a fixed message
 * when the throwable carries none. When isToast is set it also shows that message through
 * App.instance, which App.onCreate must already have set.
 */
package com.syrolor.goodzip.base

import androidx.lifecycle.ViewModel
import com.syrolor.goodzip.App
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.livedata.StateLiveData

open class BaseViewModel : ViewModel() {
    /**
     * Hands a failed request to its LiveData as an error state, and tells the user when isToast.
     */
    fun <T> assignment(throwable: Throwable, liveData: StateLiveData<T>, isToast: Boolean) {
        val msg = throwable.message ?: "网络请求失败"
        liveData.postError(msg)
        if (isToast) App.instance.toast(msg)
    }
}
