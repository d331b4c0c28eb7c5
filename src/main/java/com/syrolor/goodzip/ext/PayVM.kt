package com.syrolor.goodzip.ext

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pays an order string with Alipay and posts the result to aliPayData.
 */
object PayVM {
    class PayResult(result: Map<String, String>) {
        val resultStatus = result["resultStatus"]
        val memo = result["memo"]

        // 9000 is the status of a paid order
        fun isSuccess() = resultStatus == "9000"
    }

    val aliPayData = MutableLiveData<PayResult>()

    fun aliPay(orderInfo: String, activity: Activity) {
        CoroutineScope(Dispatchers.IO).launch {
            aliPayData.postValue(PayResult(PayTask(activity).payV2(orderInfo, true)))
        }
    }
}
