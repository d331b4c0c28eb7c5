/*
 * Lists the contents of one folder, received as JSON of a FileData, newest first, and lets the
 * user select entries to delete or rename. refreshData rebuilds mDatas from disk and rebinds the
 * list. When the folder is empty it shows an empty view with import menus instead. It runs on
 * start, after each delete or rename, and on every "copy_finish" event. editStatusChange toggles
 * edit mode, which shows checkboxes and makes taps toggle selection instead of calling typeClick.
 * refreshButtonState then sets which action buttons are enabled from the current selection.
 */
package com.syrolor.goodzip.app

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseVMActivity
import com.syrolor.goodzip.databinding.ActFolderBinding
import com.syrolor.goodzip.databinding.FolderEmptyViewBinding
import com.syrolor.goodzip.ext.getDataBinding
import com.syrolor.goodzip.ext.gone
import com.syrolor.goodzip.ext.isHasManageExternalStorage
import com.syrolor.goodzip.ext.newIntent
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.showHintPop
import com.syrolor.goodzip.ext.showInputPop
import com.syrolor.goodzip.ext.startAct
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.ext.visible
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.file.getSelectData
import com.syrolor.goodzip.file.resetSelectData
import com.syrolor.goodzip.util.FileUtils
import com.syrolor.goodzip.widget.easyadapter.bindData
import com.syrolor.goodzip.widget.easyadapter.itemClick
import com.syrolor.goodzip.widget.easyadapter.vertical
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FolderAct : BaseVMActivity<ActFolderBinding, MainVm>(R.layout.act_folder) {
    /**
     * The folder being shown: its coverPath is both the directory that is listed and the target
     * path handed to SelectFileAct. It must be set in initData before refreshData reads it.
     */
    lateinit var mData: FileData
    /**
     * Read by the row binder to show checkboxes and by the item click to choose between selecting
     * and opening.
     */
    var mIsEdit = false
    override fun initImmersionBar(
            color: Int,
            isAuto: Boolean,
            isDarkFont: Boolean,
            isFit: Boolean,
            navigationBarColor: Int,
    ) {
        // The incoming arguments are ignored, so this screen always gets a transparent status bar
        // and navigation bar with dark font.
        super.initImmersionBar(R.color.color_transparent, false, true, false, R.color.color_transparent)

    }

    override fun initData() {
        // The event payload is not used; any post reloads the listing from disk.
        LiveEventBus.get<Any>("copy_finish").observe(this) {
            refreshData()
        }
        mBinding.back.setOnRepeatClickListener {
            finish()
        }
        // The extra must be FileData JSON, as start() passes it; if it is missing, the !! throws.
        val json = intent.getStringExtra("data")!!
        mData = Gson().fromJson(json, object : TypeToken<FileData>() {}.type)
        mBinding.tv.text = mData.name
        mBinding.edit.setOnRepeatClickListener { editStatusChange(true) }
        // Leaving edit mode alone would keep isSel flags set, so clearSel resets them.
        mBinding.cancel.setOnRepeatClickListener {
            editStatusChange(false)
            clearSel()
        }
        mBinding.tvDel.setOnRepeatClickListener {
            showHintPop("确认删除？") {
                // The selection is read when the user confirms, before the coroutine starts.
                val selData = mDatas.getSelectData()
                // The coroutine runs on the Main dispatcher. Entries typed "folder" go to
                // deleteDir and all others to deleteFile, then the list reloads.
                CoroutineScope(Dispatchers.Main).launch {
                    selData.forEach {
                        if (it.type == "folder") {
                            FileUtils.deleteDir(it.coverPath)
                        } else {
                            FileUtils.deleteFile(it.coverPath)
                        }
                    }
                    refreshData()

                }
            }
        }
        mBinding.tvRename.setOnRepeatClickListener {
            showInputPop("重命名", "请输入新的名称") {
                // Empty input, or input made only of dots and slashes, is rejected: for example
                // "./" strips to "" and only shows the toast.
                if (it.replace(".", "").replace("/", "").isEmpty()) {
                    toast("请输入名称")
                    return@showInputPop
                }
                // Rename is enabled only when exactly one entry is selected, so index 0 is that
                // entry.
                val model = mDatas.getSelectData()[0]
                // Files keep their type as extension: input "a" with type "zip" becomes "a.zip".
                // Folders and files without extension take the name as typed.
                FileUtils.rename(model.coverPath, if (model.type != "folder" && model.type != "") it + "." + model.type else it)
                refreshData()
            }
        }
        refreshData()
    }

    var mDatas: MutableList<FileData> = mutableListOf()
    lateinit var mEmptyBinding: FolderEmptyViewBinding

    /**
     * Leaving edit mode on every reload keeps checkboxes from showing over freshly built,
     * unselected beans.
     */
    fun refreshData() {
        mDatas.clear()
        editStatusChange(false)
        val files = FileUtils.listFilesInDir(mData.coverPath)
        // A null or empty listing shows the empty status, hides the edit button and binds the
        // import menu grid into the empty view.
        if (files.isNullOrEmpty()) {
            mBinding.statusView.showEmpty()
            mBinding.edit.gone()
            mEmptyBinding = mBinding.statusView.findViewById<View>(R.id.empty_view).getDataBinding()
            mEmptyBinding.rvList.vertical(2).bindData(mMenus, R.layout.item_folder_menus) { holder, t, position ->
                holder.setBackgroundResource(R.id.iv, t.res)
                holder.setText(R.id.tv, t.title)
            }.itemClick { data, holder, i ->
                data[i].action()
            }
        } else {
            mBinding.edit.visible()
            files.forEach {
                val bean = FileData()
                bean.name = FileUtils.getFileName(it)
                // Files get their extension as type and directories get "folder". The delete
                // branch and the rename suffix both depend on this value.
                bean.type = if (FileUtils.isFile(it)) FileUtils.getFileExtension(it) else "folder"
                // The time is stored in seconds. For example, 1700000000123 ms becomes 1700000000,
                // and the binder multiplies by 1000 again for display, dropping the milliseconds.
                bean.createTime = FileUtils.getFileLastModified(it) / 1000
                bean.sizeStr = FileUtils.getFileSize(it)
                bean.coverPath = it.path
                mDatas.add(bean)
            }
            if (mDatas.size > 1) {
                mDatas.sortByDescending { it.createTime }
            }
            mBinding.rvList.vertical().bindData(mDatas, R.layout.item_file_audio) { holder, t, position ->
                holder.setText(R.id.title, t.name.toString())
                // The date and the size are separated by a full-width space.
                holder.setText(R.id.desc, "${(t.createTime * 1000).toDateString()}　　${t.sizeStr}")
                holder.setImageResource(R.id.iv, t.resId)
                holder.setcheckbox(R.id.cb, t.isSel)
                holder.setVisible(R.id.cb, mIsEdit)
            }.itemClick { data, holder, i ->
                if (mIsEdit) {
                    // The bean is toggled in place, every row is rebound, and the button states
                    // are recounted.
                    data[i].run {
                        isSel = !isSel
                    }
                    mBinding.rvList.adapter!!.notifyDataSetChanged()
                    refreshButtonState()
                } else {
                    typeClick(data[i])
                }
            }
            mBinding.statusView.showContent()
        }
    }

    /**
     * Six import entries; each passes its title on to SelectFileAct through gotoSelect.
     */
    var mMenus = mutableListOf(
            HomeFrag.Menu("导入压缩包", R.mipmap.icon_folder_menu_01) {
                gotoSelect("压缩包")
            },
            HomeFrag.Menu("导入图片", R.mipmap.icon_folder_menu_02) {
                gotoSelect("图片")
            },
            HomeFrag.Menu("导入文档", R.mipmap.icon_folder_menu_03) {
                gotoSelect("文档")
            },
            HomeFrag.Menu("导入视频", R.mipmap.icon_folder_menu_04) {
                gotoSelect("视频")
            },
            HomeFrag.Menu("导入下载", R.mipmap.icon_folder_menu_05) {
                gotoSelect("下载")
            },
            HomeFrag.Menu("导入音频", R.mipmap.icon_folder_menu_06) {
                gotoSelect("音频")
            },
    )

    fun gotoSelect(title: String = "") {
        // The intent is built only inside the isHasManageExternalStorage callback. It passes this
        // folder's path and isSelect true.
        isHasManageExternalStorage() {
            newIntent(SelectFileAct::class.java).run {
                putExtra("title", title)
                putExtra("path", mData.coverPath)
                putExtra("isSelect", true)
                startAct(this)
            }
        }
    }

    fun editStatusChange(isEdit: Boolean) {
        mIsEdit = isEdit
        // Every row is rebound so that checkbox visibility follows mIsEdit.
        mBinding.rvList.adapter?.notifyDataSetChanged()
        when (isEdit) {
            true -> {
                mBinding.edit.gone()
                mBinding.llEdit.visible()
                mBinding.cancel.visible()
            }
            else -> {
                mBinding.edit.visible()
                mBinding.llEdit.gone()
                mBinding.cancel.gone()
            }
        }
        refreshButtonState()
    }

    /**
     * Selected entries are counted by checking the disk with isFile, not by their stored type. For
     * example, one file and one folder give delete enabled and rename disabled, since 2 ≠ 1; share
     * is always disabled.
     */
    fun refreshButtonState() {
        var fileCount = 0
        var folderCount = 0
        mDatas.forEach {
            if (it.isSel) {
                if (FileUtils.isFile(it.coverPath)) {
                    fileCount++
                } else {
                    folderCount++
                }
            }
        }
        mBinding.tvDel.isEnabled = fileCount > 0 || folderCount > 0
        mBinding.tvRename.isEnabled = (fileCount+folderCount) == 1
        mBinding.tvShare.isEnabled = false
    }


    override fun initObserve() {

    }

    companion object {
        /**
         * data must be JSON of a FileData, which initData parses into mData.
         */
        fun start(ctx: Activity, data: String) {
            Intent(ctx, FolderAct::class.java).run {
                putExtra("data", data)
                ctx.startActivity(this)
            }
        }
    }

    fun clearSel() {
        mDatas.resetSelectData()
        mBinding.rvList.adapter?.notifyDataSetChanged()
    }

}
