/*
 * Shows a web page under a title, both taken from intent extras that start sets, with long presses
 * swallowed and transparent system bars.
 */
package com.syrolor.goodzip.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseActivity
import com.syrolor.goodzip.databinding.ActWebBinding

class WebAct : BaseActivity<ActWebBinding>(R.layout.act_web){
    override fun initView(savedInstanceState: Bundle?) {
        // Both extras are required; opening this screen without them throws at the non-null
        // assertions.
        mBinding.title.text = intent.getStringExtra("title")!!
        mBinding.web.loadUrl(intent.getStringExtra("url")!!)
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        mBinding.web.setOnLongClickListener { true }
        mBinding.web.setOnClickListener {  }
    }
    override fun initData() {
    }
    override fun initObserve() {
    }
    /**
     * Ignores the given arguments and always applies transparent bars with dark font.
     */
    override fun initImmersionBar(color: Int, isAuto: Boolean, isDarkFont: Boolean, isFit: Boolean, navigationBarColor: Int) {
        super.initImmersionBar(R.color.color_transparent, false, true, false, R.color.color_transparent)
    }

    companion object {
        fun start(ctx: Activity, title:String, url:String) {
            ctx.startActivity(Intent(ctx, WebAct::class.java).apply { 
                putExtra("title", title)
                putExtra("url", url)
            })
        }
    }
}
