/*
 * Sends the account logoff request and exposes its result through the logoff live data that
 * SettingAct observes. The request carries the project id, platform type, stored token and WeChat
 * auth code. The reply is parsed as a String, then either posted as success or handed to
 * assignment.
 */
package com.syrolor.goodzip.app

import androidx.lifecycle.viewModelScope
import com.syrolor.goodzip.base.BaseViewModel
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.livedata.StateLiveData
import com.syrolor.goodzip.parser.ResponseParser
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

class SettingVM : BaseViewModel() {
    val logoff by lazy { StateLiveData<String>() }

    fun logoff(code: String) {
        val map = hashMapOf<String, String>()
        map["projectId"] = "YOUR_PROJECT_ID"
        map["type"] = "ANDROID"
        // The token is read from MMKV, and a missing value becomes an empty string.
        map["token"] = "${openMmkv().getString(User.TOKEN, "")}"
        map["code"] = code
        viewModelScope.launch {
            val request = RxHttp.get("https://pdftest.vendor-api.example/ucenter/open/user/logoff.html")
                .addAll(map)
                .toParser(ResponseParser<String>(typeOf<String>().javaType))
            // runCatching turns network or parse errors into the failure branch, so they reach the
            // same logoff live data.
            runCatching {
                request.await()
            }.onSuccess {
                logoff.postValueAndSuccess(it)
            }.onFailure {
                assignment(it, logoff, true)
            }
        }
    }
}
