/*
 * Gives activities one start-up path. The binding exists and has this activity as its lifecycle
 * owner before any hook runs, so every hook may use mBinding. The activity-result and
 * permission-result callbacks both end in one check, which posts "first_auth" only for
 * REQUEST_STORAGE and only once hasStorageAccess() holds.
 */
package com.syrolor.goodzip.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.ext.REQUEST_STORAGE
import com.syrolor.goodzip.ext.hasStorageAccess

/**
 * Binds layoutId as the content view, then runs initImmersionBar, initView, initData and
 * initObserve in that order.
 */
abstract class BaseActivity<DB : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {
    /**
     * Reading this before onCreate has set the content view throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
        // Called with no arguments, so the base defaults apply unless a subclass override replaces
        // them, as CompressAct's does.
        initImmersionBar()
        initView(savedInstanceState)
        initData()
        initObserve()
    }

    /**
     * Colours the status and navigation bars; isDarkFont gives dark status bar icons and isFit
     * keeps the content below the status bar.
     */
    open fun initImmersionBar(
        color: Int = R.color.white,
        isAuto: Boolean = true,
        isDarkFont: Boolean = true,
        isFit: Boolean = true,
        navigationBarColor: Int = R.color.white
    ) {
        window.statusBarColor = ContextCompat.getColor(this, color)
        window.navigationBarColor = ContextCompat.getColor(this, navigationBarColor)
        // Starts from the current flags so other system UI bits survive; only the light status bar
        // bit changes.
        var flags = window.decorView.systemUiVisibility
        flags = if (isDarkFont) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
        mBinding.root.fitsSystemWindows = isFit
    }

    /**
     * Storage access granted from the request of isHasManageExternalStorage is told as
     * "first_auth", on which MainAct scans the media and refreshes the lists.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onStorageResult(requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onStorageResult(requestCode)
    }

    /**
     * The result code is not read. A user who grants access in settings and comes back with a
     * cancelled result still triggers the post, while a refusal posts nothing.
     */
    private fun onStorageResult(requestCode: Int) {
        if (requestCode == REQUEST_STORAGE && hasStorageAccess()) LiveEventBus.get<Int>("first_auth").post(1)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initObserve()
}
