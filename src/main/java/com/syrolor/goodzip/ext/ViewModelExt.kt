/*
 * Sends RxHttp requests from a view model and routes the outcome. get and postForm only pick the
 * HTTP method. Both go through request, which adds params and parses the envelope with
 * ResponseParser on viewModelScope. It then posts the data to the StateLiveData or passes the
 * throwable to assignment.
 */
package com.syrolor.goodzip.ext

import androidx.lifecycle.viewModelScope
import com.syrolor.goodzip.base.BaseViewModel
import com.syrolor.goodzip.livedata.StateLiveData
import com.syrolor.goodzip.parser.ResponseParser
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * GETs url with params and posts the parsed data to liveData, or hands the failure to assignment.
 */
inline fun <reified T> BaseViewModel.get(url: String, params: Map<String, String>, liveData: StateLiveData<T>) =
    request(RxHttp.get(url), params, liveData)

/**
 * Like get, with params sent as a form body.
 */
inline fun <reified T> BaseViewModel.postForm(url: String, params: Map<String, String>, liveData: StateLiveData<T>) =
    request(RxHttp.postForm(url), params, liveData)

@PublishedApi
internal inline fun <reified T> BaseViewModel.request(rxHttp: RxHttp, params: Map<String, String>, liveData: StateLiveData<T>) {
    viewModelScope.launch {
        runCatching {
            // typeOf<T>().javaType keeps generic arguments, so a T such as List<Foo> is parsed
            // with its element type.
            rxHttp.addAll(params).toParser(ResponseParser<T>(typeOf<T>().javaType)).await()
        }.onSuccess {
            liveData.postValueAndSuccess(it)
        }.onFailure {
            assignment(it, liveData, true)
        }
    }
}
