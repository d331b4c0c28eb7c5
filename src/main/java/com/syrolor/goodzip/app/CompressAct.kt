/*
 * Collects the chosen files, proposes an archive name built from the current time and offers an
 * optional password. A click on compress checks the daily limit and the name. It then hands the
 * file paths to ZipManager and shows a centred popup whose bar follows the progress and whose
 * cancel button dismisses it and cancels the task. Success stores the incremented count, posts
 * "compress_finish" and "home_recent_refresh" on LiveEventBus and closes the screen; failure only
 * shows a toast.
 */
package com.syrolor.goodzip.app

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseVMActivity
import com.syrolor.goodzip.databinding.ActCompressBinding
import com.syrolor.goodzip.databinding.PopCompressBinding
import com.syrolor.goodzip.ext.createCenterPop
import com.syrolor.goodzip.ext.getDataBinding
import com.syrolor.goodzip.ext.getZipDir
import com.syrolor.goodzip.ext.gone
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.ext.visible
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.zip.IZipCallback
import com.syrolor.goodzip.zip.ZipManager

/**
 * Compresses the files of the "data" extra, or else the stored selection, into one zip archive in
 * the zip folder.
 */
class CompressAct : BaseVMActivity<ActCompressBinding, MainVm>(R.layout.act_compress) {
    companion object {
        /**
         * data is a JSON list of FileData.
         */
        fun start(ctx: Activity, data: String) {
            ctx.startActivity(Intent(ctx, CompressAct::class.java).putExtra("data", data))
        }
    }

    override fun initImmersionBar(
        color: Int,
        isAuto: Boolean,
        isDarkFont: Boolean,
        isFit: Boolean,
        navigationBarColor: Int
    ) {
        // Ignores the passed values: the bars are transparent with dark status icons, and isFit is
        // false so the content reaches under the status bar.
        super.initImmersionBar(R.color.color_transparent, false, true, false, R.color.color_transparent)
    }

    override fun initData() {
        mBinding.back.setOnRepeatClickListener { finish() }
        // The stored selection is used only when the extra is absent; an empty "data" string
        // yields an empty list.
        val json = intent.getStringExtra("data") ?: openMmkv().getString("update_select_file", "")
        val files: List<FileData> =
            if (json.isNullOrEmpty()) listOf() else Gson().fromJson(json, object : TypeToken<List<FileData>>() {}.type)
        // The suffix is a 14-digit timestamp down to the second, so names made in different
        // seconds differ.
        mBinding.etName.setText("压缩文件${System.currentTimeMillis().toDateString("yyyyMMddHHmmss")}")
        mBinding.path.text = getZipDir()
        mBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) mBinding.llPwd.visible() else mBinding.llPwd.gone()
        }
        mBinding.compress.setOnRepeatClickListener {
            // Non-VIP users may compress at most twice a day
            val dayCount = openMmkv().getLong("current_day_count", 0)
            // For example, dayCount 2 with isVip() false stops here, while dayCount 1 is let
            // through.
            if (!isVip() && dayCount >= 2) {
                toast("非会员每天最多 压缩/解压 2次")
                return@setOnRepeatClickListener
            }
            // The name is trimmed first, so a name of only spaces counts as empty.
            val name = mBinding.etName.text.toString().trim()
            if (name.isEmpty()) {
                toast("请输入压缩文件名称")
                return@setOnRepeatClickListener
            }
            val password = if (mBinding.switchButton.isChecked) mBinding.etPwd.text.toString() else null
            val popCompress: PopCompressBinding = getDataBinding(this, R.layout.pop_compress)
            val pop = createCenterPop(this, popCompress)!!
            // Files with no coverPath are dropped. The path is a plain concatenation, so
            // getZipDir() must end with a separator for the archive to land inside that folder.
            ZipManager.zip(files.mapNotNull { it.coverPath }, "${getZipDir()}$name.zip", password, object : IZipCallback {
                override fun onStart() {
                }

                override fun onProgress(percentDone: Int) {
                    popCompress.progress.progress = percentDone
                }

                override fun onFinish(success: Boolean) {
                    pop.dismiss()
                    if (success) {
                        toast("压缩完成")
                        // Written from the count read at click time, and only on success, so
                        // failures and cancels are not counted.
                        openMmkv().putLong("current_day_count", dayCount + 1)
                        LiveEventBus.get<Int>("compress_finish").post(1)
                        LiveEventBus.get<Int>("home_recent_refresh").post(1)
                        finish()
                    } else {
                        toast("压缩失败")
                    }
                }
            })
            popCompress.cancel.setOnRepeatClickListener {
                toast("取消")
                pop.dismiss()
                ZipManager.cancelTask()
            }
            pop.showPopupWindow()
        }
    }

    override fun initObserve() {
    }
}
