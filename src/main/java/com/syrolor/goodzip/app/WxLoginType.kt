/*
 * Two distinct string values, for login and logoff, marking the login-type action.
 */
package com.syrolor.goodzip.app

object WxLoginType {
    //登录
    const val LOGIN = "wx_login_type_login"
    //注销
    const val LOGOFF = "wx_login_type_logoff"
}
