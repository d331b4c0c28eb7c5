/*
 * Hosts the app's four-tab main screen and ties WeChat login state to MMKV storage. initData
 * resets a daily counter, wires the tabs to their fragments and, when a login is already stored,
 * asks the view model for a new token. The view model's results come back to the initObserve
 * observers, which decrypt the user data, store it with the token fields and post "login_ok". The
 * top-level extensions read the same stored keys to decide login and VIP status. checkLogin shows
 * a login popup whose button calls doLogin, and the WeChat response comes back through the
 * "wxlogin_auth_ok" event.
 */
package com.syrolor.goodzip.app

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.app.bean.WxUserData
import com.syrolor.goodzip.base.BaseVMActivity
import com.syrolor.goodzip.databinding.ActMainBinding
import com.syrolor.goodzip.ext.toJson
import com.syrolor.goodzip.ext.runUiDelay
import com.syrolor.goodzip.ext.initFileData
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.clearMMkvValue
import com.syrolor.goodzip.ext.isHasManageExternalStorage
import com.syrolor.goodzip.ext.oncePermission
import com.syrolor.goodzip.util.AesUtils
import com.syrolor.goodzip.util.AndroidIdUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.syrolor.goodzip.databinding.PopLoginBinding
import com.syrolor.goodzip.ext.appendClickSpan
import com.syrolor.goodzip.ext.appendColorSpan
import com.syrolor.goodzip.ext.color
import com.syrolor.goodzip.ext.createCenterPop
import com.syrolor.goodzip.ext.getDataBinding
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.toast
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MainAct : BaseVMActivity<ActMainBinding, MainVm>(R.layout.act_main) {
    /**
     * Titles and both icon arrays are matched by index, and initData reads the icons at each
     * title's index, so a new tab needs an entry in all three.
     */
    private val mTitles = arrayListOf<String>("压缩", "解压", "会员", "我的")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mIconUnselectIds = intArrayOf(
        R.mipmap.icon_main_menu1, R.mipmap.icon_main_menu2,
        R.mipmap.icon_main_menu3, R.mipmap.icon_main_menu4
    )
    private val mIconSelectIds = intArrayOf(
        R.mipmap.icon_main_menu1_sel, R.mipmap.icon_main_menu2_sel,
        R.mipmap.icon_main_menu3_sel, R.mipmap.icon_main_menu4_sel
    )

    /**
     * Assigned in initData before setTabData uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFragments: ArrayList<Fragment>

    /**
     * Ignores every argument and always asks for transparent status and navigation bars with dark
     * font, no auto mode and no fit.
     */
    override fun initImmersionBar(
        color: Int,
        isAuto: Boolean,
        isDarkFont: Boolean,
        isFit: Boolean,
        navigationBarColor: Int
    ) {
        super.initImmersionBar(
            R.color.color_transparent,
            false,
            true,
            false,
            R.color.color_transparent
        )
    }

    private fun getFragments() = arrayListOf<Fragment>(
        HomeFrag.newInstance(), ZipListFrag.newInstance(), VipFrag.newInstance(), MineFrag.newInstance()
    )

    override fun initData() {
        // Reset the daily counter when the stored day differs from today
        CoroutineScope(Dispatchers.Main).launch {
            // A stored 0 means no day was ever saved, so today is stored and the check below finds
            // the same day and resets nothing.
            var time = openMmkv().getLong("current_time", 0L)
            if (time == 0L) {
                time = System.currentTimeMillis()
                openMmkv().putLong("current_time", time)
            }
            val currentTime = System.currentTimeMillis()
            // Days are compared as yyyyMMdd strings in the default time zone: a stored 23:59 and a
            // current 00:01 the next day give different strings, so the count resets after only
            // two minutes.
            val format = SimpleDateFormat("yyyyMMdd")
            if (format.format(time) != format.format(currentTime)) {
                openMmkv().putLong("current_time", currentTime)
                openMmkv().putLong("current_day_count", 0L)
            }
        }
        // The new token is keyed by the device's Android ID and arrives through the refreshToken
        // observer.
        if (isLogin()) {
            val androidId = AndroidIdUtils.getAndroidId(this)
            mViewModel.getNewToken(androidId)
        }
        // Each finished unzip switches to tab index 1 after a 200 ms delay.
        LiveEventBus.get<Any>("un_zip_finish").observe(this) {
            runUiDelay(this, 200) {
                mBinding.tableLayout.currentTab = 1
            }
        }
        mFragments = getFragments()
        mTitles.forEachIndexed { index, title ->
            mTabEntities.add(
                TabEntity(
                    title,
                    mIconSelectIds[index],
                    mIconUnselectIds[index]
                )
            )
        }

        // Giving the container id and the fragment list lets the tab layout swap the fragments
        // into vpFragment itself.
        mBinding.tableLayout.setTabData(
            mTabEntities,
            this,
            mBinding.vpFragment.id,
            mFragments
        )

        mBinding.tableLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Takes the tab layout's first child to be a LinearLayout with one child per tab;
                // the chosen tab grows from 80% to full size around its centre in 100 ms.
                val childAt = (mBinding.tableLayout.getChildAt(0) as LinearLayout).getChildAt(position)

                val sa = ScaleAnimation(
                    0.8f, 1.0f,
                    0.8f, 1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )

                sa.duration = 100
                childAt.startAnimation(sa)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mBinding.tableLayout.notifyDataSetChanged()

        // The block passed to isHasManageExternalStorage loads file data and then tells the home
        // screen to refresh its recent list.
        isHasManageExternalStorage(false) {
            initFileData()
            LiveEventBus.get<Any>("home_recent_refresh").post(1)
        }
        oncePermission {}
    }

    override fun onResume() {
        // The "update_select_file" value is cleared every time the activity returns to the
        // foreground.
        clearMMkvValue(openMmkv(), "update_select_file")
        super.onResume()
    }

    override fun initObserve() {
        // Decrypts it.data with the key bytes and parses it into WxUserData. It stores that object
        // again as JSON, along with the token, cts and expires_in, and then posts "login_ok".
        // isLogin needs both TOKEN and WX_DATA to be non-empty.
        mViewModel.refreshToken.observe(this) {
            val decodeKey: String = "PLACEHOLDER_AES_KEY"
            val strData = AesUtils.getSrcStr(it.data, decodeKey.toByteArray())
            val bean = Gson().fromJson<WxUserData>(
                strData,
                object : TypeToken<WxUserData>() {}.type
            )

            openMmkv().putString(User.WX_DATA, bean.toJson())
            openMmkv().putString(User.TOKEN, it.token?.token)
            openMmkv().putLong(User.CTS, it.token?.cts!!)
            openMmkv().putLong(User.EXPIRES_IN, it.token?.expires_in!!)

            LiveEventBus.get<Any>("login_ok").post(1)
        }

        // Follows the same storage path as refreshToken, but for the first login after WeChat
        // grants a code.
        mViewModel.getWxUser.observe(this) {
            val decodeKey: String = "PLACEHOLDER_AES_KEY"
            val strData = AesUtils.getSrcStr(it.data, decodeKey.toByteArray())

            val bean = Gson().fromJson<WxUserData>(
                strData,
                object : TypeToken<WxUserData>() {}.type
            )

            openMmkv().putString(User.WX_DATA, bean.toJson())
            openMmkv().putString(User.TOKEN, it.token?.token)
            openMmkv().putLong(User.CTS, it.token?.cts!!)
            openMmkv().putLong(User.EXPIRES_IN, it.token?.expires_in!!)

            LiveEventBus.get<Any>("login_ok").post(1)
        }

        // The response's state is the value doLogin put in the request. For LOGIN, the granted
        // code and the Android ID go to the view model, and the result comes back through
        // getWxUser.
        LiveEventBus.get<Any>("wxlogin_auth_ok").observe(this) {
            it as SendAuth.Resp

            when (it.state) {
                WxLoginType.LOGOFF -> {//退出登陆

                }
                WxLoginType.LOGIN -> {//登陆
                    val code = it.code
                    val androidId = AndroidIdUtils.getAndroidId(this)
                    mViewModel.getWxUser(code, androidId)
                }
            }
        }

        // Runs the same file load and recent-list refresh as the storage callback in initData.
        LiveEventBus.get<Any>("first_auth").observe(this) {
            LiveEventBus.get<Any>("home_recent_refresh").post(1)
            initFileData()
        }

        // Token renewal happens only when a login is already stored.
        LiveEventBus.get<Any>("refresh_user").observe(this) {
            if (isLogin()) {
                val androidId = AndroidIdUtils.getAndroidId(this)
                mViewModel.getNewToken(androidId)
            }
        }
    }

    /**
     * Adapts one title and its two icon ids to the tab library's CustomTabEntity.
     */
    class TabEntity(
        var title: String,
        var selectedIcon: Int,
        var unSelectedIcon: Int
    ) : CustomTabEntity {
        override fun getTabTitle() = title
        override fun getTabSelectedIcon(): Int = selectedIcon
        override fun getTabUnselectedIcon(): Int = unSelectedIcon
    }
}

