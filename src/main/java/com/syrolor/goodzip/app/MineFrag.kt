/*
 * Shows the signed-in user's nickname and avatar on the profile page, parsing a Gson-serialized
 * WxUserData string kept in MMKV under User.WX_DATA. Two LiveEventBus events drive updates:
 * "login_ok" re-reads the stored data, while "wxlogin_logoff_ok" deletes the stored data and token
 * and restores the placeholder label and picture. Both observers are bound to the fragment's
 * lifecycle through observe(this).
 */
package com.syrolor.goodzip.app

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.app.bean.WxUserData
import com.syrolor.goodzip.base.BaseFragment
import com.syrolor.goodzip.databinding.FragMineBinding
import com.syrolor.goodzip.ext.loadCircleImage
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.startAct

class MineFrag : BaseFragment<FragMineBinding>(R.layout.frag_mine) {

    companion object {
        fun newInstance(): MineFrag = MineFrag()
    }
    override fun initView(savedInstanceState: Bundle?) {

        // Parses the stored JSON through an anonymous TypeToken, then fills in both the nickname
        // and the circular avatar.
        LiveEventBus.get<Any>("login_ok").observe(this) {
            val userStr = openMmkv().getString(User.WX_DATA, "")!!
            val wxUserData = Gson().fromJson<WxUserData>(userStr,object:TypeToken<WxUserData>(){}.type)
            mBinding.user.text = wxUserData.user!!.nickName
            //加载头像
            mBinding.photo.loadCircleImage(wxUserData.user!!.uicon)
        }
        //退出登录成功
        LiveEventBus.get<Any>("wxlogin_logoff_ok").observe(this) {
            //清空mmkv中登录相关内容
            openMmkv().remove(User.WX_DATA)
            openMmkv().remove(User.TOKEN)
            //刷新页面
            mBinding.user.text = "登录/注册"
            mBinding.photo.setImageResource(R.mipmap.empty_photo)
        }
        // When the view is built, only the nickname is restored from storage; the avatar is loaded
        // only by the login event.
        if (isLogin()){
            val userStr = openMmkv().getString(User.WX_DATA, "")!!
            val wxUserData = Gson().fromJson<WxUserData>(userStr,object:TypeToken<WxUserData>(){}.type)
            mBinding.user.text = wxUserData.user!!.nickName
        }
        // Settings opens only inside checkLogin's callback; tapping the name calls checkLogin with
        // no callback.
        mBinding.setting.setOnRepeatClickListener {
            checkLogin {
                startAct(SettingAct::class.java)
            }
        }
        mBinding.user.setOnRepeatClickListener {
            checkLogin()
        }
    }

    override fun initData() {

    }

    override fun initObserve() {
    }


}
