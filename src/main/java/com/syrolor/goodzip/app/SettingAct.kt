/*
 * Runs a settings screen: the back button closes it, two entries open the privacy policy and user
 * agreement in WebAct, and a logoff entry deletes the account after a WeChat identity check. The
 * logoff path crosses both files. The popup callback calls doLogin with the LOGOFF type. The
 * WeChat auth response arrives on the "wxlogin_auth_ok" bus event and its code goes to
 * SettingVM.logoff. When the view model's logoff data emits, the screen posts "wxlogin_logoff_ok",
 * shows a toast and closes.
 */
package com.syrolor.goodzip.app

import com.flyco.tablayout.listener.CustomTabEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseVMActivity
import com.syrolor.goodzip.databinding.ActSettingBinding
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.showHintPop
import com.tencent.mm.opensdk.modelmsg.SendAuth

class SettingAct : BaseVMActivity<ActSettingBinding, SettingVM>(R.layout.act_setting) {

    override fun initImmersionBar(
        color: Int,
        isAuto: Boolean,
        isDarkFont: Boolean,
        isFit: Boolean,
        navigationBarColor: Int
    ) {
        // Ignores the passed arguments and always uses transparent status and navigation bars with
        // dark font and no fitting.
        super.initImmersionBar(
            R.color.color_transparent,
            false,
            true,
            false,
            R.color.color_transparent
        )
    }

    override fun initData() {
        mBinding.back.setOnRepeatClickListener {
            finish()
        }

        mBinding.privacy.setOnRepeatClickListener {
            WebAct.start(this, "隐私政策", "http://www.vendor.example/afe/privacy.html")
        }

        mBinding.userRule.setOnRepeatClickListener {
            WebAct.start(this, "用户协议", "http://www.vendor.example/afe/terms.html")
        }

        //logoff
        mBinding.logoff.setOnRepeatClickListener {
            // Account deletion cannot be undone, so the WeChat check starts only from the popup's
            // confirm callback.
            showHintPop(
                "账号注销之后无法恢复，并且需要微信来验证您的身份，确认注销？",
                clickCallback = {
                    doLogin(WxLoginType.LOGOFF)
                }
            )
        }
    }

    override fun initObserve() {
        //微信登录回调
        LiveEventBus.get<SendAuth.Resp>("wxlogin_auth_ok").observe(this) {
            // The state echoed back in the auth response tells which flow asked for it, since
            // login and logoff share this one bus event.
            when (it.state) {
                WxLoginType.LOGIN -> {

                }
                WxLoginType.LOGOFF -> {
                    mViewModel.logoff(it.code)
                }
            }
        }

        //logoff back
        mViewModel.logoff.observe(this, {
            // Posting before finish lets other observers of this event learn that the account was
            // removed.
            LiveEventBus.get<Int>("wxlogin_logoff_ok").post(1)
            toast("注销成功")
            finish()
        })
    }

    /**
     * Wraps a title and two icon resource ids so the CustomTabEntity getters can return them.
     */
    class TabEntity(
        var title: String,
        var selectedIcon: Int,
        var unSelectedIcon: Int
    ) :
        CustomTabEntity {

        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return selectedIcon
        }

        override fun getTabUnselectedIcon(): Int {
            return unSelectedIcon
        }
    }
}