/**
 * Sends a WeChat auth request with the snsapi_userinfo scope; the state string comes back in the
 * response, and the "wxlogin_auth_ok" observer switches on it.
 */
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
    // Missing keys default to "", so a fresh install counts as logged out.
    val token = openMmkv().getString(User.TOKEN, "")
    val data = openMmkv().getString(User.WX_DATA, "")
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
    // Only the first rights entry is checked. It must be a "MEMBER" product whose endTime is
    // greater than nowTime: endTime 200 with nowTime 100 gives true, and equal times give false.
    if (!this.isLogin()) return false
    val data = openMmkv().getString(User.WX_DATA, "")
    val user: WxUserData = Gson().fromJson(data!!, object : TypeToken<WxUserData>() {}.type)!!
    return if (!user.rights.isNullOrEmpty()) {
        user.rights!![0].endTime!! > user.rights!![0].nowTime!! && user.rights!![0].productType == "MEMBER"
    } else false
}

fun Fragment.checkLogin(u: () -> Unit = {}) = requireActivity().checkLogin(u)

/**
 * When logged in, u runs at once. Otherwise the popup is shown and the method returns without
 * calling u, so the requested action does not run after a login finishes.
 */
fun FragmentActivity.checkLogin(u: () -> Unit = {}) {
    val token = openMmkv().getString(User.TOKEN, "")
    val data = openMmkv().getString(User.WX_DATA, "")
    if (token.isNullOrEmpty() || data.isNullOrEmpty()) {
        val dataBinding = getDataBinding<PopLoginBinding>(this, R.layout.pop_login)
        val window = createCenterPop(this, dataBinding)
        // The agreement text is built from appended spans: a clickable terms link, a grey "和" and
        // a clickable privacy link, and each link opens WebAct.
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
            // Login proceeds only when the agreement box is checked; the popup closes first and
            // WeChat auth then starts with the LOGIN state.
            if (dataBinding.cbRule.isChecked) {
                window!!.dismiss()
                doLogin(WxLoginType.LOGIN)
            } else
                this@checkLogin.toast("请先阅读《用户服务协议》和《隐私政策》")
        }
        window!!.showPopupWindow()
        return
    }
    u()
}
