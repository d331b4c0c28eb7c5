/*
 * Fetches user data from a user-centre service and publishes each result to its own observable
 * state holder. Each method fills a parameter map, starts a coroutine in viewModelScope, and
 * awaits an RxHttp call whose body ResponseParser turns into the target type. A success goes out
 * through postValueAndSuccess, and any thrown error goes to assignment with the same holder.
 */
package com.syrolor.goodzip.app

import androidx.lifecycle.viewModelScope
import com.syrolor.goodzip.app.bean.LoginData
import com.syrolor.goodzip.base.BaseViewModel
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.livedata.StateLiveData
import com.syrolor.goodzip.parser.ResponseParser
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MainVm : BaseViewModel() {
    val mData: StateLiveData<String> by lazy {StateLiveData<String>()}


    /**
     * 获取微信用户信息
     */
    fun getData() {
        val map = HashMap<String, String>()
        map["projectId"] = "jxgj954jf"
        map["type"] = "ANDROID"
        viewModelScope.launch {
            // runCatching catches request and parsing errors so that they reach assignment instead
            // of ending the coroutine.
            runCatching {
                RxHttp.get("https://api.example/ucenter/open/user/wechat/info.html")
                    .addAll(map)
                    .toParser(ResponseParser<String>(typeOf<String>().javaType))
                    .await()
            }.onSuccess {
                mData.postValueAndSuccess(it)
            }.onFailure {
                assignment(it, mData, true)
            }
        }
    }

    val getWxUser:StateLiveData<LoginData> by lazy { StateLiveData<LoginData>() }

    /**
     * The code comes from the caller. The deviceId is sent twice, under both device and deviceId.
     */
    fun getWxUser(code:String,deviceId:String) {
        val map = HashMap<String, String>()
        map["appId"] = "YOUR_WECHAT_APP_ID"
        map["projectId"] = "jxgj954jf"
        map["code"] = code
        map["qid"] = "jxgj954jf"
        map["device"] = deviceId
        map["deviceId"] = deviceId
        map["type"] = "ANDROID"

        viewModelScope.launch {
            runCatching {
                RxHttp.get("https://api.example/ucenter/open/user/wechat/login.html")
                    .addAll(map)
                    .toParser(ResponseParser<LoginData>(typeOf<LoginData>().javaType))
                    .await()
            }.onSuccess {
                getWxUser.postValueAndSuccess(it)
            }.onFailure {
                assignment(it, getWxUser, true)
            }
        }
    }


    val refreshToken:StateLiveData<LoginData>by lazy { StateLiveData<LoginData>() }
    fun getNewToken(device: String) {
        val map = HashMap<String, String>()
        map["projectId"]="jxgj954jf"
        map["device"]=device
        map["deviceId"]=device
        map["type"]="ANDROID"
        // The token is read from MMKV when the method is called, before the coroutine starts, so
        // the request carries the token stored at that moment.
        val token=openMmkv().getString(User.TOKEN,"")!!
        map["token"]=token

        viewModelScope.launch {
            runCatching {
                // postForm sends the map as a form body, while the two GET calls above send it in
                // the query.
                RxHttp.postForm("https://api.example/ucenter/open/user/uinfo.html")
                    .addAll(map)
                    .toParser(ResponseParser<LoginData>(typeOf<LoginData>().javaType))
                    .await()
            }.onSuccess {
                refreshToken.postValueAndSuccess(it)
            }.onFailure {
                assignment(it, refreshToken, true)
            }
        }
    }

}
