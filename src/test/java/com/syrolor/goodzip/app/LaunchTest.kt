/*
 * Walks the first launch. A declined agreement closes the splash without storing consent. An
 * accepted one stores is_red_user_agreement and opens MainAct with four tabs, and a later launch
 * goes straight to MainAct. Host.close shuts down every activity started in the test.
 */
package com.syrolor.goodzip.app

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.syrolor.goodzip.Host
import com.syrolor.goodzip.R
import com.syrolor.goodzip.ext.openMmkv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @After
    fun close() = Host.close()

    @Test
    fun agreementThenMainWithFourTabs() {
        Host.storage()
        val declined = Host.start(SplashAct::class.java)
        Host.idle()
        // Declining must close the splash and must not record agreement.
        Host.popup().findViewById<View>(R.id.cancel).performClick()
        assertTrue(declined.isFinishing)
        assertFalse(openMmkv().getBoolean("is_red_user_agreement", false))

        val splash = Host.start(SplashAct::class.java)
        Host.idle()
        val content = Host.popup().findViewById<TextView>(R.id.content)
        (content.text as Spanned).getSpans(0, content.length(), ClickableSpan::class.java)[0].onClick(content)
        val web = Host.start(WebAct::class.java, shadowOf(splash).nextStartedActivity)
        assertEquals("用户服务协议", web.mBinding.title.text.toString())
        Host.popup().findViewById<View>(R.id.sure).performClick()
        // Fake time is advanced 600 ms so that the delayed move after agreeing can run.
        Host.idle(600)
        assertTrue(openMmkv().getBoolean("is_red_user_agreement", false))
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainAct::class.java.name, intent.component!!.className)

        val main = Host.start(MainAct::class.java, intent)
        Host.idle()
        val titles = (0 until 4).map { main.mBinding.tableLayout.getTitleView(it).text.toString() }
        assertEquals(listOf("压缩", "解压", "会员", "我的"), titles)
        // At start, only the first tab's fragment, HomeFrag, may be visible.
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is HomeFrag)

        val later = Host.start(SplashAct::class.java)
        // Once agreement is stored, a new splash forwards to MainAct without showing the popup and
        // finishes.
        assertEquals(MainAct::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)
    }
}
