/*
 * Holds one activity record: its activityType, endTime, pirce, and the productId and productItemId
 * it refers to.
 */
package com.syrolor.goodzip.app.bean

data class Act(
    var activityType: String? = "",
    var endTime: Long? = 0,
    var id: String? = "",
    var pirce: Int? = 0,
    var productId: String? = "",
    var productItemId: String? = "",
    var qid: String? = "",
    var subScript: String? = ""
)
