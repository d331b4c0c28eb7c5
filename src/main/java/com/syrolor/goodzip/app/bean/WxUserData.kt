/*
 * Nested holders whose fields are all nullable with defaults. A missing user starts as an empty
 * WxUser, while rights start as null rather than an empty list.
 */
package com.syrolor.goodzip.app.bean

/**
 * The signed-in WeChat user and the memberships (rights) it holds.
 */
data class WxUserData(
    var user: WxUser? = WxUser(),
    var rights: List<Right>? = null
) {
    data class WxUser(
        var nickName: String? = "",
        var uicon: String? = "",
        var openId: String? = ""
    )

    data class Right(
        var productType: String? = "",
        var endTime: Long? = 0,
        var nowTime: Long? = 0
    )
}
