/*
 * Lists the entries of the directory named by the "path" extra in a vertical list, newest first.
 * initData reads the directory and turns each entry into a FileData row. It sorts the rows by
 * modification time and binds them to the list, or shows the empty state when the listing is null
 * or empty. The back button and a shared "preview_finish" event link these screens, so one press
 * closes every open preview.
 */
package com.syrolor.goodzip.app

import android.app.Activity
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseVMActivity
import com.syrolor.goodzip.databinding.ActPreviewBinding
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.util.FileUtils
import com.syrolor.goodzip.widget.easyadapter.bindData
import com.syrolor.goodzip.widget.easyadapter.itemClick
import com.syrolor.goodzip.widget.easyadapter.vertical

class PreviewAct : BaseVMActivity<ActPreviewBinding, MainVm>(R.layout.act_preview) {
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

    var mData = mutableListOf<FileData>()
    override fun initObserve() {

    }

    override fun initData() {
        // Every PreviewAct still alive observes this event, so a stack of nested previews closes
        // together when any one of them posts it.
        LiveEventBus.get<Any>("preview_finish").observe(this) {
            finish()
        }
        mBinding.back.setOnRepeatClickListener {
            LiveEventBus.get<Any>("preview_finish").post(1)
        }

        val path = intent.getStringExtra("path")
        mBinding.path.text = path
        val subFile = FileUtils.listFilesInDir(path)
        // A null or empty listing stops here and leaves the list unbound.
        if (subFile.isNullOrEmpty()) {
            mBinding.statusView.showEmpty()
            return
        } else {
            mBinding.statusView.showContent()
        }
        for (item in subFile) {
            mData.add(FileData().apply {
                name = FileUtils.getFileName(item)
                // Any entry that is not a plain file is labelled "folder".
                type = if (FileUtils.isFile(item)) {
                    FileUtils.getFileExtension(item)
                } else {
                    "folder"
                }
                // stored in seconds
                createTime = FileUtils.getFileLastModified(item) / 1000
                sizeStr = FileUtils.getFileSize(item)
                coverPath = item.path
            })
        }
        if (mData.size > 1) {
            // Rows sort newest first, and the sort is stable, so entries modified in the same
            // second keep their listing order.
            mData.sortByDescending { it.createTime }
        }
        mBinding.rvList.vertical().bindData<FileData>(mData, R.layout.item_file_audio) { holder, item, position ->
            holder.setText(R.id.title, "${item.name}")
            // Seconds are turned back into milliseconds for display: 1_700_000_123_456 ms is
            // stored as 1_700_000_123 and shown from 1_700_000_123_000, so the sub-second part is
            // lost.
            holder.setText(R.id.desc, "${(item.createTime * 1000).toDateString()}　　${item.sizeStr}")
            holder.setImageResource(R.id.iv, item.resId)
            holder.setcheckbox(R.id.cb, item.isSel)
            // The checkbox is filled from isSel but kept hidden.
            holder.setVisible(R.id.cb, false)
        }.itemClick { data, itemView, position ->
            typeClick(data[position])
        }

    }

    companion object {
        /**
         * Passes the directory to show under the "path" key that initData reads.
         */
        fun start(ctx: Activity, path: String) {
            val intent = Intent(ctx, PreviewAct::class.java)
            intent.putExtra("path", path)
            ctx.startActivity(intent)
        }
    }

}
