package com.syrolor.goodzip.app

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrolor.goodzip.R
import com.syrolor.goodzip.app.bean.WxUserData
import com.syrolor.goodzip.databinding.PopLoginBinding
import com.syrolor.goodzip.ext.appendClickSpan
import com.syrolor.goodzip.ext.appendColorSpan
import com.syrolor.goodzip.ext.color
import com.syrolor.goodzip.ext.createCenterPop
import com.syrolor.goodzip.ext.getDataBinding
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

fun FragmentActivity.doLogin(state: String) {
    val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
    val request = SendAuth.Req()
    request.scope = "snsapi_userinfo"
    request.state = state
    api.sendReq(request)
}

/**
 * 是否登录
 */
fun Fragment.isLogin() = requireActivity().isLogin()

/**
 * 是否登录
 */
fun FragmentActivity.isLogin(): Boolean {
    val token = openMmkv().getString("login_user_wx_token", "")
    val data = openMmkv().getString("login_user_wx_data", "")
    return !token.isNullOrEmpty() && !data.isNullOrEmpty()
}

/**
 * 是否是vip用户
 */
fun Fragment.isVip() = requireActivity().isVip()

/**
 * 是否是vip用户
 */
fun FragmentActivity.isVip(): Boolean {
    if (!this.isLogin()) return false
    val data = openMmkv().getString("login_user_wx_data", "")
    val user: WxUserData = Gson().fromJson(data!!, object : TypeToken<WxUserData>() {}.type)!!
    return if (!user.rights.isNullOrEmpty()) {
        user.rights!![0].endTime!! > user.rights!![0].nowTime!! && user.rights!![0].productType == "MEMBER"
    } else false
}

fun Fragment.checkLogin(u: () -> Unit = {}) = requireActivity().checkLogin(u)

fun FragmentActivity.checkLogin(u: () -> Unit = {}) {
    val token = openMmkv().getString("login_user_wx_token", "")
    val data = openMmkv().getString("login_user_wx_data", "")
    if (token.isNullOrEmpty() || data.isNullOrEmpty()) {
        val dataBinding = getDataBinding<PopLoginBinding>(this, R.layout.pop_login)
        val window = createCenterPop(this, dataBinding)
        dataBinding.tvRule.text = "我已阅读并同意"
        dataBinding.tvRule.appendClickSpan("《用户服务协议》", dataBinding.tvRule.color(R.color.vip_hint), underlineText = false) {
            WebAct.start(this@checkLogin, "用户服务协议", "http://www.provider.example/afe/terms.html")
        }
        dataBinding.tvRule.appendColorSpan("和", dataBinding.tvRule.color(R.color.color_DFDFDF))
        dataBinding.tvRule.appendClickSpan("《隐私政策》", dataBinding.tvRule.color(R.color.vip_hint), underlineText = false) {
            WebAct.start(this@checkLogin, "隐私政策", "http://www.provider.example/afe/privacy.html")
        }
        dataBinding.close.setOnRepeatClickListener {
            window!!.dismiss()
        }
        dataBinding.login.setOnRepeatClickListener {
            if (dataBinding.cbRule.isChecked) {
                window!!.dismiss()
                doLogin("wx_login_type_login")
            } else
                this@checkLogin.toast("请先阅读《用户服务协议》和《隐私政策》")
        }
        window!!.showPopupWindow()
        return
    }
    u()
}
