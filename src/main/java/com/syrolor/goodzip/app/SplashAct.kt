/*
 * Decides at launch whether to show a consent popup or go straight to MainAct, using a boolean
 * flag read from the store returned by openMmkv. When the flag is unset, initData builds a
 * centered popup from a data-binding layout and fills its text with colored runs and tappable
 * links that open WebAct pages. It also wires the popup's cancel and confirm buttons. Confirming
 * saves the flag after a delay and starts MainAct, while cancelling just closes the activity.
 * initView and initObserve are empty, so all work happens in initData.
 */
package com.syrolor.goodzip.app

import android.os.Bundle
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseActivity
import com.syrolor.goodzip.databinding.ActSplashBinding
import com.syrolor.goodzip.databinding.PopSplashBinding
import com.syrolor.goodzip.ext.appendClickSpan
import com.syrolor.goodzip.ext.appendColorSpan
import com.syrolor.goodzip.ext.color
import com.syrolor.goodzip.ext.createCenterPop
import com.syrolor.goodzip.ext.getDataBinding
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.runUiDelay
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.startAct

/**
 * The layout id goes to BaseActivity, and the ActSplashBinding is never used in this class.
 */
class SplashAct : BaseActivity<ActSplashBinding>(R.layout.act_splash) {


    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initObserve() {
    }

    override fun initData() {
        // A missing key reads as false, so a first launch, or one after storage is cleared, shows
        // the popup.
        val isAgreed = openMmkv().getBoolean("is_red_user_agreement", false)
        if (isAgreed) {
            gotoMain()
            // Finishing removes the splash from the back stack, so Back on the main screen does
            // not return here.
            finish()
        } else {

            val popBinding = getDataBinding<PopSplashBinding>(this, R.layout.pop_splash)
            val popupWindow = createCenterPop(this, popBinding)


            // Sets the opening sentence as plain text, and every later call appends to it, so this
            // assignment must come first or it would replace the spans.
            popBinding.content.text = "　　我们非常重视您的个信息和隐私保护。为更好地保障您的个人权益，在使用产品前，请您认真阅读"
            popBinding.content.apply {
                // Each click span takes the link text, its color, a boolean passed as false, and
                // an action that opens WebAct with a title and a page address.
                appendClickSpan("《用户服务协议》", color(R.color.vip_hint), false) {
                    WebAct.start(this@SplashAct, "用户服务协议", "http://www.appvendor.example/afe/terms.html")
                }
                appendColorSpan("、", color(R.color.color_DFDFDF))
                appendClickSpan("《隐私政策》", color(R.color.vip_hint), false) {
                    WebAct.start(this@SplashAct, "隐私政策", "http://www.appvendor.example/afe/privacy.html")
                }
                appendColorSpan("的全部内容。\n", color(R.color.color_DFDFDF))
                appendColorSpan("　　如果您是未满14周岁的未成年人，请通知您的监护人共同阅读我们的", color(R.color.color_DFDFDF))
                appendClickSpan("《儿童个人信息保护协议》", color(R.color.vip_hint), false) {
                    WebAct.start(this@SplashAct, "儿童个人信息保护协议", "http://www.appvendor.example/afe/child-privacy.html")
                }
                appendColorSpan("，并在您使用我们产品、提交个人信息之前，务必需要他们的同意和知道。\n", color(R.color.color_DFDFDF))
                appendColorSpan("　　GoodZip将在下列需要的场景下申请并使用如下权限：\n", color(R.color.color_DFDFDF))
                appendColorSpan("　　-设备权限：用于保证您的账号安全，实现安全风控的目的；\n", color(R.color.color_DFDFDF))
                appendColorSpan("　　-存储权限：为了缓存数据信息，我们需要获取您的存储权限；\n", color(R.color.color_DFDFDF))
                appendColorSpan("　　同意并接受全部条款后，开始使用我们的产品和服务。若选择不同意，将无法进入。\n", color(R.color.color_DFDFDF))
                appendColorSpan("　　点击查看：", color(R.color.color_DFDFDF))
                // The three documents are linked a second time at the end, each with the same
                // title and page as its first link.
                appendClickSpan("《用户服务协议》", color(R.color.vip_hint), false) {
                    WebAct.start(this@SplashAct, "用户服务协议", "http://www.appvendor.example/afe/terms.html")
                }
                appendColorSpan("、", color(R.color.color_DFDFDF))
                appendClickSpan("《隐私政策》", color(R.color.vip_hint), false) {
                    WebAct.start(this@SplashAct, "隐私政策", "http://www.appvendor.example/afe/privacy.html")
                }
                appendColorSpan("和", color(R.color.color_DFDFDF))
                appendClickSpan("《儿童个人信息保护协议》", color(R.color.vip_hint), false) {
                    WebAct.start(this@SplashAct, "儿童个人信息保护协议", "http://www.appvendor.example/afe/child-privacy.html")
                }
                appendColorSpan("。", color(R.color.color_DFDFDF))
            }
            popBinding.cancel.setOnRepeatClickListener {
                finish()
            }
            // A second tap within the 500 ms delay is dropped, so the main screen starts once.
            popBinding.sure.setOnRepeatClickListener {
                // Ticks the checkbox so the consent shows as given during the delay before the
                // screen changes.
                popBinding.cbRule.isChecked = true
                runUiDelay(this, 500) {
                    // The flag is written only on confirm, so the next launch takes the branch
                    // that skips the popup.
                    openMmkv().putBoolean("is_red_user_agreement", true)
                    gotoMain()
                    finish()
                }
            }
            // With Back and outside taps disabled, the popup can only be closed through its cancel
            // or confirm button.
            popupWindow!!.setBackPressEnable(false)
            popupWindow.setOutSideDismiss(false)
            popupWindow.showPopupWindow()
        }
    }

    fun gotoMain() {
        // Only starts MainAct, and callers finish the splash themselves.
        startAct(MainAct::class.java)
    }
}
