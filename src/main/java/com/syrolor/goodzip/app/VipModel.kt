/*
 * Requests the list of payment types, creates orders and fetches an order's code from a purchase
 * service. Each method builds a fresh form map and adds fixed project, product, qid or OS fields
 * where needed. It then passes the map with a target StateLiveData to the get or postForm helpers,
 * so results reach observers through that LiveData rather than as return values.
 */
package com.syrolor.goodzip.app

import com.syrolor.goodzip.app.bean.Order
import com.syrolor.goodzip.app.bean.PayTypeListData
import com.syrolor.goodzip.base.BaseViewModel
import com.syrolor.goodzip.ext.get
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.postForm
import com.syrolor.goodzip.livedata.StateLiveData

class VipModel : BaseViewModel() {
    val result: StateLiveData<List<PayTypeListData>> by lazy { StateLiveData<List<PayTypeListData>>() }
    fun getPayList() {
        val params = HashMap<String, String>()

        params["projectId"] = "YOUR_PROJECT_ID"
        params["productId"] = "YOUR_PRODUCT_ID"
        params["qid"] = "YOUR_PROJECT_ID"
        params["os"] = "ANDROID"


        get(
            "https://pdftest.example/purchase/goods/list.html",
            params,
            result
        )
    }

    val createOrder: StateLiveData<Order> by lazy { StateLiveData<Order>() }
    /**
     * activityId and activityType are added only when activityId is non-empty; for example
     * createOrder("1", "x", "9.9") sends no activity fields, and an activityType passed alone is
     * dropped.
     */
    fun createOrder(itemId: String, payType: String, price: String, activityId:String = "", activityType:String = "") {
        val params = HashMap<String, String>()

        params["projectId"] = "YOUR_PROJECT_ID"
        params["productId"] = "YOUR_PRODUCT_ID"
        params["itemId"] = itemId
        params["payType"] = payType
        if(activityId.isNotEmpty()) {
            params["activityId"] = activityId
            params["activityType"] = activityType
        }
        params["price"] = price
        params["qid"] = "YOUR_PROJECT_ID"
        params["os"] = "ANDROID"

        // The non-null assertion fails only if getString returns null despite the default.
        params["token"] = openMmkv().getString(User.TOKEN, "")!!

        postForm(
            "https://pdftest.example/purchase/order/create.html",
            params,
            createOrder
        )
    }

    val getOrder: StateLiveData<Order> by lazy { StateLiveData<Order>() }

    fun getOrder(id: String) {
        val params = HashMap<String, String>()
        params["orderId"] = id

        postForm(
            "https://pdftest.example/purchase/order/getcode.html",
            params,
            getOrder
        )

    }
}
