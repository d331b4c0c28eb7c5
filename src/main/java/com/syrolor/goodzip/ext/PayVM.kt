/*
 * Runs payV2, which returns its result map synchronously, on an IO-dispatched coroutine and posts
 * the wrapped PayResult on the ali_pay_result bus.
 */
package com.syrolor.goodzip.ext

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pays an order string with Alipay and posts the result to aliPayData, an event (not replayed to
 * observers that come later).
 */
object PayVM {
    class PayResult(result: Map<String, String>) {
        /**
         * Null when the map has no resultStatus key, in which case isSuccess is false.
         */
        val resultStatus = result["resultStatus"]

        // 9000 is the status of a paid order
        fun isSuccess() = resultStatus == "9000"
    }

    val aliPayData = LiveEventBus.get<PayResult>("ali_pay_result")

    fun aliPay(orderInfo: String, activity: Activity) {
        CoroutineScope(Dispatchers.IO).launch {
            aliPayData.post(PayResult(PayTask(activity).payV2(orderInfo, true)))
        }
    }
}
