/*
 * Holds key names for the login token, WeChat data, first-auth flag, cts and expiry values.
 */
package com.syrolor.goodzip.app

object User {

    const val TOKEN = "login_user_wx_token"

     const val WX_DATA = "login_user_wx_data"//包含头像等微信数据

     const val IS_FIRST_AUTH = "is_first_auth"//是否首次登录

    const val CTS = "cts"

    const val EXPIRES_IN = "expires_in"//过期时间
}
