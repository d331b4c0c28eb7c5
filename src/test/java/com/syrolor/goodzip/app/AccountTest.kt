/*
 * Tests account flows against a StandInServer started before each test, whose base URL reaches the
 * app through the goodzip.api system property. wxAnswer plays WeChat by calling
 * WXEntryActivity.onResp directly, and signIn waits until MainAct reports a login. token reads the
 * stored WeChat token from MMKV, so a refresh shows up as a changed value.
 * PayTask.answerPaidForTest sets payment outcomes and is reset after each test.
 */
package com.syrolor.goodzip.app

import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.Host
import com.syrolor.goodzip.R
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.standin.StandInServer
import com.syrolor.goodzip.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("goodzip.api", server.baseUrl())
        // the device's id, which the user center asks for
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
    }

    @After
    fun stop() {
        // Activities close before the server stops, so none of them outlives the test's server.
        Host.close()
        // Reset so that a paid answer set in one test does not carry into the next.
        PayTask.answerPaidForTest(false)
        System.clearProperty("goodzip.api")
        server.stop()
    }

    @Test
    fun weChatLoginShowsUserAndRefreshesToken() {
        val main = startMain()
        val mine = main.mFragments[3] as MineFrag
        val vip = main.mFragments[2] as VipFrag
        mine.mBinding.user.performClick()
        Host.idle()
        Host.popup().findViewById<View>(R.id.login).performClick()
        // The login is refused while the agreement box is unchecked.
        assertEquals("请先阅读《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        Host.popup().findViewById<View>(R.id.close).performClick()
        // While signed out, the setting entry also opens the login popup, which is used here to
        // tick the agreement box.
        mine.mBinding.setting.performClick()
        Host.idle()
        Host.popup().findViewById<CheckBox>(R.id.cb_rule).isChecked = true
        Host.popup().findViewById<View>(R.id.login).performClick() // asks WeChat

        signIn(main, "code1234")
        assertEquals("微信用户1234", mine.mBinding.user.text.toString())
        assertEquals("微信用户1234", vip.mBinding.user.text.toString())
        assertEquals("开通vip享尊贵特权 早买更划算", vip.mBinding.desc.text.toString())
        // Avatars load asynchronously, so the test waits until both image views show the full-size
        // bitmap.
        Host.waitFor { avatarShown(mine.mBinding.photo) && avatarShown(vip.mBinding.photo) }
        // Both cts and expires_in must be stored as positive numbers after login.
        assertTrue(openMmkv().getLong("cts", 0) > 0 && openMmkv().getLong("expires_in", 0) > 0)

        val first = token()
        // A refresh_user event must make the app fetch and store a new token.
        LiveEventBus.get<Any>("refresh_user").post(1)
        Host.waitFor { token() != first }
        val second = token()
        // Starting MainAct while signed in must also refresh the token.
        Host.start(MainAct::class.java) // a start when signed in
        Host.waitFor { token() != second }
    }

    @Test
    fun failedLoginLeavesUserSignedOut() {
        val main = startMain()
        // An empty code makes the server reply with an error, whose msg reaches a toast through
        // the parser's exception message.
        wxAnswer("wx_login_type_login", "") // the user center answers with an error
        Host.waitFor { ShadowToast.showedToast("缺少参数: code") }
        // With the server stopped, the request fails at the connection, and that exception's
        // message is toasted.
        server.stop()
        wxAnswer("wx_login_type_login", "code5678")
        Host.waitFor { ShadowToast.getTextOfLatestToast().startsWith("Failed to connect") }
        // Neither failure may sign the user in or change the shown name.
        assertFalse(main.isLogin())
        assertEquals("登录/注册", (main.mFragments[3] as MineFrag).mBinding.user.text.toString())
    }

    @Test
    fun membershipPlansAndPay() {
        val main = startMain()
        main.mBinding.tableLayout.currentTab = 2
        val vip = main.mFragments[2] as VipFrag
        val b = vip.mBinding
        // The plan list fills only after the plans request returns, so the test waits for three
        // rows.
        Host.waitFor { b.rv.childCount == 3 }
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), (0..2).map { b.rv.getChildAt(it).findViewById<TextView>(R.id.type).text.toString() })
        assertEquals("支付宝支付￥98.0", b.pay.text.toString())
        // The pay button's text follows the selected plan's price, and the first row selects
        // ￥19.0.
        b.rv.getChildAt(0).performClick()
        assertEquals("支付宝支付￥19.0", b.pay.text.toString())
        b.pay.performClick()
        assertEquals("请您先阅读《会员服务协议》", ShadowToast.getTextOfLatestToast())
        b.cbRule.isChecked = true
        b.pay3.performClick()
        Host.idle()
        assertTrue(Host.popup().findViewById<View>(R.id.login).isShown) // signed out: the login popup
        signIn(main, "code4321")

        Thread.sleep(600) // the pay buttons' repeat guard
        b.llWeixin.performClick()
        assertEquals("微信支付￥19.0", b.pay.text.toString())
        b.pay.performClick()
        assertEquals("微信支付暂未开通", ShadowToast.getTextOfLatestToast())
        b.llAli.performClick()
        b.pay3.performClick()
        // PayTask answers unpaid by default, so this attempt must fail.
        Host.waitFor { ShadowToast.showedToast("支付失败") }
        val before = token()
        PayTask.answerPaidForTest(true)
        Thread.sleep(600)
        b.pay.performClick()
        // A paid answer must show success and also refresh the stored token.
        Host.waitFor { ShadowToast.showedToast("支付成功") && token() != before } // and refresh_user

        // Toasts are cleared so that any toast from the new screen would be seen.
        ShadowToast.reset()
        Host.start(MainAct::class.java) // a new membership page does not hear the old pay result again
        Host.idle()
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsRulesAndLogoff() {
        val main = startMain()
        val mine = main.mFragments[3] as MineFrag
        signIn(main, "code9999")
        mine.mBinding.setting.performClick()
        // The intent that the click started is replayed to build SettingAct, as the system would.
        val setting = Host.start(SettingAct::class.java, shadowOf(main).nextStartedActivity)
        setting.mBinding.userRule.performClick()
        val rule = shadowOf(setting).nextStartedActivity
        assertEquals("用户协议" to "http://www.vendor.example/afe/terms.html", rule.getStringExtra("title") to rule.getStringExtra("url"))
        setting.mBinding.privacy.performClick()
        val web = Host.start(WebAct::class.java, shadowOf(setting).nextStartedActivity)
        assertEquals("隐私政策", web.mBinding.title.text.toString())
        assertEquals("http://www.vendor.example/afe/privacy.html", shadowOf(web.mBinding.web).lastLoadedUrl)

        setting.mBinding.logoff.performClick()
        Host.idle()
        Host.popup().findViewById<View>(R.id.sure).performClick() // asks WeChat
        // A logoff answer carries its own state and ends with the settings screen finishing.
        wxAnswer("wx_login_type_logoff", "code9999")
        Host.waitFor { setting.isFinishing }
        assertFalse(main.isLogin())
        assertEquals("登录/注册", mine.mBinding.user.text.toString())
        // After logoff, the avatar falls back to the empty_photo resource.
        assertEquals(R.mipmap.empty_photo, shadowOf(mine.mBinding.photo.drawable).createdFromResId)
        assertEquals("游客", (main.mFragments[2] as VipFrag).mBinding.user.text.toString())
    }

    private fun startMain(): MainAct {
        Host.storage()
        return Host.start(MainAct::class.java).also { Host.idle() }
    }

    /** WeChat's part: its answer handed to the app's callback screen. */
    private fun wxAnswer(state: String, code: String) {
        // Only create runs here, and onResp is called directly and must finish the activity.
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        wx.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.state = state; this.code = code })
        assertTrue(wx.isFinishing)
    }

    private fun signIn(main: MainAct, code: String) {
        wxAnswer("wx_login_type_login", code)
        // Login completes asynchronously, so the test waits for it and then runs what it posted.
        Host.waitFor { main.isLogin() }
        Host.idle()
    }

    /** The stand-in's avatar, cropped to the view (the placeholder is smaller). */
    private fun avatarShown(v: ImageView) = (v.drawable as? BitmapDrawable)?.bitmap?.width == v.layoutParams.width

    /**
     * Gives an empty string when no token is stored.
     */
    private fun token() = openMmkv().getString("login_user_wx_token", "")

}
